/*
 * Contract for liking and unliking an album. Each call takes the matching use-case request object
 * and returns a Flow of FavoriteResponse values.
 */
package app.favorite;

import app.favorites.FavoriteResponse;

import com.dornenix.domain_favorite.usecase.LikeAlbumUseCase;
import com.dornenix.domain_favorite.usecase.UnlikeAlbumUseCase;

public interface LikeAlbumSource {
    kotlinx.coroutines.flow.Flow<FavoriteResponse> likeAlbum(LikeAlbumUseCase.LikeAlbumRequest request);

    kotlinx.coroutines.flow.Flow<FavoriteResponse> unlikeAlbum(UnlikeAlbumUseCase.UnlikeAlbumRequest request);
}
