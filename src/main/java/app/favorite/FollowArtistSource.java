/*
 * Contract for following and unfollowing an artist. Both calls take the matching use-case request
 * and return a Flow of FavoriteResponse for the caller to collect.
 */
package app.favorite;

import app.favorites.FavoriteResponse;

import com.dornenix.domain_favorite.usecase.FollowArtistUseCase;
import com.dornenix.domain_favorite.usecase.UnfollowArtistUseCase;

public interface FollowArtistSource {
    kotlinx.coroutines.flow.Flow<FavoriteResponse> unfollowArtist(UnfollowArtistUseCase.Request request);

    kotlinx.coroutines.flow.Flow<FavoriteResponse> followArtist(FollowArtistUseCase.FollowArtistRequest request);
}
