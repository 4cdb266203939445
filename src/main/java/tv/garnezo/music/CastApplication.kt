/*
 * Connects the Google Cast framework to the app's own cast callbacks. The application registers
 * itself with the CastContext and its SessionManager, turns framework session and cast-state
 * events into MyCast* callbacks, and passes each one to listener maps keyed by the registering
 * class's simple name. initCast must run before any session events arrive. It is gated by the cast
 * feature flag in ProfileSharedPref, and mIsCastInitialized makes repeat calls do nothing.
 * Progress updates are requested from the RemoteMediaClient at one-second intervals when the first
 * progress listener registers and again whenever a session connects.
 */
package tv.garnezo.music

import com.raltevia.garnezo.GarnezoApplication

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient

import tv.garnezo.music.modules.cast.MyCastDeviceStateListener
import tv.garnezo.music.modules.cast.MyCastProgressUpdateListener
import tv.garnezo.music.modules.cast.MyCastSessionListener
import tv.garnezo.music.modules.cast.MyRemoteMediaClientListener
import tv.garnezo.music.sharedprefs.ProfileSharedPref

abstract class CastApplication : GarnezoApplication(), SessionManagerListener<CastSession>, MyCastSessionListener, CastStateListener, MyCastDeviceStateListener, RemoteMediaClient.ProgressListener, MyCastProgressUpdateListener, MyRemoteMediaClientListener {

    private var mCastContext: CastContext? = null
    private var mCastSession: CastSession? = null
    private var mCastSessionManager: SessionManager? = null

    /**
     * Set only after a CastContext was obtained, so initCast can be retried if the feature was
     * off; releaseCast resets it.
     */
    private var mIsCastInitialized = false

    private val TAG = CastApplication::class.java.simpleName
    /**
     * Sentinel stored when no CastContext exists; releaseCast also writes it so the next real
     * state from onCastStateChanged is dispatched.
     */
    private val UNINITIALIZED_CAST_STATE = -1
    private val PROGRESS_UPDATE_DURATION = 1000L

    /**
     * Last cast state seen; onCastStateChanged uses it to drop repeats, and getCastState
     * overwrites it, which also suppresses a following callback carrying the same value.
     */
    private var mCurrentCastDeviceState = -1

    /**
     * Keyed by Class.simpleName, so registering again from a class with the same simple name
     * replaces the earlier listener, and removal goes by class rather than by instance.
     */
    private var myCastSessionListeners = mutableMapOf<String, MyCastSessionListener>()
    private var myCastDeviceStateListeners = mutableMapOf<String, MyCastDeviceStateListener>()
    private var myCastProgressUpdateListeners = mutableMapOf<String, MyCastProgressUpdateListener>()
    private var myRemoteMediaClientListeners = mutableMapOf<String, MyRemoteMediaClientListener>()

    /**
     * One shared instance so that registerCallback and unregisterCallback always refer to the same
     * object.
     */
    private val mRemoteMediaClientCallback = CastRemoteMediaClientCallback()

    fun <T> addCastDeviceStateListener(castDeviceStateListener: MyCastDeviceStateListener, clazz: Class<T>) {
        myCastDeviceStateListeners[clazz.simpleName] = castDeviceStateListener
    }

    fun <T> addCastProgressUpdateListener(myCastProgressUpdateListener: MyCastProgressUpdateListener, clazz: Class<T>) {
        // Only the first listener attaches this object to the client; removing before adding
        // prevents a double registration. Without a connected session nothing is attached here,
        // and onCastSessionConnected attaches it later.
        if (myCastProgressUpdateListeners.isEmpty()) {
            provideRemoteMediaClient()?.let {
                it.removeProgressListener(this)
                it.addProgressListener(this, PROGRESS_UPDATE_DURATION)
            }
        }
        myCastProgressUpdateListeners[clazz.simpleName] = myCastProgressUpdateListener
    }


    fun <T> addCastSessionListener(castSessionListener: MyCastSessionListener, clazz: Class<T>) {
        myCastSessionListeners[clazz.simpleName] = castSessionListener
    }

