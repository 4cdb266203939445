/*
 * Hosts the offline navigation screen and, on demand, a music player fragment tied to a background
 * playback service. playMusic saves the queue, starts the service if no running instance is found,
 * then binds. Once connected, the binder is kept and the player fragment is added in the second
 * container, with the first container's bottom margin raised to make room. onStart rebinds to a
 * service that is already running, onStop asks it to leave the foreground if required, and
 * closeMusicPlayer or onDestroy unbind. A back-press handler, enabled only while the navigation
 * back stack is empty, finishes the activity on a second press within two seconds.
 */
package com.dornenix.presentaion_mymusic.activity

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment
import com.raltevia.presentation_common.doWhenResumed
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.presentaion_mymusic.viewmodels.NowPlayingViewModel
import com.dornenix.presentation_musicplayer.fragments.MusicPlayerFragment
import com.dornenix.presentation_musicplayer.service.GarnezoMusicPlayerService
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import ue.StringRes
import app.callback.ArtistUpdateListener
import app.ui.binding6.FragmentContainersBinding
import callbacks.MusicPlayerCallbacks
import callbacks.VideoPlayerCallbacks
import zc.DimenResources

class OfflineActivity : BaseActivity(), MusicPlayerCallbacks, ArtistUpdateListener,
    VideoPlayerCallbacks {

    private lateinit var binding: FragmentContainersBinding
    private var musicPlayerFragment: MusicPlayerFragment? = null
    private lateinit var binder: GarnezoMusicPlayerService.LocalBinder
    /**
     * Guards every unbindService call, since unbinding a connection that is not bound throws
     * IllegalArgumentException.
     */
    private var bound: Boolean = false

    private val nowPlayingViewModel by viewModels<NowPlayingViewModel>()

    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // Only a connection to the music player service sets bound and stores the binder; any
            // other component is ignored.
            if (className.className == GarnezoMusicPlayerService::class.java.name) {
                bound = true
                binder = service as GarnezoMusicPlayerService.LocalBinder
                // The fragment is added inside doWhenResumed rather than directly, because this
                // callback can arrive while the activity is not resumed.
                doWhenResumed {
                    addMusicPlayerFragment()
                }
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            bound = false
        }
    }

    override fun closeVideoPlayer() {

    }

    override fun closeMusicPlayer() {
        // Unbinding alone does not stop a service that was started with startService, so playback
        // can outlive the player UI.
        if (bound) {
            unbindService(connection)
            bound = false
        }

        doWhenResumed {
            TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
            val param = binding.firstFragment.layoutParams as ConstraintLayout.LayoutParams
            param.bottomMargin = 0
        }
        // Clearing the reference lets addMusicPlayerFragment create a new player on the next
        // connection.
        musicPlayerFragment = null
    }

    override fun playMusic(id: Long, songList: List<Content>) {
        nowPlayingViewModel.saveNowPlayingTracks(id, songList)
        // Starting the service keeps it alive after unbind; binding is skipped while already
        // bound.
        val intent = Intent(this, GarnezoMusicPlayerService::class.java)
        // Starting the service only when no running instance is found avoids sending it repeated
        // start requests.
        if (!isServiceRunning(GarnezoMusicPlayerService::class.java)) {
            startService(intent)
        }
        if (!bound) {
            bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }
    }

    override fun playVideo(media: Content, songList: List<Content>) {

    }

    override fun onUpdate() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentContainersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        registerBackPressHandler()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (bound) {
            unbindService(connection)
            bound = false
        }
    }

    override fun onStart() {
        super.onStart()
        // Bind to the music player service if it is already running.
        if (isServiceRunning(GarnezoMusicPlayerService::class.java)) {
            // bound stays false until onServiceConnected runs, so the binder is not usable right
            // after this call.
            bindService(
                Intent(this, GarnezoMusicPlayerService::class.java), connection,
                Context.BIND_AUTO_CREATE
            )
        }
    }

    override fun onStop() {
        if (bound) {
            // binder is lateinit and is only assigned in onServiceConnected, so it is checked
            // before use.
            if (::binder.isInitialized) {
                binder.getService().stopForegroundServiceIfRequired()
            }
        }
        super.onStop()
    }

    override fun navigateToArtist(id: Long) {

    }

    @Suppress("DEPRECATION")
    private fun isServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE asks for every running service entry; a match is found by comparing fully
        // qualified class names.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.getName() == service.service.className) {
                return true
            }
        }
        return false
    }

    private fun addMusicPlayerFragment() {
        // The tag lookup catches a player fragment restored by the fragment manager after
        // recreation, while the field catches one added in this instance.
        if (supportFragmentManager.findFragmentByTag(MusicPlayerFragment::class.java.name) == null &&
            musicPlayerFragment == null
        ) {
            musicPlayerFragment = MusicPlayerFragment()
            val bundle = Bundle()
            // The service binder travels to the fragment in its arguments, so the fragment can
            // reach the service.
            bundle.putBinder("serviceBinder", binder)
            musicPlayerFragment?.arguments = bundle

            TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .add(
                    binding.secondFragment.id,
                    musicPlayerFragment!!,
                    MusicPlayerFragment::class.java.name
                )
                .commit()
            //--------- INVOKE PLAYER  ------------
            val param = binding.firstFragment.layoutParams as ConstraintLayout.LayoutParams
            // The margin is set right after commit; the fragment itself is attached later, because
            // commit runs asynchronously.
            param.bottomMargin = resources.getDimension(DimenResources.playerBottomMargin).toInt()
        }
    }

    private fun registerBackPressHandler() {
        // Captured by the callback lambda, so the last press time persists between presses for the
        // activity's lifetime.
        var lastBackPressTime = 0L

        val callback =
            onBackPressedDispatcher.addCallback(
                this
            ) {
                val now = System.currentTimeMillis()
                // Example: a press at 10000 ms shows the toast; a press at 11500 ms (gap 1500)
                // finishes; a press at 12500 ms (gap 2500) shows the toast again and resets the
                // time.
                if (now - lastBackPressTime > 2000) {
                    Toast.makeText(
                        applicationContext, getString(StringRes.backPressExitMessage),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    lastBackPressTime = now
                } else {
                    finish() // Exit app
                }
            }

        val navHostFragment =
            supportFragmentManager.findFragmentById(binding.firstFragment.id) as NavHostFragment
        // The callback starts enabled and is only re-evaluated when the navigation host's back
        // stack changes.
        navHostFragment.childFragmentManager.addOnBackStackChangedListener {
            updateBackPressEnabled(callback, navHostFragment)
        }
    }

    private fun updateBackPressEnabled(callback: OnBackPressedCallback, navHostFragment: NavHostFragment) {
        val backStackEntryCount = navHostFragment.childFragmentManager.backStackEntryCount
        // With entries on the stack the callback is disabled, so back presses reach the navigation
        // host and pop screens normally.
        callback.isEnabled = backStackEntryCount == 0
    }
}
