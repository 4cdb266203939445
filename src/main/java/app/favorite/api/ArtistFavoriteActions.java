/*
 * Contract for following and unfollowing an artist; each operation takes its use-case request and
 * yields a Flow of Result-wrapped FavoriteResponse values.
 */
package app.favorite.api;

import app.favorites.FavoriteResponse;
import app.result.Result;
import com.dornenix.domain_favorite.usecase.FollowArtistUseCase;
import com.dornenix.domain_favorite.usecase.UnfollowArtistUseCase;
import kotlinx.coroutines.flow.Flow;

public interface ArtistFavoriteActions {
    Flow<Result<FavoriteResponse>> unfollowArtist(UnfollowArtistUseCase.Request request);

    Flow<Result<FavoriteResponse>> followArtist(FollowArtistUseCase.FollowArtistRequest request);
}
