/*
 * Base for dialogs held in mDialog. Subclasses build the Dialog and may store an IStringCallback
 * through inflateDialogUI; callers then use showDialog and dismissDialog, which do nothing when
 * mDialog is null. It also picks the action-sheet style from a saved light/dark preference.
 */
package tv.garnezo.music.utils.views.dialog

import android.app.Dialog
import android.content.Context
import android.view.View

import tv.garnezo.music.R
import tv.garnezo.music.sharedprefs.SharedPref
import tv.garnezo.music.utils.IStringCallback

abstract class BaseDialog {

    var mDialog: Dialog? = null
    var mExternalCallback: IStringCallback? = null

    /**
     * A null callback leaves any previously stored mExternalCallback in place.
     */
    open fun inflateDialogUI(context: Context?, callback: IStringCallback? = null) {
        if (callback != null) {
            mExternalCallback = callback
        }
    }

    open fun onClick(view: View?) {}

    fun showDialog() {
        try {
            // A dialog already on screen is dismissed and then shown again.
            if (isShowing()) mDialog?.dismiss()
            mDialog?.show()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun dismissDialog() {
        try {
            if (isShowing()) {
                mDialog?.dismiss()
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null mDialog counts as not showing.
     */
    fun isShowing(): Boolean = mDialog?.isShowing ?: false

    /**
     * The AppLightTheme preference defaults to false, so the dark styles are used until it is
     * saved as true.
     */
    open fun getActionSheetTheme() = if (SharedPref.INSTANCE.get("AppLightTheme", false)) R.style.actionSheetThemeLite
    else R.style.actionSheetThemeDark

    open fun getActionSheetThemeFullScreen() =
        if (SharedPref.INSTANCE.get("AppLightTheme", false)) R.style.actionSheetThemeFullScreenLite
        else R.style.actionSheetThemeFullScreenDark

}
