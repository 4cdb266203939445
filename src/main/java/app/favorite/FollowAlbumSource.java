/*
 * Contract for following and unfollowing an album. Each call takes its own use-case request type
 * and answers with a Flow of FavoriteResponse values.
 */
package app.favorite;

import app.favorites.FavoriteResponse;

import com.dornenix.domain_favorite.usecase.FollowAlbumUseCase;
import com.dornenix.domain_favorite.usecase.UnfollowAlbumUseCase;

public interface FollowAlbumSource {
    kotlinx.coroutines.flow.Flow<FavoriteResponse> unfollowAlbum(UnfollowAlbumUseCase.Request request);

    kotlinx.coroutines.flow.Flow<FavoriteResponse> followAlbum(FollowAlbumUseCase.FollowAlbumRequest request);
}
