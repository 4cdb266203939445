package app.playlists;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import app.coroutine.Continuation;

import app.favorites.FavoriteResponse;

/**
 * Tracks are stored per user id, and getPlaylistTracks emits FavoriteResponse items for that user.
 */
public interface LocalLikeContentSource {
    Object addTrack(String userId, FavoriteResponse track, Continuation<? super Unit> continuation);

    Flow<FavoriteResponse> getPlaylistTracks(String userId);
}
