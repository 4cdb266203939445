/*
 * Contract for liking and unliking a playlist. Both calls take the matching use-case request and
 * return a Flow of FavoriteResponse for the caller to collect.
 */
package app.favorite;

import app.favorites.FavoriteResponse;

import com.dornenix.domain_favorite.usecase.LikePlaylistUseCase;
import com.dornenix.domain_favorite.usecase.UnlikePlaylistUseCase;

public interface LikePlaylistSource {
    kotlinx.coroutines.flow.Flow<FavoriteResponse> likePlaylist(LikePlaylistUseCase.LikePlaylistRequest request);

    kotlinx.coroutines.flow.Flow<FavoriteResponse> unlikePlaylist(UnlikePlaylistUseCase.UnlikePlaylistRequest request);
}
