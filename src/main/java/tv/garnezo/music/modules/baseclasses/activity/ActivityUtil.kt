/*
 * Starts activities from an Activity or a Context. The single-class variants put the target
 * class's simple name under the "ANDROID" extra. The ClearAll variants also add NEW_TASK and
 * CLEAR_TASK, so the target becomes the only activity in a fresh task. The list variant stores its
 * list under "extras", which BaseActivity reads back in onCreate.
 */
package tv.garnezo.music.modules.baseclasses.activity

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

object ActivityUtil {

    fun <T : Activity> launchActivity(activity: T?, c: Class<out AppCompatActivity>?) {
        val intent = Intent(activity, c)
        intent.putExtra("ANDROID", c?.simpleName)
        // Throws NullPointerException when activity is null, but only after the Intent has been
        // built.
        activity!!.startActivity(intent)
    }

    fun <T : Activity> launchActivityAndClearAll(activity: T?, c: Class<out AppCompatActivity>?) {
        val intent = Intent(activity, c)
        intent.putExtra("ANDROID", c?.simpleName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity!!.startActivity(intent)
    }

    fun launchActivity(context: Context, c: Class<out AppCompatActivity>) {
        val intent = Intent(context, c)
        intent.putExtra("ANDROID", c.simpleName)
        context.startActivity(intent)
    }

    fun launchActivityAndClearAll(context: Context, clazz: Class<out AppCompatActivity>) {
        val intent = Intent(context, clazz)
        intent.putExtra("ANDROID", clazz.simpleName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    fun <T : Activity> launchActivity(activity: T?, c: Class<out AppCompatActivity>?, list: ArrayList<Any>?) {
        val intent = Intent(activity, c)
        // Resolves to the Serializable overload, so every element must be serializable for the
        // Intent to carry it; no "ANDROID" name is added here.
        intent.putExtra("extras", list)
        activity!!.startActivity(intent)
    }

}
