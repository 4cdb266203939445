/*
 * Shows messages at the bottom of an Activity's content view as Material Snackbars. The overloads
 * differ only in whether they also set a background colour, an action button, or both. Each one
 * builds the Snackbar on android.R.id.content, lengthens the duration when longDuration is true,
 * forces the text to white and shows the bar. All of this runs inside a try block, so a failure
 * never reaches the caller. The context must be an Activity: any other Context makes the cast
 * throw, and that error is caught like any other.
 */
package tv.garnezo.music.utils.views

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View.OnClickListener
import android.widget.TextView

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

import kotlin.jvm.JvmStatic

import tv.garnezo.music.BuildConfig
import tv.garnezo.music.R

object SnackBarUtil {

    @JvmStatic
    fun showSnackbar(
        context: Context,
        message: String,
        longDuration: Boolean
    ) {
        try {
            // The bar always starts as LENGTH_SHORT, and longDuration can only raise that
            // afterwards.
            val snackbar = Snackbar.make(
                (context as Activity).findViewById(android.R.id.content),
                "$message",
                BaseTransientBottomBar.LENGTH_SHORT
            )
            if (longDuration) {
                snackbar.duration = BaseTransientBottomBar.LENGTH_LONG
            }
            val sbView = snackbar.view
            // The message TextView is found inside the Snackbar's own view and set to white,
            // whatever colour the theme would give it.
            val textView = sbView.findViewById<TextView>(R.id.snackbar_text)
            textView.setTextColor(Color.WHITE)
            snackbar.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showSnackBarIfAllowed(
        context: Context,
        message: String,
        longDuration: Boolean
    ) {
        try {
            // Returns before building anything unless the build flag IS_IN_APP_TESTING_ENABLED is
            // true, so in other builds this call shows nothing.
            if (!BuildConfig.IS_IN_APP_TESTING_ENABLED) return
            val snackbar = Snackbar.make(
                (context as Activity).findViewById(android.R.id.content),
                "$message",
                BaseTransientBottomBar.LENGTH_SHORT
            )
            if (longDuration) {
                snackbar.duration = BaseTransientBottomBar.LENGTH_LONG
            }
            val sbView = snackbar.view
            val textView = sbView.findViewById<TextView>(R.id.snackbar_text)
            textView.setTextColor(Color.WHITE)
            snackbar.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showSnackbar(
        context: Context,
        message: String,
        color: Int,
        longDuration: Boolean
    ) {
        // In this overload a caught exception is dropped without printing a stack trace.
        try {
            val snackbar = Snackbar.make(
                (context as Activity).findViewById(android.R.id.content),
                "$message",
                BaseTransientBottomBar.LENGTH_SHORT
            )
            if (longDuration) {
                snackbar.duration = BaseTransientBottomBar.LENGTH_LONG
            }
            val sbView = snackbar.view
            // The colour is a packed ARGB int applied to the whole bar, not a colour resource id.
            sbView.setBackgroundColor(color)
            val textView = sbView.findViewById<TextView>(R.id.snackbar_text)
            textView.setTextColor(Color.WHITE)
            snackbar.show()
        } catch (e: Exception) {
        }
    }

    fun showSnackbar(
        context: Context,
        message: String,
        color: Int,
        actionMsg: String?,
        longDuration: Boolean,
        onClickListener: OnClickListener?
    ) {
        try {
            val snackbar = Snackbar.make(
                (context as Activity).findViewById(android.R.id.content),
                "$message",
                BaseTransientBottomBar.LENGTH_SHORT
            )
            if (longDuration) {
                // In this overload longDuration means LENGTH_INDEFINITE: the bar stays until it is
                // dismissed or replaced, not for the LENGTH_LONG used by the other overloads.
                snackbar.duration = BaseTransientBottomBar.LENGTH_INDEFINITE
            }
            // The Material Snackbar hides the action button when actionMsg is empty or the
            // listener is null, so both must be given for a button to appear.
            snackbar.setAction(actionMsg, onClickListener)
            val sbView = snackbar.view
            sbView.setBackgroundColor(color)
            val textView = sbView.findViewById<TextView>(R.id.snackbar_text)
            val tvAction = sbView.findViewById<TextView>(R.id.snackbar_action)
            // The action label is set to 16sp and white to match the message text.
            tvAction.textSize = 16f
            tvAction.setTextColor(Color.WHITE)
            textView.setTextColor(Color.WHITE)
            snackbar.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showSnackbar(
        context: Context,
        message: String,
        actionMsg: String?,
        longDuration: Boolean,
        onClickListener: OnClickListener?
    ) {
        try {
            val snackbar = Snackbar.make(
                (context as Activity).findViewById(android.R.id.content),
                "$message",
                BaseTransientBottomBar.LENGTH_SHORT
            )
            // Works like the coloured action overload, except the bar keeps its theme background
            // and longDuration only means LENGTH_LONG.
            if (longDuration) {
                snackbar.duration = BaseTransientBottomBar.LENGTH_LONG
            }
            snackbar.setAction(actionMsg, onClickListener)
            val sbView = snackbar.view
            val textView = sbView.findViewById<TextView>(R.id.snackbar_text)
            textView.setTextColor(Color.WHITE)
            val tvAction = sbView.findViewById<TextView>(R.id.snackbar_action)
            tvAction.textSize = 16f
            tvAction.setTextColor(Color.WHITE)
            snackbar.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
