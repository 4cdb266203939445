package tv.garnezo.music.utils.stringcolor

import android.content.Context

object StringUtil {

    /**
     * The versionName of the installed app, or "" when the package manager does not know it.
     */
    @JvmStatic
    fun getApplicationVersionName(context: Context): String =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
}
