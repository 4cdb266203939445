/*
 * Contract for following and unfollowing a playlist. Both calls take the matching use-case request
 * and return a Flow of FavoriteResponse for the caller to collect.
 */
package app.favorite;

import app.favorites.FavoriteResponse;

import com.dornenix.domain_favorite.usecase.FollowPlaylistUseCase;
import com.dornenix.domain_favorite.usecase.UnfollowPlaylistUseCase;

public interface FollowPlaylistSource {
    kotlinx.coroutines.flow.Flow<FavoriteResponse> unfollowPlaylist(UnfollowPlaylistUseCase.Request request);

    kotlinx.coroutines.flow.Flow<FavoriteResponse> followPlaylist(FollowPlaylistUseCase.FollowPlaylistRequest request);
}
