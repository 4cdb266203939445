package com.zallalor.timber.helpers;

import com.zallalor.timber.utils.TimberUtils;

import tv.garnezo.music.models.ContentDataDto;

/**
 * One entry of the player's queue: the song and the kind of source it was queued from. Gson
 * writes the queue as a list of these (MusicPlayer.getPlayList).
 */
public class MusicPlaybackTrack {

    private ContentDataDto song;
    public TimberUtils.IdType mSourceType;

    public MusicPlaybackTrack(ContentDataDto song, TimberUtils.IdType sourceType) {
        this.song = song;
        this.mSourceType = sourceType;
    }

    public ContentDataDto getSong() {
        return song;
    }
}
