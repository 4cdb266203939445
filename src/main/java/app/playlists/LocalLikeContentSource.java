package app.playlists;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.favorites.FavoriteResponse;

/**
 * Tracks are stored per user id, and getDormeTor emits FavoriteResponse items for that user.
 */
public interface LocalLikeContentSource {
    Object saveFavorites(String userId, FavoriteResponse track, Continuation<? super Unit> continuation);

    Flow<FavoriteResponse> getDormeTor(String userId);
}
