/*
 * Gives activities a shared bottom-navigation shell that swaps the base fragment for each tab,
 * minimizes any open player, shows or hides a banner ad and the Go Pro tab, and reports playback
 * progress. In onCreate, initGui binds the views and sets the tab listener before choosing the
 * first tab, so that choice runs the listener. In onResume, a saved
 * "position,totalDuration,contentId" string is parsed, an identity lookup is run, and the result
 * is sent to the duration API. The stored string is cleared only when that upload succeeds.
 * Profile verification and subscription state in ProfileSharedPref decide ad and Go Pro visibility
 * on every resume and metadata change.
 */
package tv.garnezo.music.modules.baseclasses.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zallalor.timber.MusicPlayer
import com.zallalor.timber.nowplaying.Timber5

import tv.garnezo.music.R
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.Constants
import tv.garnezo.music.models.UpdateDurationDto
import com.dornenix.presentation_settings.fragments.SettingsFragment as MyAccountFragment
import tv.garnezo.music.modules.baseclasses.fragment.BaseYoutubePlayerFragment
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import com.dornenix.presentaion_home.fragments.HomeFragment
import com.dornenix.presentaion_mymusic.fragments.MyMusicFragment as MyMusicFragmentNew
import com.dornenix.presentation_search.fragments.SearchFragment as SearchTabFragment
import tv.garnezo.music.modules.subscription.NewGoProFragment
import tv.garnezo.music.modules.videoplayer.VideoFragment
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.Utils
import tv.garnezo.music.webservices.apis.identity.GetNumberApi
import tv.garnezo.music.webservices.apis.streaming.UpdateDurationListenedApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

/**
 * Subclasses get the layout, tab handling and back-press rules by extending this; the views below
 * are bound in initGui and must not be touched before onCreate has run it.
 */
abstract class BaseActivityBottomNav : BaseActivity() {

    private lateinit var llAdView: LinearLayout
    private lateinit var bottomNavigationView: BottomNavigationView
    private var llActivateGarnezo: LinearLayout? = null
    private var btnAccount: Button? = null
    private var tvAccount: TextView? = null
    /**
     * Set by the first back press on the root screen and reset two seconds later by
     * handleDoubleBackPress; a second press while it is true lets the activity close.
     */
    var doubleBackToExitPressedOnce: Boolean = false
    /**
     * Makes onLastPlayedQueueLoaded show the pin at most once for this activity instance.
     */
    var isAudioPlayerPinAlreadyShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before initGui, because every findViewById there reads from it.
        setContentView(tv.garnezo.music.R.layout.base_activity_toolbar)
        initGui()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun gotoGoProFragment() {
        bottomNavigationView.selectedItemId = R.id.bbn_more
    }

    fun addGoProFromBottomNav() {
        bottomNavigationView.menu.findItem(R.id.bbn_more).isVisible = true
    }

    fun removeGoProFromBottomNav() {
        bottomNavigationView.menu.findItem(R.id.bbn_more).isVisible = false
    }

    override fun onMetaChanged() {
        super.onMetaChanged()
        // The pin is shown only while a track with a name is playing; ads are re-evaluated on
        // every metadata change either way.
        if (MusicPlayer.isPlaying() && MusicPlayer.getTrackName() != null)
            showPlayerPin()
        handleAdsVisibility()
    }

    fun onPlayerRemoved() {}

    override fun onLastPlayedQueueLoaded() {
        // Runs only when the player is fully initialized, and only the first time for this
        // activity, because of the flag set below.
        if (MusicPlayer.isPlayerReallyInitialized() && !isAudioPlayerPinAlreadyShown) {
            showPlayerPin()
            isAudioPlayerPinAlreadyShown = true
        }
    }

    fun isPlayerVisible(): Boolean {
        val playerFragment = FragmentUtil(this).getPlayerFragment()

        // True only for Timber5 or VideoFragment; any other player fragment, or none, gives false.
        return playerFragment != null && (playerFragment is Timber5 || playerFragment is VideoFragment)
    }

    fun setBottomMenuByItemID(idToBeSelected: Int) {
        // Any exception from selecting an unknown or invalid id is swallowed, so callers get no
        // signal on failure.
        try {
            bottomNavigationView.selectedItemId = idToBeSelected
        } catch (ex: Exception) {
        }
    }

