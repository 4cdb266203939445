package com.zallalor.timber.utils

import android.content.Context
import android.os.Build
import java.util.Locale

object TimberUtils {

    /**
     * Where a queued track came from; radio streams open the player differently.
     */
    enum class IdType {
        NA, Radio
    }

    fun isOreo(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /**
     * "m:ss", or "h:mm:ss" from one hour up, e.g. 75 gives "1:15". The context is not read.
     */
    fun makeShortTimeString(context: Context?, secs: Long): String {
        val hours = secs / 3600
        val mins = (secs % 3600) / 60
        val seconds = secs % 60
        return if (hours == 0L) String.format(Locale.US, "%d:%02d", mins, seconds)
        else String.format(Locale.US, "%d:%02d:%02d", hours, mins, seconds)
    }
}
