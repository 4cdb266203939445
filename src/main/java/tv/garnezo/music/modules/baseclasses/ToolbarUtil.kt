/*
 * Wraps the activity's toolbar so screens can set its title, logo, background, visibility,
 * navigation button and right-aligned menu views. The constructor must run first: it finds the
 * toolbar, styles the title and installs it as the support action bar, and every later call works
 * on the two lateinit fields it sets. refresh clears the toolbar's child views and rebuilds the
 * navigation button, after which the addMenuItem methods can append items again. Most methods
 * swallow their exceptions, so a failed setup makes later calls quietly do nothing or return null.
 */
package tv.garnezo.music.modules.baseclasses

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import java.util.Locale
import tv.garnezo.music.R
import com.dornenix.presentation_auth.activity.AuthActivity as MyAccountActivity
import tv.garnezo.music.modules.baseclasses.activity.BaseActivity
import tv.garnezo.music.modules.baseclasses.activity.BaseActivityBottomNav
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import tv.garnezo.music.utils.Utils

class ToolbarUtil {
    private lateinit var tb : Toolbar
    private lateinit var activity : BaseActivity

    companion object {
        private const val TAG = "ToolbarUtil"
    }

    /**
     * A null activity makes the !! throw; the error is only logged, both fields stay unset, and
     * later calls then hit an uninitialized-property exception that their own catch blocks absorb.
     */
    constructor(activity: BaseActivity?) {
        try {
            this.activity = activity!!
            tb = activity.findViewById(R.id.toolbar)
            tb.setTitleTextAppearance(activity, R.style.toolbarTitleStyle)
            val typedValue = TypedValue()
            // The title colour is resolved from the activity's theme attribute rather than a fixed
            // colour resource; typedValue.data holds the colour value the attribute resolves to.
            activity.theme.resolveAttribute(R.attr.primaryTextColor, typedValue, true)
            tb.setTitleTextColor(typedValue.data)
            activity.setSupportActionBar(tb)
        } catch (e : Exception) {
            Utils.errorLogDebug(TAG, "ToolbarUtil: Exception occurred while creating toolbar, Error => " + e.message)
        }
    }

    /**
     * Used as the side length of menu items; returns 0 when the toolbar is unset or has no layout
     * params, and passes a negative layout constant such as WRAP_CONTENT (-2) through unchanged if
     * the layout declares one.
     */
    private fun getToolbarHeight(): Int {
        return try{
            tb.layoutParams.height
        } catch(e: Exception) {
            0
        }
    }

