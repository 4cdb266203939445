/*
 * Contract for liking and unliking a playlist; both methods take their own use-case request type
 * and return a Flow of Result-wrapped FavoriteResponse values.
 */
package app.favorite.api;

import app.favorites.FavoriteResponse;
import app.result.Result;
import com.dornenix.domain_favorite.usecase.LikePlaylistUseCase;
import com.dornenix.domain_favorite.usecase.UnlikePlaylistUseCase;
import kotlinx.coroutines.flow.Flow;

public interface PlaylistLikeActions {
    Flow<Result<FavoriteResponse>> likePlaylist(LikePlaylistUseCase.LikePlaylistRequest request);

    Flow<Result<FavoriteResponse>> unlikePlaylist(UnlikePlaylistUseCase.UnlikePlaylistRequest request);
}