    override fun onResume() {
        val lastPlayedDurationInfo: String = ProfileSharedPref.getLastPlayedVideoDuration()
        // An empty string means there is nothing to report; the upload callback clears the string
        // after a successful send.
        if (lastPlayedDurationInfo.isNotEmpty()) {

            // stored as "position,totalDuration,contentId"
            val lastPlayedDurationArray =
                lastPlayedDurationInfo.split(",".toRegex()).toTypedArray()

            // Any other part count is ignored, for example a content id that itself contains a
            // comma. A value like "90000,240,abc" gives three parts and is sent; a non-numeric
            // first or second part throws and is swallowed.
            if (lastPlayedDurationArray.size == 3) {

                try {
                    val _currentContentPositionSeconds = lastPlayedDurationArray[0].toLong()
                    val _totalDurationSeconds = lastPlayedDurationArray[1].toInt()
                    val _currentContentId = lastPlayedDurationArray[2]
                    getNumberApiCall(
                        _currentContentPositionSeconds,
                        _totalDurationSeconds,
                        _currentContentId
                    )
                } catch (ex: Exception) {
                }

            }
        }

        if (!Constants.isOfflineMode) {
            // On the root screen, setting the current id again runs the selection listener, which
            // replaces the base fragment only if it is not already that tab's fragment type.
            if (FragmentUtil(this).getBackstackCount() == 0) {
                val menuId = bottomNavigationView.selectedItemId
                bottomNavigationView.selectedItemId = menuId
            }
        }

        handleAdsVisibility()
        handleGoProVisibility()
        // All of the checks above run before BaseActivity's onResume.
        super.onResume()
    }

    private fun getNumberApiCall(
        currentContentPositionSeconds: Long,
        totalDurationSeconds: Int,
        currentContentId: String
    ) {
        // The identity result becomes the user id for the duration upload; on failure an empty id
        // is sent instead, so the upload is never skipped.
        GetNumberApi().getProfile(object : ICallBackListener<String> {
            override fun onSuccess(result: String?) {
                updateDurationListened(
                    currentContentPositionSeconds,
                    totalDurationSeconds,
                    currentContentId,
                    result
                )
            }

            override fun onFailure(e: ErrorDto?) {
                updateDurationListened(
                    currentContentPositionSeconds,
                    totalDurationSeconds,
                    currentContentId,
                    ""
                )

            }
        })
    }

    private fun updateDurationListened(
        currentContentPositionSeconds: Long,
        totalDurationSeconds: Int,
        currentContentId: String,
        userId: String?
    ) {
        val updateDurationListenedApi = UpdateDurationListenedApi(this)
        // The stored first value is divided by 1000 after converting to Int, so a stored 90000 is
        // reported as 90.
        val durationListenedSeconds = currentContentPositionSeconds.toInt() / 1000

        // Falls back to "en" when no configuration has been saved.
        val languageCode = if (ConfigSharedPref.getConfiguration() != null)
            ConfigSharedPref.getConfiguration()!!.defaultLang else "en"

        updateDurationListenedApi.updateDurationListenedApi(
            currentContentId,
            languageCode,
            durationListenedSeconds,
            totalDurationSeconds,
            userId,
            object : ICallBackListener<UpdateDurationDto> {
                override fun onSuccess(result: UpdateDurationDto?) {
                    // Clearing the string stops the next onResume from sending it again; on
                    // failure it stays and is retried on the next resume.
                    ProfileSharedPref.setLastPlayedVideoDuration("")
                }

                override fun onFailure(e: ErrorDto?) {
                }
            })
    }

    fun hideBottomNav() {
        bottomNavigationView.visibility = View.GONE
    }

    fun showBottomNav() {
        bottomNavigationView.visibility = View.VISIBLE
    }

