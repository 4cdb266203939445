/*
 * Hosts the phone-number sign-up flow as a fragment stack under a toolbar titled "Create Account".
 * The first MobileLoginFragment is added only on a fresh start, and it gets a [true, false] extras
 * list when the activity was launched from a deep link. Back and the toolbar's up arrow pop
 * fragments until one remains, then close the activity.
 */
package tv.garnezo.music.modules.login

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import tv.garnezo.music.FontConfigurationAppCompatActivity
import tv.garnezo.music.R
import tv.garnezo.music.modules.baseclasses.fragment.BaseFragment
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil

class MobileLoginActivity : FontConfigurationAppCompatActivity() {

    private lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mobile_login)

        val fragment: BaseFragment = MobileLoginFragment()
        val fromDeepLink = intent?.extras?.getBoolean("fromDeepLink") == true
        if (fromDeepLink) {
            val data = ArrayList<Any>()
            data.add(true)
            data.add(false)
            fragment.addExtras(data)
        }

        // On recreation the fragment manager already restores the existing fragment, so adding
        // another only when savedInstanceState is null avoids a duplicate.
        if (savedInstanceState == null) fragment.also { FragmentUtil(this@MobileLoginActivity).addNextFragment(it) }
        setUpToolbar()
    }

    override fun onBackPressed() {
        // A count above 1 keeps the root fragment in place. At 1 the activity finishes rather than
        // leaving an empty container.
        if (FragmentUtil(this@MobileLoginActivity).getBackstackCount() > 1)
            FragmentUtil(this@MobileLoginActivity).removeCurrentFragment()
        else
            finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Switches only between VISIBLE and GONE, so an INVISIBLE toolbar is left unchanged.
     * setUpToolbar must have run first, because toolbar is lateinit.
     */
    fun hideToolbar(hide: Boolean) {
        if (hide)
            if (toolbar.visibility == View.VISIBLE)
                toolbar.visibility = View.GONE
        if (!hide)
            if (toolbar.visibility == View.GONE)
                toolbar.visibility = View.VISIBLE
    }

    private fun setUpToolbar() {
        toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.title = "Create Account"
        toolbar.setTitleTextAppearance(this, R.style.mobileSignUpToolbarTitleTheme)
        toolbar.navigationIcon =
            ResourcesCompat.getDrawable(
                resources, R.drawable.ic_toolbar_navigation_icon, null
            )
        // Making the toolbar the action bar routes its up arrow to onSupportNavigateUp, which
        // reuses the back handling.
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }


    companion object {
        val TAG = "MobileLoginActivity"
    }
}
