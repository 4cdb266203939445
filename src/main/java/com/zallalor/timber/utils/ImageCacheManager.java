/*
 * Process-wide in-memory bitmap cache keyed by URL, reached through the lazily created getInstance
 * object.
 */
package com.zallalor.timber.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

public class ImageCacheManager {

    public Bitmap getImage(String url) {
        return (Bitmap) cache.get(url);
    }

    public void putImage(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }

    private ImageCacheManager() {
    }

    private static ImageCacheManager cacheManager;

    public static ImageCacheManager getInstance() {
        if (cacheManager == null) {
            cacheManager = new ImageCacheManager();
        }
        return cacheManager;
    }

    /**
     * Capacity is 1024*1024*16 = 16,777,216 bytes. sizeOf charges each entry its bitmap byte
     * count, so a 500x500 ARGB_8888 bitmap costs 1,000,000 bytes, and the least recently used
     * entries are evicted once the total is exceeded.
     */
    private final LruCache<String, Object> cache = new LruCache<String, Object>((1024 * 1024 * 16)) {
        @Override
        protected int sizeOf(String key, Object bitmap) {
            return ((Bitmap) bitmap).getByteCount();
        }
    };
}