    private fun initGui() {
        // These two fields are declared in BaseActivity and are bound here from this layout.
        mediaRouteButton = findViewById(R.id.mediaRouteButton)
        flMediaRoute = findViewById(R.id.flMediaRoute)
        bottomNavigationView = findViewById(R.id.navigation)
        bottomNavigationView.visibility = View.VISIBLE
        llAdView = findViewById(tv.garnezo.music.R.id.adView)


        llActivateGarnezo = findViewById(tv.garnezo.music.R.id.llActivateGarnezo)
        tvAccount = llActivateGarnezo?.findViewById(tv.garnezo.music.R.id.tvAccount)
        btnAccount = llActivateGarnezo?.findViewById(tv.garnezo.music.R.id.btnAccount)

        handleActivateGarnezoView(true)
        initActivateGarnezoListeners()

        // Each item's large label loses its padding and is cut with an ellipsis at the end, so
        // long tab titles fit on one line.
        val menuView = bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
        val itemCount = menuView.childCount
        for (i in 0 until itemCount) {
            val item = menuView.getChildAt(i) as BottomNavigationItemView

            val largeLabel = item.findViewById<View>(R.id.largeLabel)
            if (largeLabel is TextView) {
                largeLabel.setPadding(0, 0, 0, 0)
                largeLabel.ellipsize = TextUtils.TruncateAt.END
            }

        }

        // The listener must be attached before the default tab is chosen below, otherwise that
        // selection would load no fragment.
        handleBottomNavMenuListener()

        // The first true flag wins. The my-account flag also picks the My Music tab, whose
        // listener then pushes the settings screen on top and clears that flag.
        if (Constants.setMyMusicFragmentAsDefault) {
            bottomNavigationView.selectedItemId =
                tv.garnezo.music.R.id.bbn_mymusic
        } else if (Constants.setMyAccountFragmentAsDefault) {
            bottomNavigationView.selectedItemId =
                tv.garnezo.music.R.id.bbn_mymusic
        } else if (Constants.setHomeFragmentAsDefault) {
            bottomNavigationView.selectedItemId =
                tv.garnezo.music.R.id.bbn_home
        } else if (Constants.setSearchFragmentAsDefault) {
            bottomNavigationView.selectedItemId =
                tv.garnezo.music.R.id.bbn_search
        }
    }

    fun handleActivateGarnezoView(isInitial: Boolean) {}

    private fun initActivateGarnezoListeners() {
        // Only the button opens the login dialog; the layout and text view get no click handling
        // here.
        btnAccount?.setOnClickListener { AlertOP.showLoginDialog(this) }
    }

    private fun handlePlayer(fragUtil: FragmentUtil) {
        // delaying in case any player is open
        Handler(Looper.getMainLooper()).postDelayed({
            if (fragUtil.getPlayerFragment() is VideoFragment) {
                val youtubePlayerFragment = fragUtil.getPlayerFragment() as VideoFragment?
                if (youtubePlayerFragment!!.isMaximized()) {
                    youtubePlayerFragment.minimize()
                }
            } else if (fragUtil.getPlayerFragment() is Timber5) {
                val timberMediaPlayerFragment = fragUtil.getPlayerFragment() as Timber5?
                if (timberMediaPlayerFragment!!.isMaximized()) {
                    timberMediaPlayerFragment.minimize()
                }
            }
        }, 500)
    }