    fun <T> addRemoteMediaClientListener(myRemoteMediaClientListener: MyRemoteMediaClientListener, clazz: Class<T>) {
        myRemoteMediaClientListeners[clazz.simpleName] = myRemoteMediaClientListener
    }

    /**
     * Returns UNINITIALIZED_CAST_STATE while no CastContext has been obtained, for example before
     * initCast succeeds or when the feature is off.
     */
    fun getCastState(): Int {
        val state = mCastContext?.castState ?: UNINITIALIZED_CAST_STATE
        mCurrentCastDeviceState = state
        return state
    }

    fun initCast() {
        if (mIsCastInitialized) return
        // When the feature flag is off this yields null, and the initialized flag stays false.
        provideCastContext()?.let {
            mCastSessionManager = it.sessionManager
            mCastSessionManager?.let { castSessionManager ->
                castSessionManager.addSessionManagerListener(this, CastSession::class.java)
                // Picks up a session that is already current, so provideRemoteMediaClient works
                // before any session callback arrives.
                mCastSession = castSessionManager.currentCastSession
            }
            it.addCastStateListener(this)
            mIsCastInitialized = true
        }
    }

    override fun onCastDeviceAvailable() {
        myCastDeviceStateListeners.forEach { it.value.onCastDeviceAvailable() }
    }

    override fun onCastDeviceUnAvailable() {
        myCastDeviceStateListeners.forEach { it.value.onCastDeviceUnAvailable() }
    }

    override fun onCastProgressUpdated(progressMs: Long, durationMs: Long) {
        myCastProgressUpdateListeners.forEach { it.value.onCastProgressUpdated(progressMs, durationMs) }
    }

    /**
     * The session is stored before listeners run, so provideRemoteMediaClient inside them and
     * below sees the new session.
     */
    override fun onCastSessionConnected(castSession: CastSession) {
        mCastSession = castSession
        myCastSessionListeners.forEach { it.value.onCastSessionConnected(castSession) }
        provideRemoteMediaClient()?.let {
            it.registerCallback(mRemoteMediaClientCallback)
            // Both the start and resume paths reach here, so the old progress listener is removed
            // before it is added again.
            it.removeProgressListener(this)
            it.addProgressListener(this, PROGRESS_UPDATE_DURATION)
        }
    }

    override fun onCastSessionConnecting() {
        myCastSessionListeners.forEach { it.value.onCastSessionConnecting() }
    }

    override fun onCastSessionDisconnected() {
        myCastSessionListeners.forEach { it.value.onCastSessionDisconnected() }
    }

    override fun onCastSessionDisconnecting() {
        myCastSessionListeners.forEach { it.value.onCastSessionDisconnecting() }
        // mCastSession is kept, so provideRemoteMediaClient returns null afterwards only once that
        // session reports it is no longer connected.
        provideRemoteMediaClient()?.unregisterCallback(mRemoteMediaClientCallback)
    }

    /**
     * Only NO_DEVICES_AVAILABLE and NOT_CONNECTED produce events; other states update the cache
     * silently. For example, CONNECTED then NOT_CONNECTED fires onCastDeviceAvailable again, while
     * a repeated NOT_CONNECTED fires nothing.
     */
    override fun onCastStateChanged(castState: Int) {
        if (mCurrentCastDeviceState == castState) return
        when (castState) {
            CastState.NO_DEVICES_AVAILABLE -> onCastDeviceUnAvailable()
            CastState.NOT_CONNECTED -> onCastDeviceAvailable()
        }
        mCurrentCastDeviceState = castState
    }

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * The framework's progress callback is routed through onCastProgressUpdated so registered
     * listeners receive it.
     */
    override fun onProgressUpdated(progressMs: Long, durationMs: Long) {
        onCastProgressUpdated(progressMs, durationMs)
    }

    override fun onRemoteMediaClientStatusUpdate(playerState: Int) {
        myRemoteMediaClientListeners.forEach { it.value.onRemoteMediaClientStatusUpdate(playerState) }
    }

    /**
     * Ended, resume-failed and start-failed all map to a disconnect, and the error code is not
     * passed on.
     */
    override fun onSessionEnded(session: CastSession, error: Int) {
        onCastSessionDisconnected()
    }

    override fun onSessionEnding(session: CastSession) {
        onCastSessionDisconnecting()
    }

