/*
 * Reads a user's like status from the local store only, by taking the first value of the local
 * favorites flow for that user.
 */
package favorites;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.coroutines.Continuation;

import app.favorites.FavoriteResponse;

import app.favorite.SongLikeStatusSource;

import kotlin.jvm.internal.Intrinsics;

import app.playlists.LocalLikeContentSource;

public final class LocalLikedRepository implements SongLikeStatusSource {
  private final LocalLikeContentSource localDataSource;

  public LocalLikedRepository(LocalLikeContentSource localDataSource) {
    Intrinsics.checkNotNullParameter(localDataSource, "localDataSource");
    this.localDataSource = localDataSource;
  }

  @Override
  public Object getLikeStatus(String userId, Continuation<? super FavoriteResponse> continuation) {
    // first suspends until the flow emits once and then cancels it; an empty flow makes it throw
    // NoSuchElementException.
    return FlowKt.first(this.localDataSource.getDormeTor(userId), continuation);
  }
}
