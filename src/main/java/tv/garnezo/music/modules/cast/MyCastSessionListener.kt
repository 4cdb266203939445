package tv.garnezo.music.modules.cast

import com.google.android.gms.cast.framework.CastSession

/**
 * Cast session events as CastApplication passes them on to the screens that registered.
 */
interface MyCastSessionListener {
    fun onCastSessionConnected(castSession: CastSession)
    fun onCastSessionConnecting()
    fun onCastSessionDisconnected()
    fun onCastSessionDisconnecting()
}
