/*
 * Callback contract for loading, playlist, last-played queue and metadata changes.
 */
package com.zallalor.timber.listeners;

public interface MusicStateListener {
    void onLoadingChanged(boolean isLoading);
    void onPlaylistChanged();
    void onLastPlayedQueueLoaded();
    void restartLoader();
    void onMetaChanged();
}
