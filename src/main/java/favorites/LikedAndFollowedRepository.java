/*
 * Serves a user's liked and followed ids as a network-bound resource: the local source is read for
 * the user id, the remote list is fetched and passed through mapResult, and each network result is
 * saved locally under the same user id. The order in which these hooks run is decided by
 * NetworkBoundResource.asFlow. Because shouldFetch answers true for any cached value, the stored
 * data never lets the resource skip the fetch.
 */
package favorites;

import com.raltevia.data_common.NetworkBoundResource;
import com.raltevia.data_common.XKt;
import com.dornenix.domain_favorite.usecase.GetAllLikedAndFollowedIdsUseCase;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.favorites.FavoriteResponse;

import app.favorite.LikedAndFollowedIdsSource;

import kotlin.jvm.internal.Intrinsics;

import app.playlists.LocalLikeContentSource;


public final class LikedAndFollowedRepository implements LikedAndFollowedIdsSource {
  private final app.favorite.api.LikedAndFollowedIdsSource remoteDataSource;
  private final LocalLikeContentSource localDataSource;

  public LikedAndFollowedRepository(app.favorite.api.LikedAndFollowedIdsSource remoteDataSource,
      LocalLikeContentSource localDataSource) {
    Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");
    Intrinsics.checkNotNullParameter(localDataSource, "localDataSource");
    this.remoteDataSource = remoteDataSource;
    this.localDataSource = localDataSource;
  }

  @Override
  public Flow<FavoriteResponse> getAllLikedAndFollowedIds(
      final GetAllLikedAndFollowedIdsUseCase.GetAllLikedAndFollowedIdsRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    // The anonymous resource captures request and both sources, so each call builds a new resource
    // bound to that one request.
    return new NetworkBoundResource<FavoriteResponse>() {
      @Override
      public Flow<FavoriteResponse> loadFromLocal() {
        return localDataSource.getDormeTor(request.getUserId());
      }

      @Override
      public Flow<FavoriteResponse> fetchFromNetwork() {
        return XKt.mapResult(
            remoteDataSource.getAllLikedAndFollowedIds(request));
      }

      @Override
      public Object saveCallResult(FavoriteResponse favoriteResponse,
          Continuation<? super Unit> continuation) {
        // The save is a suspend call: its coroutine-suspended marker is passed back unchanged so
        // the caller resumes later, and any other return is reported as Unit.
        Object saveAllLikedAndFollowedIds =
            localDataSource.saveFavorites(request.getUserId(), favoriteResponse, continuation);
        return saveAllLikedAndFollowedIds == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? saveAllLikedAndFollowedIds
            : Unit.INSTANCE;
      }

      @Override
      public boolean shouldFetch(FavoriteResponse data) {
        // Returns true whatever the local data is, including null or empty responses.
        return true;
      }
    }.asFlow();
  }
}
