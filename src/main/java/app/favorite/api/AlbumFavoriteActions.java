/*
 * Contract for following and unfollowing an album; each method takes its use-case request and
 * returns a Flow of Result-wrapped FavoriteResponse values.
 */
package app.favorite.api;

import app.favorites.FavoriteResponse;
import app.result.Result;
import com.dornenix.domain_favorite.usecase.FollowAlbumUseCase;
import com.dornenix.domain_favorite.usecase.UnfollowAlbumUseCase;
import kotlinx.coroutines.flow.Flow;

public interface AlbumFavoriteActions {
    Flow<Result<FavoriteResponse>> unfollowAlbum(UnfollowAlbumUseCase.Request request);

    Flow<Result<FavoriteResponse>> followAlbum(FollowAlbumUseCase.FollowAlbumRequest request);
}