    private fun handleBottomNavMenuListener() {
        // Each branch returns whether the tab becomes selected. The first three always return
        // true, and each replaces the base fragment only when the current one is a different type.
        bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            val fragUtil = FragmentUtil(this@BaseActivityBottomNav)

            when (item.itemId) {
                R.id.bbn_mymusic -> {
                    if (fragUtil.getCurrentFragment() !is MyMusicFragmentNew) {
                        fragUtil.replaceBaseFragment(MyMusicFragmentNew())
                        // The flag is cleared so the settings screen is pushed only once, on the
                        // first selection that finds it set. The same pattern applies in the
                        // search and home branches.
                        if (Constants.setMyAccountFragmentAsDefault) {
                            Constants.setMyAccountFragmentAsDefault = false
                            val bundle = ArrayList<Any>()
                            bundle.add(1) //position of tab my account by default for anonymous users
                            fragUtil.gotoNextFragment(MyAccountFragment()) // the program's settings screen has no tabs to preselect
                        }
                    }
                    handlePlayer(fragUtil)
                    true
                }

                R.id.bbn_search -> {
                    if (fragUtil.getCurrentFragment() !is SearchTabFragment) {
                        fragUtil.replaceBaseFragment(SearchTabFragment())
                        if (Constants.setSearchFragmentAsDefault) {
                            Constants.setSearchFragmentAsDefault = false
                            val bundle = ArrayList<Any>()
                            bundle.add(2) //position of tab my account by default for anonymous users
                            fragUtil.gotoNextFragment(MyAccountFragment()) // the program's settings screen has no tabs to preselect
                        }
                    }
                    handlePlayer(fragUtil)
                    true
                }

                R.id.bbn_home -> {
                    if (fragUtil.getCurrentFragment() !is HomeFragment) {
                        fragUtil.replaceBaseFragment(HomeFragment())
                        if (Constants.setHomeFragmentAsDefault) {
                            Constants.setHomeFragmentAsDefault = false
                            val bundle = ArrayList<Any>()
                            bundle.add(0) //position of tab my account by default for anonymous users
                            fragUtil.gotoNextFragment(MyAccountFragment()) // the program's settings screen has no tabs to preselect
                        }
                    }
                    handlePlayer(fragUtil)
                    true
                }

                R.id.bbn_more -> {
                    // Go Pro opens only for verified users; others get the login dialog. Returning
                    // the verification state keeps the previous tab highlighted when the user is
                    // not verified.
                    handleActivateGarnezoView(false)
                    if (fragUtil.getCurrentFragment() !is NewGoProFragment) {
                        if (ProfileSharedPref.isMSISDNVerified()) {
                            fragUtil.replaceBaseFragment(NewGoProFragment())
                        } else {
                            AlertOP.showLoginDialog(this)
                        }
                    }
                    handlePlayer(fragUtil)
                    ProfileSharedPref.isMSISDNVerified()
                }

                else -> false
            }
        }
    }

    override fun onBackPressed() {
        // Order of handling: a maximized player is minimized first, then a back-stack fragment is
        // popped, and only an empty back stack reaches the double-press exit check.
        val fragCount = FragmentUtil(this).getBackstackCount()

        val fragment = FragmentUtil(this).getPlayerFragment()
        if (fragment is BaseYoutubePlayerFragment) {
            val youtubePlayerFragment = fragment as BaseYoutubePlayerFragment?
            if (youtubePlayerFragment!!.isMaximized()) {
                youtubePlayerFragment!!.minimize()
            } else {
                if (fragCount > 0) {
                    FragmentUtil(this).removeCurrentFragment()
                } else {
                    handleDoubleBackPress()
                }
            }
        } else {
            if (fragCount > 0) {
                FragmentUtil(this).removeCurrentFragment()
            } else {
                handleDoubleBackPress()
            }
        }

    }

    private fun handleDoubleBackPress() {
        // A second press within two seconds of the first passes to the default back behavior,
        // which closes the activity.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed()
            return
        }

        this.doubleBackToExitPressedOnce = true
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show()

        // The no-argument Handler uses the calling thread's looper, here the main thread, and
        // clears the flag after 2000 ms.
        Handler().postDelayed({ this@BaseActivityBottomNav.doubleBackToExitPressedOnce = false }, 2000)
    }

    fun showPlayerPin() {}
    fun hidePin() {}

    fun handleAdsVisibility() {
        // Ads are removed only when the user is both verified and subscribed; every other
        // combination loads the banner.
        if (ProfileSharedPref.isMSISDNVerified() && ProfileSharedPref.isSubscribed()) {
            removeBannerAd()
        } else {
            loadBannerAd()
        }
    }

    private fun handleGoProVisibility() {
        // Unverified users leave the Go Pro item as it is; for verified users, subscribers lose
        // the item and non-subscribers get it.
        if (ProfileSharedPref.isMSISDNVerified()) {
            if (ProfileSharedPref.isSubscribed()) {
                removeGoProFromBottomNav()
            } else {
                addGoProFromBottomNav()
            }
        }
    }

    /*BANNER AD*/

    fun loadBannerAd() {
        // Loading happens only while the container is hidden, so repeated calls from onResume and
        // onMetaChanged never stack a second banner.
        if (llAdView.visibility == View.GONE) {
            removeBannerAd()
            val adRequest = AdRequest.Builder().build()

            // A new AdView is built for each load; it is added as the container's only child,
            // which removeBannerAd later looks for at index 0.
            val mAdView = AdView(this)
            mAdView.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
            mAdView.adSize = AdSize.BANNER
            mAdView.loadAd(adRequest)

            setListener(mAdView)

            llAdView.addView(mAdView)
            llAdView.visibility = View.VISIBLE

        }

    }

    fun removeBannerAd() {
        // Only a visible container is cleared; the first child's ad listener is detached before
        // all children are removed and the container is hidden again.
        if (llAdView.visibility == View.VISIBLE) {
            if (llAdView.childCount > 0) {
                if (llAdView.getChildAt(0) != null) {
                    if (llAdView.getChildAt(0) is AdView) {
                        val adView = llAdView.getChildAt(0) as AdView
                        adView.adListener = null
                    }
                }
            }
            llAdView.removeAllViews()
            llAdView.visibility = View.GONE
        }

    }

    private fun setListener(adView: AdView?) {
        adView?.adListener = object : AdListener() {
            override fun onAdLoaded() {
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                // Code to be executed when an ad request fails.
                Utils.errorLogDebug(TAG, "onAdFailedToLoad: errorCode: $errorCode")
            }

            override fun onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            override fun onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            override fun onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            override fun onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        }

    }

    companion object {
        /**
         * Used as the log tag in the ad failure callback.
         */
        val TAG = "BaseActivityBottomNav"
        const val GO_PRO_BOTTOM_NAV_ITEM_INDEX = 3
    }
}
