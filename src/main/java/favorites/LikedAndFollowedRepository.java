package favorites;

import com.raltevia.data_common.NetworkBoundResource;
import com.raltevia.data_common.XKt;
import com.dornenix.domain_favorite.usecase.GetAllLikedAndFollowedIdsUseCase;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import pm.Continuation;

import app.favorites.FavoriteResponse;

import app.favorite.LikedAndFollowedIdsSource;

import kotlin.jvm.internal.Intrinsics;

import yf.LocalLikeContentSource;

import app.favorite.api.LikedAndFollowedRemoteDataSource;

public final class LikedAndFollowedRepository implements LikedAndFollowedIdsSource {
  private final LikedAndFollowedRemoteDataSource remoteDataSource;
  private final LocalLikeContentSource localDataSource;

  public LikedAndFollowedRepository(LikedAndFollowedRemoteDataSource remoteDataSource,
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
    return new NetworkBoundResource<FavoriteResponse>() {
      @Override
      public Flow<FavoriteResponse> loadFromLocal() {
        return localDataSource.getAllLikedAndFollowedIds(request.getUserId());
      }

      @Override
      public Flow<FavoriteResponse> fetchFromNetwork() {
        return XKt.mapResult(
            remoteDataSource.getAllLikedAndFollowedIds(request));
      }

      @Override
      public Object saveCallResult(FavoriteResponse favoriteResponse,
          Continuation<? super Unit> continuation) {
        Object saveAllLikedAndFollowedIds =
            localDataSource.saveAllLikedAndFollowedIds(request.getUserId(), favoriteResponse, continuation);
        return saveAllLikedAndFollowedIds == IntrinsicsKt.c() ? saveAllLikedAndFollowedIds
            : Unit.a;
      }

      @Override
      public boolean shouldFetch(FavoriteResponse data) {
        return true;
      }
    }.asFlow();
  }
}
