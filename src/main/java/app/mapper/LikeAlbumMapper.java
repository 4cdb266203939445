/*
 * Unwraps the like-album result into a FavoriteResponse by returning getLikeAlbumResponse from map
 * without change.
 */
package app.mapper;

import app.core.mapping.ResultConverter;
import app.favorites.FavoriteResponse;

import com.dornenix.domain_favorite.usecase.LikeAlbumUseCase;

public final class LikeAlbumMapper extends ResultConverter<LikeAlbumUseCase.LikeAlbumResponse, FavoriteResponse> {
    @Override
    protected FavoriteResponse map(LikeAlbumUseCase.LikeAlbumResponse data) {
        return data.getLikeAlbumResponse();
    }
}
