/*
 * Gson TypeToken that keeps the generic type ArrayList<MusicPlaybackTrack> for deserializing track
 * lists.
 */
package com.zallalor.timber.nowplaying

import com.google.gson.reflect.TypeToken
import com.zallalor.timber.helpers.MusicPlaybackTrack

class QueueTrackListToken : TypeToken<ArrayList<MusicPlaybackTrack>>()
