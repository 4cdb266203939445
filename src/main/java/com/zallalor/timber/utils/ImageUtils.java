package com.zallalor.timber.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import garnezo.music.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import tv.garnezo.music.JazzMusicApp;
import tv.garnezo.music.utils.ui.GlideApp;

public class ImageUtils {
    /**
     * Receives the same bitmap that loadBitmapFromUrl returns, on the calling thread, before that
     * call returns.
     */
    public interface ImageLoadedListener {
        void onImageLoaded(Bitmap bitmap);
    }

    public static Drawable createBlurredImageFromBitmap(Bitmap bitmap, Context context, int inSampleSize) {
        RenderScript rs = RenderScript.create(context);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bitmap is compressed and decoded again because inSampleSize only applies while
        // decoding. A value of 4 turns a 1000x800 bitmap into 250x200, which cuts the blur work.
        options.inSampleSize = inSampleSize;

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // Quality 100 keeps JPEG loss small, though any alpha channel is dropped by the format.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        byte[] array = os.toByteArray();
        ByteArrayInputStream is = new ByteArrayInputStream(array);



        Bitmap blurTemplate = BitmapFactory.decodeStream(is, null, options);


        final Allocation input = Allocation.createFromBitmap(rs, blurTemplate);
        final Allocation output = Allocation.createTyped(rs, input.getType());
        // U8_4 matches the four 8-bit channels of the ARGB_8888 bitmap that decodeStream produces
        // by default.
        final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

//Intriniscs Gausian blur filter
        script.setRadius(8f);
        script.setInput(input);
        script.forEach(output);
        // The blurred pixels overwrite blurTemplate, so no second bitmap is allocated; the
        // RenderScript objects are released afterwards.
        output.copyTo(blurTemplate);
        script.destroy();
        input.destroy();
        output.destroy();
        rs.destroy();

        return new BitmapDrawable(context.getResources(), blurTemplate);
    }


    /**
     * Plain HttpURLConnection download that returns null on any exception; decodeStream itself
     * also returns null for data it can't decode. The stream is closed and the connection
     * disconnected in both outcomes.
     */
    public static Bitmap getBitmapfromUrl(String stringUrl) {
        URL url = null;
        HttpURLConnection conn = null;
        try {
            url = new URL(stringUrl);

            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();

            InputStream in = conn.getInputStream();
            try {
                Bitmap bmp = BitmapFactory.decodeStream(in);
                return bmp;
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) conn.disconnect();
        }
        return null;
    }

    public static Bitmap loadBitmapFromUrl(String stringUrl, ImageLoadedListener... onImageLoadedListener) {

        Context context = JazzMusicApp.getINSTANCE().getApplicationContext();

        if (stringUrl == null || stringUrl.equals("") || stringUrl.startsWith("drawable://")) {
            Bitmap bitmap;
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.square);
            // Only the first listener passed in is ever called.
            if (onImageLoadedListener.length > 0) onImageLoadedListener[0].onImageLoaded(bitmap);
            return bitmap;
        }
        Bitmap bitmap = ImageCacheManager.getInstance().getImage(stringUrl);
        if (bitmap != null) {
            //return bitmap from the cache manager
            if (onImageLoadedListener.length > 0)
                onImageLoadedListener[0].onImageLoaded(bitmap);
            return bitmap;
        } else {
            // Glide's blocking load may only run off the main thread
            if (Looper.myLooper() != Looper.getMainLooper())
                try {
                    // Glide is asked for a 500x500 target, and get() blocks until the load
                    // finishes or throws.
                    int size = 500;
                    Bitmap newBitmap = GlideApp.
                            with(context).
                            asBitmap().
                            load(stringUrl).
                            into(size, size).get();
                    // Cached under the raw URL string, the same key looked up above.
                    ImageCacheManager.getInstance().putImage(stringUrl, newBitmap);

                    if (onImageLoadedListener.length > 0)
                        onImageLoadedListener[0].onImageLoaded(newBitmap);
                    return newBitmap;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            // Reached on the main thread or when the Glide load throws. The placeholder is not
            // cached, so a later off-main-thread call tries the URL again.
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.square);
            if (onImageLoadedListener.length > 0) onImageLoadedListener[0].onImageLoaded(bitmap);
            return bitmap;
        }
    }

}
