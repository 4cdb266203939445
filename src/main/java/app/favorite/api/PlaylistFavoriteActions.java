/*
 * Contract for following and unfollowing a playlist; both methods take their own use-case request
 * type and return a Flow of Result-wrapped FavoriteResponse values.
 */
package app.favorite.api;

import app.favorites.FavoriteResponse;
import app.result.Result;
import com.dornenix.domain_favorite.usecase.FollowPlaylistUseCase;
import com.dornenix.domain_favorite.usecase.UnfollowPlaylistUseCase;
import kotlinx.coroutines.flow.Flow;

public interface PlaylistFavoriteActions {
    Flow<Result<FavoriteResponse>> unfollowPlaylist(UnfollowPlaylistUseCase.Request request);

    Flow<Result<FavoriteResponse>> followPlaylist(FollowPlaylistUseCase.FollowPlaylistRequest request);

}
