package tv.garnezo.music.modules.baseclasses.fragment

import android.os.Bundle
import tv.garnezo.music.modules.baseclasses.ToolbarUtil
import tv.garnezo.music.modules.baseclasses.activity.BaseActivity

/**
 * A screen that owns the activity's toolbar while it is showing: on resume it puts its title in
 * the toolbar, and the logo when isShowToolbarIcon says so. A screen that called hideToolbar
 * keeps the toolbar hidden.
 */
abstract class BaseToolbarFragment : BaseFragment() {

    var toolbarUtil: ToolbarUtil? = null
    private var isToolbarHidden = false

    abstract fun getTitle(): String?

    abstract fun isShowToolbarIcon(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val host = activity
        if (host is BaseActivity) toolbarUtil = ToolbarUtil(host)
    }

    override fun onResume() {
        super.onResume()
        val util = toolbarUtil ?: return
        if (isToolbarHidden) {
            util.hide()
            return
        }
        util.refresh()
        util.setTitle(getTitle())
        util.setLogo(isShowToolbarIcon())
        util.show()
    }

    fun hideToolbar() {
        isToolbarHidden = true
        toolbarUtil?.hide()
    }

    fun setToolbarColorAndBacgroundImage(imageId: Int, backgroundId: Int) {
        toolbarUtil?.setToolbarBackgroundImageAndColor(imageId, backgroundId)
    }
}
