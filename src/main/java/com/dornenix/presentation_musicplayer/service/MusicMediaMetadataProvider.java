/*
 * Shared MediaSessionConnector metadata provider that builds each player's metadata with
 * GarnezoMusicPlayerService.createMetadata.
 */
package com.dornenix.presentation_musicplayer.service;

import android.support.v4.media.MediaMetadataCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;

public final class MusicMediaMetadataProvider implements MediaSessionConnector.MediaMetadataProvider {

    public static final MusicMediaMetadataProvider INSTANCE = new MusicMediaMetadataProvider();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private MusicMediaMetadataProvider() {
    }

    @Override
    public boolean sameAs(MediaMetadataCompat first, MediaMetadataCompat second) {
        // Comparison is delegated to the interface's default.
        return MediaSessionConnector.MediaMetadataProvider.super.sameAs(first, second);
    }

    @Override
    public final MediaMetadataCompat getMetadata(Player player) {
        // Reads the player passed in on each call; nothing is cached in this class.
        return GarnezoMusicPlayerService.createMetadata(player);
    }
}
