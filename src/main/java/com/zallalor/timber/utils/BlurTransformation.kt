/*
 * Every instance has the same identity for Glide. equals matches any BlurTransformation, and
 * hashCode and the disk cache key both come from ID, so cached blurred results are shared across
 * instances.
 */
package com.zallalor.timber.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that blurs the loaded image with ImageUtils' blur; after cleanUp it leaves
 * images unchanged.
 */
class BlurTransformation(context: Context) : BitmapTransformation() {

    /**
     * Holds the application context, not the context passed in.
     */
    private var mContext: Context? = context.applicationContext

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val context = mContext ?: return toTransform
        // outWidth, outHeight and pool are not read; the bitmap inside the drawable that
        // ImageUtils returns is what Glide gets.
        return (ImageUtils.createBlurredImageFromBitmap(toTransform, context, 4) as BitmapDrawable).bitmap
    }

    fun cleanUp() {
        mContext = null
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(CHARSET))
    }

    override fun equals(other: Any?) = other is BlurTransformation

    override fun hashCode() = ID.hashCode()

    companion object {
        private const val ID = "com.zallalor.timber.utils.BlurTransformation"
    }
}
