/*
 * Binds an activity to the music playback service and relays the service's broadcasts to
 * registered MusicStateListener objects and RecyclerView adapters. It also shows or removes the
 * player fragment. onCreate binds and creates the PlaybackStatus receiver, onStart registers that
 * receiver for the service actions, onStop unregisters it, and onDestroy unbinds. Each broadcast
 * reaches PlaybackStatus.onReceive, which calls this activity's listener methods; those forward to
 * every entry in mMusicStateListener, and meta and play-state changes also refresh every adapter
 * in musicAdapters. When the service connects, checkIfAdsRunning decides whether the player
 * fragment is shown.
 */
package com.zallalor.timber.activities

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.media.AudioManager
import android.os.Bundle
import android.os.IBinder
import android.os.StrictMode
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import garnezo.music.R

import com.google.android.gms.ads.MobileAds
import com.zallalor.timber.ITimberService
import com.zallalor.timber.MusicPlayer
import com.zallalor.timber.listeners.MusicStateListener
import com.zallalor.timber.nowplaying.BaseNowplayingFragment
import com.zallalor.timber.nowplaying.Timber5
import com.zallalor.timber.utils.TimberUtils

import java.lang.ref.WeakReference

import tv.garnezo.music.FontConfigurationAppCompatActivity
import tv.garnezo.music.models.ContentDataDto
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import tv.garnezo.music.sharedprefs.SharedPref
import tv.garnezo.music.utils.GarnezoUtils

open class BaseActivity : FontConfigurationAppCompatActivity(), ServiceConnection, MusicStateListener {

    /**
     * Null until onCreate runs; registered in onStart and unregistered in onStop.
     */
    private var mPlaybackStatus: PlaybackStatus? = null
    /**
     * Held so the binding can be released in onDestroy, or swapped out in onResume.
     */
    private var mToken: MusicPlayer.ServiceToken? = null

    @Volatile
    private var musicAdapters = ArrayList<RecyclerView.Adapter<*>>()
    private val mMusicStateListener = ArrayList<MusicStateListener>()
    /**
     * When the current track's song carries an ad, the player fragment is forced visible and the
     * ad service is started with "LOAD_ADS_DIALOG". Otherwise the fragment follows
     * MusicPlayer.isPlaying().
     */
    private fun checkIfAdsRunning() {
        val track = MusicPlayer.getCurrentTrack()
        var ad: ContentDataDto? = null
        ad = track?.song;
        if (ad != null && GarnezoUtils.hasAd(ad)) {
            managePlayerFragment(true)
            GarnezoUtils.startAudioAdsService(this@BaseActivity, "LOAD_ADS_DIALOG", ad)
        } else
            managePlayerFragment(MusicPlayer.isPlaying())
    }
    /**
     * Adds a Timber5 only when playing and no player fragment exists, and removes the player only
     * when not playing and it is a BaseNowplayingFragment. For example, playing with a fragment
     * already present changes nothing.
     */
    private fun managePlayerFragment(isPlaying: Boolean) {
        if (isPlaying && FragmentUtil(this).getPlayerFragment() == null) {
            val timber5 = Timber5()
            val args = Bundle()
            // Exactly one flag is set: radio tracks get "isRadio", all other tracks get
            // "shouldMinimized".
            if (MusicPlayer.getCurrentTrack()?.mSourceType == TimberUtils.IdType.Radio)
                args.putBoolean("isRadio", true)
            else
                args.putBoolean("shouldMinimized", true)
            timber5.arguments = args
            FragmentUtil(this).gotoPlayerFragment(timber5)
        } else if (!isPlaying && FragmentUtil(this).getPlayerFragment() is BaseNowplayingFragment) {
            val playerFrag = FragmentUtil(this).getPlayerFragment()
            FragmentUtil(this).removePlayerFragment(playerFrag);
        }
    }
    /**
     * Forces a full rebind of each registered adapter; called from onMetaChanged and
     * onPlayStateChanged.
     */
    @Synchronized
    private fun notifyAdapters() {
        for (adapter in musicAdapters) {
            adapter.notifyDataSetChanged()
        }
    }