    /**
     * Chooses the back button by activity type: a bottom-nav activity shows it only while its
     * fragment back stack is non-empty, MyAccountActivity always shows it and calls onBackPressed,
     * and any other activity removes the current fragment through FragmentUtil. For example, with
     * two back-stack entries the icon is set, tinted and wired; with zero it is removed and
     * home/up display is turned off.
     */
    private fun setNavigationBtn() {
        try {
            val typedValue = TypedValue()
            activity.theme.resolveAttribute(R.attr.toolbarIconColor, typedValue, true)
            if (activity is BaseActivityBottomNav) {
                if (activity.supportFragmentManager.backStackEntryCount > 0) {
                    tb.setNavigationIcon(R.drawable.ic_toolbar_navigation_icon)
                } else {
                    tb.navigationIcon = null
                    activity.supportActionBar?.setDisplayShowHomeEnabled(false)
                    activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                }
                // Tinting after the branch covers only a set icon; the ?. skips the cleared one.
                tb.navigationIcon?.setTint(typedValue.data)
                if (activity.supportFragmentManager.backStackEntryCount > 0) {
                    tb.setNavigationOnClickListener { onBottomNavBackClick() }
                }
            } else {
                if (activity is MyAccountActivity) {
                    tb.setNavigationIcon(R.drawable.ic_toolbar_navigation_icon)
                    tb.navigationIcon?.setTint(typedValue.data)
                    tb.setNavigationOnClickListener { onAccountBackClick() }
                } else {
                    tb.setNavigationIcon(R.drawable.ic_toolbar_navigation_icon)
                    tb.navigationIcon?.setTint(typedValue.data)
                    tb.setNavigationOnClickListener { onFragmentBackClick() }
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun onBottomNavBackClick() {
        (activity as BaseActivityBottomNav).onBackPressed()
    }

    private fun onFragmentBackClick() {
        FragmentUtil(activity).removeCurrentFragment()
    }

    private fun onAccountBackClick() {
        (activity as MyAccountActivity).onBackPressed()
    }

    /**
     * Each call appends another square view, sized by the toolbar height, at the right edge.
     * Inflating with a null root leaves the view detached, so the Toolbar.LayoutParams given here
     * decide its size. Returns null if inflation, the cast or adding fails.
     */
    fun addMenuItemImage(imageId: Int, onClickListener:View.OnClickListener?): ImageView? {
        try {
            @SuppressLint("InflateParams")
            val iv = activity.layoutInflater.inflate(R.layout.menuitem_image, null) as ImageView
            val layoutParams = Toolbar.LayoutParams(getToolbarHeight(), getToolbarHeight())
            layoutParams.gravity = Gravity.RIGHT
            iv.setImageResource(imageId)
            if (onClickListener != null) {
                iv.setOnClickListener(onClickListener)
            }
            tb.addView(iv, layoutParams)
            return iv
        } catch(e: Exception) {
            return null
        }
    }

    /**
     * Same square, right-aligned placement as image items, but with no click handling.
     */
    fun addMenuItemProgress(): ProgressBar? {
        try {
            @SuppressLint("InflateParams")
            val pb = activity.layoutInflater.inflate(R.layout.menuitem_progress, null) as ProgressBar
            val layoutParams = Toolbar.LayoutParams(getToolbarHeight(), getToolbarHeight())
            layoutParams.gravity = Gravity.RIGHT
            tb.addView(pb, layoutParams)
            return pb
        } catch(e: Exception) {
            return null
        }
    }

    fun addMenuItemString(string: String?, onClickListener:View.OnClickListener?): TextView? {
        return try {
            @SuppressLint("InflateParams")
            val tv = activity.layoutInflater.inflate(R.layout.menuitem_string, null) as TextView
            // Width wraps the text, while the minWidth below keeps the item at least as wide as
            // the toolbar is tall. Long labels stay on one line and end with an ellipsis.
            val layoutParams = Toolbar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, getToolbarHeight())
            layoutParams.gravity = Gravity.RIGHT
            tv.setLines(1)
            tv.ellipsize = TextUtils.TruncateAt.END
            tv.minWidth = getToolbarHeight()
            tv.text = string
            tv.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            if (onClickListener != null) {
                tv.setOnClickListener(onClickListener)
            }
            tb.addView(tv, layoutParams)
            tv
        } catch(e: Exception) {
            Utils.errorLogDebug(TAG, "addMenuItemString: Exception occurred while addMenuItemString, Error => " + e.message)
            null
        }
    }

    /**
     * GONE also frees the toolbar's layout space, unlike INVISIBLE; show restores it.
     */
    fun hide() {
        try {
            tb.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    /**
     * Removes every child view, including menu items added earlier, then rebuilds the navigation
     * button from the current back-stack count, so menu items must be added again afterwards.
     */
    fun refresh() {
        try {
            tb.removeAllViews()
        } catch(e: Exception) {
        }
        setNavigationBtn()
    }

    /**
     * Passing false leaves any logo already set in place rather than clearing it.
     */
    fun setLogo(isGlobal: Boolean) {
        try {
            if (isGlobal) {
                tb.setLogo(R.drawable.logo)
            }
        } catch (e: Exception) {
        }
    }

    fun setTitle(title: String?) {
        try {
            // Upper-cased with the device's default locale, so the result can differ by locale; a
            // null title is passed through as null.
            tb.title = title?.uppercase(Locale.getDefault())
        } catch (e: Exception) {
        }
    }

    fun setToolbarBackgroundImageAndColor(imageId: Int, backgroundId: Int) {
        try {
            // The background is the drawable for backgroundId, resolved with the activity as
            // context.
            tb.background = ContextCompat.getDrawable(activity, backgroundId)
        } catch (e: Exception) {
        }
    }

    fun show() {
        try {
            tb.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }
}
