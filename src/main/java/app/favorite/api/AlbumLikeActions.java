/*
 * Contract for liking and unliking an album; each method takes the matching use-case request and
 * returns a Flow of Result-wrapped FavoriteResponse values.
 */
package app.favorite.api;

import app.favorites.FavoriteResponse;
import app.result.Result;
import com.dornenix.domain_favorite.usecase.LikeAlbumUseCase;
import com.dornenix.domain_favorite.usecase.UnlikeAlbumUseCase;
import kotlinx.coroutines.flow.Flow;

public interface AlbumLikeActions {
    Flow<Result<FavoriteResponse>> likeAlbum(LikeAlbumUseCase.LikeAlbumRequest request);

    Flow<Result<FavoriteResponse>> unlikeAlbum(UnlikeAlbumUseCase.UnlikeAlbumRequest request);
}
