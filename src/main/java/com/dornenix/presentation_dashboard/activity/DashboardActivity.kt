/*
 * Runs the main screen: a bottom navigation bar driven by a nav graph in the primary container,
 * music and video player fragments in the secondary container, and routing for dynamic links and
 * notification extras. onCreate wires navigation, starts the view model requests and registers
 * observers. The subscription-status result reshapes the tab bar and then refreshes liked and
 * followed ids, whose result either clears the first-time flag, opens the subscription tab or
 * launches the artist picker. Playback requests go to NowPlayingViewModel and the bound music
 * service, whose binder is handed to the music player fragment once the connection succeeds.
 * serviceBound, binder and the two player fragment references are shared state that the show,
 * close and lifecycle methods keep in step.
 */
package com.dornenix.presentation_dashboard.activity

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import actions.ActionIds
import app.callback.ArtistUpdateListener
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.raltevia.presentation_common.doWhenResumed
import com.raltevia.presentation_common.navigateSafely
import com.raltevia.presentation_common.viewmodel.ExpireViewModel
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.presentaion_home.viewmodels.GetAllLikedAndFollowedIdsViewModel
import com.dornenix.presentaion_home.viewmodels.HomeContentViewModel
import com.dornenix.presentation_auth.activity.AuthActivity
import com.dornenix.presentation_auth.viewmodels.UserDetailsViewModel
import com.dornenix.presentation_evreto.activity.ChooseArtistActivity
import com.dornenix.presentation_dashboard.viewmodel.FcmViewModel
import com.dornenix.presentation_dashboard.viewmodel.ForceUpdateViewModel
import com.dornenix.presentation_dashboard.viewmodel.NowPlayingViewModel
import com.dornenix.presentation_dashboard.viewmodel.UpdateLoginViewModel
import com.dornenix.presentation_dashboard.viewmodel.UserSubscriptionStatusViewModel
import com.dornenix.presentation_musicplayer.fragments.MusicPlayerFragment
import com.dornenix.presentation_musicplayer.service.GarnezoMusicPlayerService
import com.dornenix.presentation_videoplayer.fragments.VideoPlayerFragment
import dagger.hilt.android.AndroidEntryPoint
import dashboard.DashboardIds
import app.navigation.NavigationActions
import app.ui.binding2.MainLayoutBinding
import ui.dialogs.ConfirmDialog
import ui.dialogs.MessageDialog
import dimens.DimenResources
import graphs.GraphIds
import javax.inject.Inject
import app.navigation2.AlbumDetailsFragmentArgs
import app.navigation2.ArtistDetailsFragmentArgs
import app.navigation2.PlayListDetailsFragmentArgs
import callbacks.MusicPlayerCallbacks
import callbacks.VideoPlayerCallbacks
import resources.ColorRes
import resources.DrawableRes
import resources.StringRes
import app.core.mapping.UiResult
import screens.ScreenIds
import contenttype.ContentType
import app.update.AppUpdateController
import app.presentation.util.InternetUtils
import views.ViewIds
import java.util.ArrayList

/**
 * Besides hosting the dashboard, the activity receives the player and artist callbacks (playMusic,
 * playVideo, closeMusicPlayer, closeVideoPlayer, navigateToArtist, onUpdate) and turns them into
 * service binding, fragment transactions and navigation.
 */
