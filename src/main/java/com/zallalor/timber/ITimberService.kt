package com.zallalor.timber

import android.os.IBinder
import com.dornenix.presentation_musicplayer.service.GarnezoMusicPlayerService

/**
 * The bound music service as MusicPlayer sees it. Playback runs in the program's
 * GarnezoMusicPlayerService; Stub.asInterface turns the binder it returns from onBind into this.
 */
interface ITimberService {

    val service: GarnezoMusicPlayerService

    object Stub {
        /**
         * Null when the binder is not the music service's own.
         */
        fun asInterface(binder: IBinder?): ITimberService? {
            val local = binder as? GarnezoMusicPlayerService.LocalBinder ?: return null
            val bound = local.getService()
            return object : ITimberService {
                override val service: GarnezoMusicPlayerService = bound
            }
        }
    }
}
