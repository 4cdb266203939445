/*
 * Base screen for activities that host one fragment under a shared toolbar. onCreate inflates the
 * toolbar layout and sets it as the action bar. It then hands the list extra to the subclass's
 * getExtras before placing getBaseFragment's result through FragmentUtil. Because of that order,
 * values kept in getExtras are ready when the fragment is built.
 */
package tv.garnezo.music.modules.baseclasses.activity

import android.os.Bundle
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.mediarouter.app.MediaRouteButton

import kotlin.jvm.JvmField

import tv.garnezo.music.R
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil

 abstract class  BaseActivity : BasicActivity() {
    private var callBack: ((Unit) -> String)? = null
    /**
     * Public JVM fields that this class never assigns; they stay null unless a subclass sets them.
     */
    @JvmField var mediaRouteButton: MediaRouteButton? = null
    @JvmField var flMediaRoute: FrameLayout? = null

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_toolbar)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
         setSupportActionBar(toolbar)
         // Extras passed by ActivityUtil.launchActivity(activity, class, list) under "extras".
         getExtras(intent.getSerializableExtra("extras") as ArrayList<Any?>?)
         val fragmentUtil= FragmentUtil(this)
        fragmentUtil.replaceBaseFragment(getBaseFragment())

    }
    abstract fun getBaseFragment(): Fragment?

    abstract fun getExtras(extras: ArrayList<Any?>?)


    fun hideBasePin() {
    }

     companion object {
         private const val TAG = "BaseActivity"
     }


}
