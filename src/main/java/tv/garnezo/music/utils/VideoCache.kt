/*
 * Supplies one lazily created ExoPlayer SimpleCache in a folder under the app cache directory,
 * evicting least recently used data beyond 10 MiB; getInstance is synchronized so concurrent first
 * calls create only one instance.
 */
package tv.garnezo.music.utils

import android.content.Context
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

object VideoCache {

    private var sStreamingCache: SimpleCache? = null

    @Synchronized
    fun getInstance(context: Context): SimpleCache? {
        if (sStreamingCache == null) sStreamingCache = SimpleCache(
            File(context.cacheDir, "garnezoExoCache"),
            LeastRecentlyUsedCacheEvictor((10 * 1024 * 1024).toLong()),
            ExoDatabaseProvider(context)
        )
        return sStreamingCache
    }
}