@AndroidEntryPoint
class DashboardActivity :
    HiltDashboardActivity(),
    MusicPlayerCallbacks,
    ArtistUpdateListener,
    VideoPlayerCallbacks {
    /**
     * Hilt injects this during super.onCreate, so it can be read from onCreate onward; both
     * playMusic and playVideo check it before doing anything else.
     */
    @Inject
    lateinit var internetUtils: InternetUtils

    private val tag = DashboardActivity::class.java.simpleName

    /**
     * Each view model is created lazily on first access and scoped to this activity, so the
     * observers and the deep link handlers share the same instances.
     */
    private val userDetailsViewModel: UserDetailsViewModel by viewModels()
    private val updateLoginViewModel: UpdateLoginViewModel by viewModels()
    private val nowPlayingViewModel: NowPlayingViewModel by viewModels()
    private val forceUpdateViewModel: ForceUpdateViewModel by viewModels()
    private val likedAndFollowedIdsViewModel: GetAllLikedAndFollowedIdsViewModel by viewModels()
    private val expireViewModel: ExpireViewModel by viewModels()
    private val userSubscriptionStatusViewModel: UserSubscriptionStatusViewModel by viewModels()
    private val fcmViewModel: FcmViewModel by viewModels()
    private val homeContentViewModel: HomeContentViewModel by viewModels()

    private lateinit var binding: MainLayoutBinding

    /**
     * Non-null while the matching player fragment is shown: set in the show methods and cleared in
     * the close callbacks. Used to minimize players on navigation, to place the no-internet
     * snackbar and to close one player when the other opens.
     */
    private var musicPlayerFragment: MusicPlayerFragment? = null
    private var videoPlayerFragment: VideoPlayerFragment? = null

    /**
     * Assigned only in onServiceConnected; showMusicPlayerFragment reads it without a check, and
     * onStop checks isInitialized first.
     */
    private lateinit var binder: GarnezoMusicPlayerService.LocalBinder
    /**
     * True from onServiceConnected until unbindService or onServiceDisconnected. The unbind paths
     * check it because unbinding a connection that is not bound throws IllegalArgumentException.
     */
    private var serviceBound = false

    /**
     * Set only by a subscribe deep link for a logged-out user; onAuthResult copies it into the
     * restart intent as the "navigation" extra, which the new instance's onCreate reads.
     */
    private var navigateAfterLogin = false

    /**
     * Replaced with a new controller on every shouldForceUpdate emission, so before the first
     * emission it is uninitialized, which onResume checks for.
     */
    private lateinit var inAppUpdate: AppUpdateController

    /**
     * Blocks a second sheet while one is open; the dismiss lambda passed to the dialog factory
     * resets it to false.
     */
    internal var subscriptionSheetShowing = false

    /**
     * The dialog is shown only once the activity is resumed, and a call made while a sheet is
     * already open is dropped. The action runs from the dialog; here it is the login launch from
     * onAccountMenuItemClick.
     */
    private fun showDiscoveredSubscriptionSheet(action: () -> Unit) = doWhenResumed {
        if (subscriptionSheetShowing) return@doWhenResumed
        subscriptionSheetShowing = true
        ConfirmDialog.FACTORY
            .create(null, null, null, action, null) { subscriptionSheetShowing = false }
            .show(supportFragmentManager, ConfirmDialog::class.java.name)
    }

    /**
     * Anchored to the bottom bar and lifted by playerHeight when a collapsed player sits over it.
     * With no music fragment, null == false is false, so the else branch lifts it only if a video
     * player exists and is minimized; with an expanded music player the same else branch is taken.
     */
    private fun showNoInternetSnackbar() {
        Snackbar.make(
            binding.bottomNavigation,
            getString(StringRes.noInternetConnection),
            Snackbar.LENGTH_LONG
        ).apply {
            anchorView = binding.bottomNavigation

            if (musicPlayerFragment?.isPlayerExpanded() == false) {
                view.translationY = -resources.getDimension(DimenResources.playerHeight)
            } else {
                if (videoPlayerFragment?.isPlayerMinimized() == true) {
                    view.translationY = -resources.getDimension(DimenResources.playerHeight)
                }
            }

            // The text view id comes from the Material library; the no-internet icon goes at the
            // start of the text.
            val tv = view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            tv.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.noInternetIcon, 0, 0, 0)
            tv.compoundDrawablePadding = resources.getDimensionPixelOffset(DimenResources.snackbarIconPadding)
        }.show()
    }

    /**
     * Both launchers are registered as property initializers, which runs before the activity
     * reaches STARTED, as the Activity Result API requires.
     */
    private val authLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onAuthResult(result)
    }

    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onNotificationPermissionResult(granted)
        }

    // restarts the dashboard after login, keeping the navigation flag
    private fun onAuthResult(result: ActivityResult) {
        // A non-OK result, such as leaving the login screen, keeps the current dashboard as it is.
        if (result.resultCode != Activity.RESULT_OK) return
        // Reuses this activity's launch intent, so its data and extras come along; finish plus
        // startActivity gives a new instance whose onCreate sees the "navigation" extra.
        val intent = intent
        intent.putExtra("navigation", navigateAfterLogin)
        finish()
        startActivity(intent)
    }

    private fun onNotificationPermissionResult(granted: Boolean) {
    }

    /**
     * Only starts the request; the result arrives through likedAndFollowedIdsViewModel.state,
     * observed in setObservers.
     */
    internal fun refreshLikedAndFollowedIds() =
        likedAndFollowedIdsViewModel.getAllLikedAndFollowedIds()

    /**
     * Pops the back stack down to each of the four start destinations without removing them;
     * popBackStack returns false and leaves the stack alone for an id that is not on it. Run
     * before every tab switch so a tab starts from a shallow stack.
     */
    private fun disableNavigationDestinations(controller: NavController) {
        controller.popBackStack(GraphIds.startDestination, false)
        controller.popBackStack(ScreenIds.startDestination, false)
        controller.popBackStack(ViewIds.startDestination, false)
        controller.popBackStack(ActionIds.startDestination, false)
    }

    // handling deep linking
    private fun handleDeepLinkIntent(intent: Intent) {
        // The failure listener is registered with this activity, so the Task API drops it when the
        // activity stops; the success listener is not tied to the lifecycle.
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener { data ->
                processDeepLink(data)
            }
            .addOnFailureListener(this) { e ->
                onDeepLinkFailure(e)
            }
    }

    /**
     * A null result means the intent carried no dynamic link. The branches test the link path
     * case-insensitively as substrings in a fixed order and the first hit wins, e.g.
     * "/video-artist" goes to the video branch, never to the artist one.
     */
    private fun processDeepLink(data: PendingDynamicLinkData?) {
        if (data == null) return

        val deepLink: Uri? = data.link

        val path = deepLink?.path.orEmpty()
        if (path.contains("content", true)) {
            // A missing or non-numeric "id" parameter ends the handling here with no action. The
            // same applies to the album, playlist and artist branches.
            val contentId =
                deepLink
                    ?.getQueryParameter("id")
                    ?.toLongOrNull() ?: return

            // Builds a minimal Content with only the id and type "FULLTRACK", queued alone.
            val song = Content(contentId = contentId, type = "FULLTRACK")
            playMusic(song.contentId, listOf(song))
        } else if (path.contains("video", true)) {
            val contentId =
                deepLink
                    ?.getQueryParameter("id")
                    ?.toLongOrNull() ?: return

            // Both values come from the same "id" parameter, so "?id=42" gives contentId 42 and
            // videoId 42.
            val videoId =
                deepLink
                    ?.getQueryParameter("id")
                    ?.toLongOrNull() ?: return

            // Type "VIDEO" is one of the types playVideo keeps when it filters the list.
            val video = Content(contentId = contentId, type = "VIDEO", videoId = videoId)
            playVideo(video, listOf(video))
        } else if (path.contains("login", true)) {
            // Logged out: open AuthActivity, and a successful login restarts the dashboard. Logged
            // in but not subscribed: onUpdate switches tabs at once. Logged in and subscribed:
            // nothing happens.
            if (!userDetailsViewModel.isUserLoggedIn()) {
                val intent = Intent(this, AuthActivity::class.java)
                authLauncher.launch(intent)
            } else if (!userDetailsViewModel.isUserSubscribed()) {
                onUpdate()
            }
        } else if (path.contains("subscribe", true)) {
            if (!userDetailsViewModel.isUserLoggedIn()) {
                // Unlike the login branch, this carries the intent across the restart, so the new
                // instance also calls onUpdate if the user is still not subscribed.
                navigateAfterLogin = true
                val intent = Intent(this, AuthActivity::class.java)
                authLauncher.launch(intent)
            } else if (!userDetailsViewModel.isUserSubscribed()) {
                onUpdate()
            }
        } else if (path.contains("album", true)) {
            val albumId =
                deepLink
                    ?.getQueryParameter("id")
                    ?.toLongOrNull() ?: return

            navigateToAlbum(albumId)
        } else if (path.contains("playlist", true)) {
            val playlistId =
                deepLink
                    ?.getQueryParameter("id")
                    ?.toLongOrNull() ?: return

            navigateToPlaylist(playlistId)
        } else if (path.contains("artist", true)) {
            val artistId =
                deepLink
                    ?.getQueryParameter("id")
                    ?.toLongOrNull() ?: return

            navigateToArtist(artistId)
        }
    }

    private fun onDeepLinkFailure(e: Exception) {
    }

    private fun navigateToPlaylist(playlistId: Long) {
        val action = NavigationActions.actionToPlayListDetails()
        // The generated args bundle is merged into the action's default arguments before
        // navigating; navigateToAlbum and navigateToArtist do the same.
        action.arguments.putAll(PlayListDetailsFragmentArgs(playlistId).toBundle())
        binding.primaryFragmentContainer.findNavController().navigateSafely(action)
    }

    private fun navigateToAlbum(albumId: Long) {
        val action = NavigationActions.actionToAlbumDetails()
        action.arguments.putAll(AlbumDetailsFragmentArgs(albumId).toBundle())
        binding.primaryFragmentContainer.findNavController().navigateSafely(action)
    }

    // handling notifications
    private fun handleNotificationIntent(intent: Intent?) {
        if (intent == null) return
        // A missing or unrecognized type matches no branch and nothing happens.
        when (intent.getStringExtra("extraNotificationType")) {
            "artist" -> {
                // A missing id extra defaults to 0, and navigation still goes ahead with id 0; the
                // playlist, album and content branches do the same.
                val artistId =
                    intent.getLongExtra(
                        "extraNotificationId",
                        0
                    )
                navigateToArtist(artistId)
            }
            "playlist" -> {
                val playlistId = intent.getLongExtra("extraNotificationId", 0)
                navigateToPlaylist(playlistId)
            }
            "album" -> {
                val albumId = intent.getLongExtra("extraNotificationId", 0)
                navigateToAlbum(albumId)
            }
            "content" -> {
                val contentId = intent.getLongExtra("extraNotificationId", 0)
                val song = Content(contentId = contentId,type = "FULLTRACK")
                playMusic(song.contentId, listOf(song))
            }
            "webURL" -> {
                val openURL = Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("extraNotificationId")))
                // If no app can handle the VIEW intent, startActivity throws
                // ActivityNotFoundException, and the catch keeps the dashboard running.
                try {
                    startActivity(openURL)
                } catch (e: Exception) {
                }
            }
        }
    }

    private val chooseArtistLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onChooseArtistResult(result)
        }

    /**
     * On an OK result it calls expire, refreshes liked ids and re-requests Home, Playlist and
     * Radio content, each with the same first argument true. If the user still likes no artists,
     * the refreshed ids can open the picker again.
     */
    private fun onChooseArtistResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        expireViewModel.expire()
        refreshLikedAndFollowedIds()
        homeContentViewModel.getHomeContent(true, ContentType.Home)
        homeContentViewModel.getHomeContent(true, ContentType.Playlist)
        homeContentViewModel.getHomeContent(true, ContentType.Radio)
    }

    private fun setObservers() {

        // Each emitted flag builds a fresh controller with the downloaded-update snackbar as its
        // callback and starts a check, replacing any earlier controller.
        collectLatestLifeCycleFlow(forceUpdateViewModel.shouldForceUpdate) { shouldForceUpdate ->
            inAppUpdate =
                AppUpdateController(
                    this@DashboardActivity,
                    { showUpdateDownloadedSnackbar() },
                    shouldForceUpdate
                )
            inAppUpdate.checkForUpdate()
        }

        // Only Success results act. With no liked artists, a first-time unsubscribed user is sent
        // to the subscription tab; anyone else gets the artist picker. The first-time flag is
        // cleared only once the list is non-empty, so a first-time user who skips subscribing is
        // sent to that tab again on later refreshes.
        collectLatestLifeCycleFlow(likedAndFollowedIdsViewModel.state) { result ->
            if (result is UiResult.Success) {
                if (result.data.likedArtistIds.isEmpty()) {
                    if (userDetailsViewModel.isFirstTimeUser() && !userDetailsViewModel.isUserSubscribed()) {
                        // ask subscription
                        binding.bottomNavigation.selectedItemId = DashboardIds.subscriptionTab
                    } else {
                        val intent =
                            Intent(
                                this@DashboardActivity,
                                ChooseArtistActivity::class.java
                            )
                        chooseArtistLauncher.launch(intent)
                    }
                } else {
                    userDetailsViewModel.setFirstTimeUser(false)
                }
            }
        }

        collectLatestLifeCycleFlow(userSubscriptionStatusViewModel.state) { result ->
            if (result is UiResult.Success) {
                val isSubscribed = result.data.isActive
                if (isSubscribed) {
                    // Menu.removeItem does nothing when the id is absent, so repeated active
                    // results are harmless.
                    binding.bottomNavigation.menu.removeItem(DashboardIds.subscriptionTab)
                } else {
                    // The findItem check keeps repeated inactive results from adding duplicate
                    // tabs. A new item gets the same guest click handler that
                    // setUpBottomNavigationViewWithNavGraph installs.
                    if (binding.bottomNavigation.menu.findItem(DashboardIds.subscriptionTab) == null) {
                        val item =
                            binding.bottomNavigation.menu.add(
                                0,
                                DashboardIds.subscriptionTab,
                                0,
                                getString(StringRes.subscriptionTabTitle)
                            )
                        item.setIcon(DrawableRes.subscriptionTabIcon)
                        binding.bottomNavigation.menu.findItem(DashboardIds.subscriptionTab)?.setOnMenuItemClickListener { menuItem ->
                            onAccountMenuItemClick(menuItem)
                        }
                    }
                }

                binding.bottomNavigation.selectedItemId = DashboardIds.homeTab

                // If a MessageDialog is on screen, the refresh, and whatever the liked-ids
                // observer then does with its result, waits until that dialog is dismissed.
                val fragment =
                    supportFragmentManager.findFragmentByTag(MessageDialog::class.java.name)
                if (fragment is MessageDialog) {
                    fragment.setOnDismissCallback {
                        refreshLikedAndFollowedIds()
                    }
                } else {
                    refreshLikedAndFollowedIds()
                }
            }
        }
    }

    private fun setUpBottomNavigationViewWithNavGraph() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(
                binding.primaryFragmentContainer.id
            ) as NavHostFragment
        val navController = navHostFragment.navController

        // setupWithNavController installs its own item-selected listener; the next call replaces
        // it, so navigation for tab taps goes through onBottomNavItemSelected.
        binding.bottomNavigation.setupWithNavController(navController)
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            onBottomNavItemSelected(navController, item)
        }
        // Only a subscription tab already in the inflated menu gets the handler here; tabs added
        // later get it in the subscription-status observer.
        binding.bottomNavigation.menu.findItem(DashboardIds.subscriptionTab)
            ?.setOnMenuItemClickListener { item ->
            onAccountMenuItemClick(item)
        }
        navController.addOnDestinationChangedListener { _, _, _ ->
            onNavDestinationChanged()
        }
    }

    private fun onNavDestinationChanged() {
        musicPlayerFragment?.minimizePlayer()
        videoPlayerFragment?.minimizePlayer()
    }

    /**
     * Both players collapse before navigating. The Boolean from NavigationUI decides whether the
     * tapped item is shown as selected.
     */
    private fun onBottomNavItemSelected(navController: NavController, item: MenuItem): Boolean {
        disableNavigationDestinations(navController)
        musicPlayerFragment?.minimizePlayer()
        videoPlayerFragment?.minimizePlayer()
        return NavigationUI.onNavDestinationSelected(item, navController)
    }

    // guests get the subscription sheet, which leads to the login screen
    private fun onAccountMenuItemClick(item: MenuItem): Boolean {

        // A menu item click listener runs before the bar's selection handling. Returning false
        // lets a logged-in user switch to the tab normally; returning true consumes a guest's tap
        // so the sheet opens instead of the tab.
        if (userDetailsViewModel.isUserLoggedIn()) {
            return false
        } else {
            showDiscoveredSubscriptionSheet {
                val intent = Intent(this, AuthActivity::class.java)
                authLauncher.launch(intent)
            }
            return true
        }
    }

    /**
     * Animates the primary container back to full height, giving back the space
     * showVideoPlayerFragment reserved for the player.
     */
    override fun closeVideoPlayer() {
        TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
        (binding.primaryFragmentContainer.layoutParams as ConstraintLayout.LayoutParams)
            .bottomMargin = 0
        videoPlayerFragment = null
    }

    /**
     * Unbinds first so a running service is no longer bound. The layout change waits until the
     * activity is resumed. Clearing the reference lets showMusicPlayerFragment create a new
     * fragment later, since it needs both the reference and the tagged fragment to be absent.
     */
    override fun closeMusicPlayer() {
        if (serviceBound) {
            unbindService(connection)
            serviceBound = false
        }

        doWhenResumed {
            TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
            (binding.primaryFragmentContainer.layoutParams as ConstraintLayout.LayoutParams)
                .bottomMargin = 0
        }

        musicPlayerFragment = null
    }

    override fun playVideo(song: Content, songList: List<Content>) {
        // Returns only when a music fragment exists and reports that its service is not playing;
        // with no music fragment the call goes on.
        if (musicPlayerFragment?.isServicePlaying() == false) return

        if (internetUtils.isInternetAvailable()) {
            // keep only video items
            val videoList = ArrayList<Content>()

            songList.forEach { content ->
                if (content.videoId != 0L || content.type.equals("VIDEO", true) || content.type.equals("STREAM_URL_VIDEO", true)) {
                    videoList.add(content)
                }
            }

            showVideoPlayerFragment(song, videoList)
        } else {
            showNoInternetSnackbar()
        }
    }

    override fun playMusic(songId: Long, songList: List<Content>) {
        if (!internetUtils.isInternetAvailable()) {
            showNoInternetSnackbar()
            return
        }

        // The queue is handed to the view model before the service is started or bound.
        nowPlayingViewModel.play(songId, songList)

        // The service is started only when it is not already running, and bound whenever it is
        // not bound yet (a running service may have been unbound by closeMusicPlayer).
        val serviceIntent = Intent(this, GarnezoMusicPlayerService::class.java)
        if (!isServiceRunning(GarnezoMusicPlayerService::class.java)) {
            startService(serviceIntent)
        }
        if (!serviceBound) {
            bindService(serviceIntent, connection, BIND_AUTO_CREATE)
        }
    }

    override fun onUpdate() {
        binding.bottomNavigation.selectedItemId = ActionIds.home
    }

    private val connection =
        object : ServiceConnection {
            // Only a binder from this service class is cast and stored. The fragment is shown once
            // the activity is resumed, since committing a fragment transaction after state is
            // saved throws IllegalStateException.
            override fun onServiceConnected(
                className: ComponentName,
                service: IBinder
            ) {
                if (className.className == GarnezoMusicPlayerService::class.java.name) {
                    serviceBound = true
                    binder = service as GarnezoMusicPlayerService.LocalBinder

                    doWhenResumed {
                        showMusicPlayerFragment()
                    }
                }
            }

            // Called when the service's process is lost; the stored binder is kept, and only the
            // flag changes.
            override fun onServiceDisconnected(name: ComponentName) {
                serviceBound = false
            }
        }

    override fun navigateToArtist(artistId: Long) {
        val action = NavigationActions.actionToArtistDetails()
        action.arguments.putAll(ArtistDetailsFragmentArgs(artistId).toBundle())
        binding.primaryFragmentContainer.findNavController().navigateSafely(action)
    }

    /**
     * Scans the running services and matches by class name. Since API 26 this call lists only the
     * caller's own services, which still includes this app's player service.
     */
    private fun isServiceRunning(serviceClass: Class<*>): Boolean {
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * The layout must be set before navigation setup, which looks up the NavHostFragment in the
     * primary container. Observers are registered before the subscription check and the
     * force-update request, whose results they handle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MainLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpBottomNavigationViewWithNavGraph()

        updateLoginViewModel.updateLastLoginWithHECheck()

        fcmViewModel.getFcmToken()

        setObservers()

        userSubscriptionStatusViewModel.checkUserSubscriptionStatus()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        // A notification launch skips dynamic link resolution so only one of the two routes acts
        // on it; it is handled further down. The "navigation" extra is the one onAuthResult adds
        // before restarting.
        if (!intent.hasExtra("extraNotificationType")) {
            handleDeepLinkIntent(intent)
        }

        if (intent.getBooleanExtra("navigation", false)) {
            if (!userDetailsViewModel.isUserSubscribed()) onUpdate()
        }

        if (intent.hasExtra("extraNotificationType")) {
            handleNotificationIntent(intent)
        }

        registerOnBackPress()
        forceUpdateViewModel.getShouldForceUpdate()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only dynamic links are resolved for a new intent; notification extras that come in this
        // way are not routed.
        handleDeepLinkIntent(intent)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // A result matching these codes starts a new check on the current update controller.
        super.onActivityResult(requestCode, resultCode, data)
        // in-app update flow result
        if (requestCode == 200 &&
            (resultCode == 0 || resultCode == 1)
        ) {
            inAppUpdate.checkForUpdate()
        }
    }

    override fun onResume() {
        super.onResume()
        // The controller exists only after shouldForceUpdate has emitted once.
        if (::inAppUpdate.isInitialized) {
            inAppUpdate.checkDownloadedUpdate()
        }
    }

    override fun onStart() {
        super.onStart()
        // Rebinds when the service outlived the activity's previous stop; the connection callback
        // then shows the player if it is not already there.
        if (isServiceRunning(GarnezoMusicPlayerService::class.java)) {
            val i = Intent(this, GarnezoMusicPlayerService::class.java)
            bindService(i, connection, BIND_AUTO_CREATE)
        }
    }

    override fun onStop() {
        // Both checks are needed: the flag says a connection exists, and binder is lateinit until
        // onServiceConnected runs.
        if (serviceBound) {
            if (::binder.isInitialized) {
                binder.getService().stopForegroundServiceIfRequired()
            }
        }
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (serviceBound) {
            unbindService(connection)
            serviceBound = false
        }
    }

    internal fun showUpdateDownloadedSnackbar() {
        // LENGTH_INDEFINITE keeps the bar up until it is dismissed or its action is tapped.
        val snackBar =
            Snackbar.make(
                binding.root,
                "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE
            )
        snackBar.setAction("INSTALL") { view ->
            onUpdateSnackbarInstallClick(view)
        }
        snackBar.setActionTextColor(ContextCompat.getColor(snackBar.context, ColorRes.snackbarActionColor))
        snackBar.show()
    }

    private fun onUpdateSnackbarInstallClick(view: View?) = inAppUpdate.release()

    private fun registerOnBackPress() {
        // Captured by the callback lambda, so it keeps the last press time across presses. From 0,
        // a press at 10000 ms shows the toast and stores 10000; another at 11500 ms (1500 apart)
        // finishes; one at 13000 ms (3000 apart) shows the toast again.
        var lastBackPressedTime = 0L

        val onBackPressedCallback =
            onBackPressedDispatcher.addCallback(this) {
                val navHostFragment =
                    supportFragmentManager.findFragmentById(
                        binding.primaryFragmentContainer.id
                    ) as NavHostFragment

                // While fragments sit on the nav host's back stack, the callback disables itself
                // and re-dispatches the press so the default handling pops the stack.
                if (navHostFragment.childFragmentManager.backStackEntryCount != 0) {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                } else {
                    val currentTimeMillis = System.currentTimeMillis()

                    if (currentTimeMillis - lastBackPressedTime > 2000) {
                        Toast
                            .makeText(applicationContext, getString(StringRes.pressBackAgainToExit), Toast.LENGTH_SHORT)
                            .show()
                        lastBackPressedTime = currentTimeMillis
                    } else {
                        finish()
                    }
                }
            }

        val navHostFragment =
            supportFragmentManager.findFragmentById(
                binding.primaryFragmentContainer.id
            ) as NavHostFragment

        // Turns the callback back on whenever the nav host's back stack returns to empty, after it
        // disabled itself for a pop.
        navHostFragment.childFragmentManager.addOnBackStackChangedListener {
            updateBackCallback(onBackPressedCallback, navHostFragment)
        }
    }

    private fun updateBackCallback(
        onBackPressedCallback: OnBackPressedCallback,
        navHostFragment: NavHostFragment
    ) {
        onBackPressedCallback.isEnabled = navHostFragment.childFragmentManager.backStackEntryCount == 0
    }

    internal fun showMusicPlayerFragment() {
        // Only one player is shown at a time, so the video player is closed first.
        videoPlayerFragment?.closePlayer()

        // Checking both the tag and the reference stops a second instance, e.g. when onStart
        // rebinds to a service whose player is already on screen.
        if (supportFragmentManager.findFragmentByTag(MusicPlayerFragment::class.java.name) == null &&
            musicPlayerFragment == null
        ) {
            musicPlayerFragment = MusicPlayerFragment()

            val bundle = Bundle()
            // Requires binder to be set; it is, because the only call in this activity comes from
            // onServiceConnected after the assignment.
            bundle.putBinder("serviceBinder", binder)
            musicPlayerFragment?.arguments = bundle
            TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
            supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
                replace(binding.secondaryFragmentContainer.id, musicPlayerFragment!!, MusicPlayerFragment::class.java.name)
                commit()
            }

            // Reserves playerHeight at the bottom of the primary container so the player does not
            // cover its content; the close callbacks set it back to 0.
            with(binding.primaryFragmentContainer.layoutParams as ConstraintLayout.LayoutParams) {
                bottomMargin = resources.getDimension(DimenResources.playerHeight).toInt()
            }
        }
    }

    private fun showVideoPlayerFragment(
        content: Content,
        songList: List<Content>
    ) {
        musicPlayerFragment?.closePlayer()

        // A video player already found by tag gets the new content and list through play instead
        // of being recreated.
        if (supportFragmentManager.findFragmentByTag(VideoPlayerFragment::class.java.name) == null) {
            videoPlayerFragment = VideoPlayerFragment()

            val bundle = Bundle()
            bundle.putParcelable("currentSong", content)
            // Bundle needs an ArrayList, so the list is copied into one; Content must therefore be
            // Parcelable, as putParcelable also requires.
            bundle.putParcelableArrayList(
                "songList",
                ArrayList(songList)
            )
            videoPlayerFragment?.arguments = bundle

            TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
            supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
                replace(
                    binding.secondaryFragmentContainer.id,
                    videoPlayerFragment!!,
                    VideoPlayerFragment::class.java.name
                )
                commit()
            }

            with(binding.primaryFragmentContainer.layoutParams as ConstraintLayout.LayoutParams) {
                bottomMargin = resources.getDimension(DimenResources.playerHeight).toInt()
            }
        } else {
            videoPlayerFragment?.play(content, songList)
        }
    }
}
