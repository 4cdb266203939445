/*
 * Wraps the activity's support FragmentManager to swap screens in a main container and in a
 * separate player container. Navigation either pushes onto the back stack or replaces with no
 * history, and popping goes back, finishing the activity when too few entries remain. Showing a
 * player turns the bottom-nav activity's garnezo view off, and removing the player turns it back
 * on. Nearly every commit allows state loss, so it can run after the activity has saved its state.
 */
package tv.garnezo.music.modules.baseclasses.fragment

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.garnezo.music.R
import tv.garnezo.music.modules.baseclasses.activity.BaseActivityBottomNav
import tv.garnezo.music.modules.subscription.NewGoProFragment

class FragmentUtil(private val activity: AppCompatActivity) {
    private val TAG = "FragmentUtil"

    private val fm: FragmentManager = activity.supportFragmentManager

    private fun setAnimation(ft: FragmentTransaction) {
        ft.setCustomAnimations(
            R.anim.slide_in_from_right, R.anim.slide_out_to_left,
            R.anim.slide_in_from_left, R.anim.slide_out_to_right
        )
    }

    /**
     * add leaves the previous fragment under the new one in the container, and the back-stack
     * entry lets a later pop remove the new one. A null fragment throws at the !!.
     */
    fun addNextFragment(fragment: Fragment?) {
        val ft: FragmentTransaction = fm.beginTransaction()
        ft.add(R.id.frameLayoutContainer, fragment!!)
        ft.addToBackStack("")
        ft.commitAllowingStateLoss()
    }

    fun getBackstackCount() = fm.backStackEntryCount

    /**
     * Any exception from the lookup is swallowed, and the result is then null.
     */
    fun getCurrentFragment(): Fragment? {
        var fragment : Fragment? = null
        try {
            fragment = activity.supportFragmentManager.findFragmentById(R.id.frameLayoutContainer)
        } catch (e: Exception) {
        }
        return fragment
    }

    fun getPlayerFragment(): Fragment? {
        var fragment : Fragment? = null
        try {
            fragment = activity.supportFragmentManager.findFragmentById(R.id.frameLayoutPlayer)
        } catch (e: Exception) {
        }
        return fragment
    }

    fun getTAG() = TAG

    @JvmOverloads
    fun goBackFragment(count: Int = 1) {
        // Asking for more pops than there are entries, such as count 2 with one entry, finishes
        // the activity instead of popping.
        if (fm.backStackEntryCount < count) {
            activity.finish()
            return
        }

        if (count <= 0) {
            return
        }

        // popBackStack is asynchronous, so each call only queues one pop.
        repeat(count) {
            try {
                fm.popBackStack()
            } catch (e: Exception) {
                return
            }
        }
    }

    /**
     * The replace records no back-stack entry, so back will not return to the replaced fragment,
     * and commitNow applies it synchronously.
     */
    fun gotoFragment(fragment: Fragment?) {
        val ft = fm.beginTransaction()
        ft.replace(R.id.frameLayoutContainer, fragment!!)

        ft.commitNow()
    }

    fun gotoGoProFragment() {
        // Clearing the back stack first makes the go-pro screen the only remaining level.
        removeAllFragments()
        val ft = fm.beginTransaction()
        ft.replace(R.id.frameLayoutContainer, NewGoProFragment())
        ft.commitAllowingStateLoss()
    }

    fun gotoNextFragment(fragment: Fragment?) {
        val ft: FragmentTransaction = fm.beginTransaction()
        ft.replace(R.id.frameLayoutContainer, fragment!!)
        ft.addToBackStack("")
        ft.commitAllowingStateLoss()
    }

    fun gotoPlayerFragment(fragment: Fragment?) {
        // The swap runs after a one-second delay on the main thread, so the manager may be
        // destroyed by then, which the isDestroyed check guards against. A null fragment makes
        // this do nothing.
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000)

            fragment?.let {
                if (!fm.isDestroyed) {
                    val ft = fm.beginTransaction()
                    ft.replace(R.id.frameLayoutPlayer, it)

                    ft.commitAllowingStateLoss()

                    val ac = activity

                    if (ac is BaseActivityBottomNav) {
                        ac.handleActivateGarnezoView(false)
                    }
                }
            }
        }
    }

    fun removeAllFragments() {
        try {
            // A null name with the inclusive flag pops every entry synchronously.
            fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } catch (e: Exception) {
        }
    }

    fun removeCurrentFragment() {
        try {
            // The pop is immediate, so getCurrentFragment sees the fragment that was revealed,
            // whose title and onResume are then restored by hand.
            fm.popBackStackImmediate()
            if (getCurrentFragment() is BaseToolbarFragment) {
                val fragment = getCurrentFragment() as BaseToolbarFragment?
                fragment?.toolbarUtil?.setTitle(fragment.getTitle())
                fragment?.onResume()
            }
        } catch (e: Exception) {
        }
    }

    fun removePlayerFragment(fragment: Fragment?) {
        Log.d(TAG, "removePlayerFragment: ")
        val ft = fm.beginTransaction()
        ft.remove(fragment!!)
        ft.commitAllowingStateLoss()

        val ac = activity

        if (ac is BaseActivityBottomNav) {
            ac.handleActivateGarnezoView(true)
        }
    }

    fun replaceBaseFragment(fragment: Fragment?) {
        removeAllFragments()

        // The go-pro screen turns the garnezo view off; every other base fragment turns it on.
        if (activity is BaseActivityBottomNav) {
            if (fragment is NewGoProFragment) {
                activity.handleActivateGarnezoView(false)
            } else {
                activity.handleActivateGarnezoView(true)
            }
        }

        // With no back-stack entry, this fragment becomes the root of the now-empty stack.
        val ft: FragmentTransaction = fm.beginTransaction()
        ft.replace(R.id.frameLayoutContainer, fragment!!)
        ft.commitAllowingStateLoss()
    }
}
