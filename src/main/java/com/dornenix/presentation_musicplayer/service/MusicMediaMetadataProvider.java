package com.dornenix.presentation_musicplayer.service;

import android.support.v4.media.MediaMetadataCompat;

import com.google.android.exoplayer2.l1_2;

/**
 * Stateless singleton. Metadata is built by the service's static method for whichever player is
 * passed in.
 */
public final class MusicMediaMetadataProvider implements o5.a_2.h_2 {

    public static final MusicMediaMetadataProvider INSTANCE = new MusicMediaMetadataProvider();

    private MusicMediaMetadataProvider() {
    }

    @Override
    public boolean a(MediaMetadataCompat first, MediaMetadataCompat second) {
        // Comparison is delegated to the shared helper, with this provider passed along.
        return o5.b_2.a(this, first, second);
    }

    @Override
    public final MediaMetadataCompat b(l1_2 player) {
        return GarnezoMusicPlayerService.createMetadata(player);
    }
}