    override fun onSessionResumeFailed(session: CastSession, error: Int) {
        onCastSessionDisconnected()
    }

    override fun onSessionResumed(castSession: CastSession, wasSuspended: Boolean) {
        onCastSessionConnected(castSession)
    }

    override fun onSessionResuming(session: CastSession, sessionId: String) {
        onCastSessionConnecting()
    }

    override fun onSessionStartFailed(session: CastSession, error: Int) {
        onCastSessionDisconnected()
    }

    override fun onSessionStarted(castSession: CastSession, sessionId: String) {
        onCastSessionConnected(castSession)
    }

    override fun onSessionStarting(session: CastSession) {
        onCastSessionConnecting()
    }

    /**
     * Suspension produces no listener event and keeps mCastSession.
     */
    override fun onSessionSuspended(session: CastSession, reason: Int) {
    }

    /**
     * Each call fetches the shared instance again and overwrites mCastContext; when the flag is
     * off, the previously stored context is left in place.
     */
    fun provideCastContext(): CastContext? {
        return if (ProfileSharedPref.isCastFeatureAvailable()) {
            mCastContext = CastContext.getSharedInstance(this)
            mCastContext
        } else {
            null
        }
    }

    /**
     * Reads the manager's current session, which can differ from the cached mCastSession.
     */
    fun provideCastSession(): CastSession? {
        return mCastSessionManager?.currentCastSession
    }

    fun provideCastSessionManager(): SessionManager? {
        return mCastSessionManager
    }

    /**
     * Null when no session was ever stored or the stored one is not connected, so callers' ?.let
     * blocks do nothing.
     */
    fun provideRemoteMediaClient(): RemoteMediaClient? {
        val castSession = mCastSession ?: return null
        return if (castSession.isConnected) {
            castSession.remoteMediaClient
        } else {
            null
        }
    }

    /**
     * Progress and remote-media-client listener maps, and mCastSession, are left untouched here.
     */
    fun releaseCast() {
        mIsCastInitialized = false
        mCurrentCastDeviceState = UNINITIALIZED_CAST_STATE
        mCastContext?.removeCastStateListener(this)
        mCastContext?.sessionManager?.removeSessionManagerListener(this, CastSession::class.java)
        mCastContext = null
        myCastSessionListeners.clear()
        myCastDeviceStateListeners.clear()
    }

    fun <T> removeCastDeviceStateListener(clazz: Class<T>) {
        myCastDeviceStateListeners.remove(clazz.simpleName)
    }

    fun <T> removeCastProgressUpdateListener(clazz: Class<T>) {
        myCastProgressUpdateListeners.remove(clazz.simpleName)
        // Once the last progress listener leaves, this object is detached from the client.
        if (myCastProgressUpdateListeners.isEmpty()) {
            provideRemoteMediaClient()?.removeProgressListener(this)
        }
    }

    fun <T> removeCastSessionListener(clazz: Class<T>) {
        myCastSessionListeners.remove(clazz.simpleName)
    }

    fun <T> removeRemoteMediaClientListener(clazz: Class<T>) {
        myRemoteMediaClientListeners.remove(clazz.simpleName)
    }

    inner class CastRemoteMediaClientCallback : RemoteMediaClient.Callback() {

        private val TAG = CastRemoteMediaClientCallback::class.java.simpleName

        override fun onAdBreakStatusUpdated() {
            super.onAdBreakStatusUpdated()
        }

        override fun onMetadataUpdated() {
            super.onMetadataUpdated()
        }

        override fun onPreloadStatusUpdated() {
        }

        override fun onQueueStatusUpdated() {
        }

        override fun onSendingRemoteMediaRequest() {
            super.onSendingRemoteMediaRequest()
        }

        /**
         * Returns without notifying listeners when no connected client is available.
         */
        override fun onStatusUpdated() {
            val remoteMediaClient: RemoteMediaClient = provideRemoteMediaClient()
                    ?: return
            // Without a media status the player state is reported as 0
            val playerState = remoteMediaClient.mediaStatus?.playerState ?: 0
            onRemoteMediaClientStatusUpdate(playerState)
        }
    }
}