    fun addMusicAdapter(adapter: RecyclerView.Adapter<*>) {
        musicAdapters.add(adapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate, because Android only honours setTheme before
        // views are created.
        val theme = SharedPref.INSTANCE.get("AppLightTheme", false)

        if (theme)
            setTheme(R.style.FeedActivityThemeLight)

        super.onCreate(savedInstanceState)
        MobileAds.initialize(this) { }

        mToken = MusicPlayer.bindToService(applicationContext, this)

        // A builder with no options set installs a VM policy with every check disabled.
        val b = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(b.build())

        mPlaybackStatus = PlaybackStatus(this)
        volumeControlStream = AudioManager.STREAM_MUSIC
    }

    override fun onDestroy() {
        super.onDestroy()
        val token = mToken
        if (token != null) {
            MusicPlayer.unbindFromService(token)
            mToken = null
        }
        try {
            // The catch absorbs the IllegalArgumentException Android throws when the receiver was
            // already unregistered in onStop.
            unregisterReceiver(mPlaybackStatus)
        } catch (ignored: Throwable) {

        }

        mMusicStateListener.clear()
    }

    override fun onLastPlayedQueueLoaded() {
        mMusicStateListener
                .forEach { it.onLastPlayedQueueLoaded() }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // Listeners see loading as true only while playing, so a loadingstarted broadcast during
        // pause passes false.
        mMusicStateListener
                .forEach { mlistener -> mlistener.onLoadingChanged(isLoading && MusicPlayer.isPlaying()) }
    }

    override fun onMetaChanged() {
        mMusicStateListener
                .forEach { obj -> obj.onMetaChanged() }
        notifyAdapters()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Only refreshes adapters here; listeners are not told of play-state changes.
     */
    open fun onPlayStateChanged() {
        notifyAdapters()
    }

    override fun onPlaylistChanged() {
        mMusicStateListener
                .forEach { obj -> obj.onPlaylistChanged() }
    }

    override fun onResume() {
        // Rebinds when the shared service reference has been cleared. The new token is bound
        // before the old one is released. onMetaChanged then refreshes listeners and adapters.
        if (MusicPlayer.mService == null) {
            val oldToken = mToken
            mToken = MusicPlayer.bindToService(applicationContext, this)
            if (oldToken != null) {
                MusicPlayer.unbindFromService(oldToken)
            }
        }
        onMetaChanged()
        super.onResume()
    }

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        // MusicPlayer.mService is static state shared by all users of MusicPlayer. The ad check
        // reads the current track through it, so that check must come after this assignment.
        MusicPlayer.mService = ITimberService.Stub.asInterface(service)
        checkIfAdsRunning()
        onMetaChanged()
    }

    override fun onServiceDisconnected(name: ComponentName) {
        // Clearing this makes the next onResume rebind.
        MusicPlayer.mService = null
    }

    override fun onStart() {
        super.onStart()

        // Each action here has a matching branch in PlaybackStatus.onReceive.
        val filter = IntentFilter()
        filter.addAction("com.zallalor.timber.playstatechanged")
        filter.addAction("com.zallalor.timber.metachanged")
        filter.addAction("com.zallalor.timber.refresh")
        filter.addAction("com.zallalor.timber.playlistchanged")
        filter.addAction("com.zallalor.timber.trackerror")
        filter.addAction("com.zallalor.timber.loadingstarted")
        filter.addAction("com.zallalor.timber.loadingcompleted")
        filter.addAction("com.zallalor.timber.queueloaded")
        registerReceiver(mPlaybackStatus, filter)
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(mPlaybackStatus)
    }

    fun removeMusicAdapter(adapter: RecyclerView.Adapter<*>) {
        musicAdapters.remove(adapter)
    }

    /**
     * removes a music state listener
     *
     * @param listener The [com.zallalor.timber.listeners.MusicStateListener] to use
     */
    fun removeMusicStateListenerListener(listener: MusicStateListener?) {
        if (listener != null) {
            // ArrayList.remove drops only the first matching entry, so a listener added twice
            // stays registered once.
            mMusicStateListener.let { it.remove(listener) }
        }
    }

    override fun restartLoader() {
        mMusicStateListener
                .forEach { obj -> obj.restartLoader() }
    }

    /**
     * @param listener The [com.zallalor.timber.listeners.MusicStateListener] to use
     */
    fun setMusicStateListenerListener(listener: MusicStateListener?) {
        // Registering the activity itself would make its forwarding methods call themselves
        // endlessly, because onMetaChanged loops over the list that would contain it.
        if (listener === this) {
            throw UnsupportedOperationException("Override the method, don't add a listener")
        }

        if (listener != null) {
            // Duplicates are not filtered, so a listener added twice receives each callback twice.
            mMusicStateListener.let { it.add(listener) }
        }
    }

    inner class PlaybackStatus(activity: BaseActivity) : BroadcastReceiver() {

        /**
         * Once the activity is collected, get() returns null and onReceive ignores the broadcast.
         */
        private val mReference: WeakReference<BaseActivity> = WeakReference(activity)

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            val baseActivity = mReference.get()
            if (baseActivity != null && action != null) {
                // The playstatechanged branch calls the enclosing activity's onPlayStateChanged
                // directly, not the one reached through mReference. A trackerror toast appends the
                // "trackname" extra to the error text.
                when (action) {
                    "com.zallalor.timber.metachanged" -> baseActivity.onMetaChanged()
                    "com.zallalor.timber.playstatechanged" -> onPlayStateChanged()
                    "com.zallalor.timber.refresh" -> baseActivity.restartLoader()
                    "com.zallalor.timber.playlistchanged" -> baseActivity.onPlaylistChanged()
                    "com.zallalor.timber.loadingstarted" -> baseActivity.onLoadingChanged(true)
                    "com.zallalor.timber.loadingcompleted" -> baseActivity.onLoadingChanged(false)
                    "com.zallalor.timber.queueloaded" -> baseActivity.onLastPlayedQueueLoaded()
                    "com.zallalor.timber.trackerror" -> Toast.makeText(baseActivity, context.getString(R.string.error_playing_track) + " " + intent.getStringExtra("trackname"), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    companion object {
        private val TAG = "BaseActivity"
    }
}
