/*
 * Suspending song like-status lookup. Its Object result is either a FavoriteResponse or the
 * coroutine suspension marker.
 */
package app.favorite;

import app.favorites.FavoriteResponse;

import kotlin.coroutines.Continuation;

public interface SongLikeStatusSource {
    Object getLikeStatus(String songId, Continuation<? super FavoriteResponse> continuation);
}
