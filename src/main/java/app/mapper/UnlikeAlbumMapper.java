/*
 * Unwraps the unlike-album result into the shared FavoriteResponse type; map returns
 * getUnlikeAlbumResponse without change.
 */
package app.mapper;

import app.core.mapping.ResultConverter;
import app.favorites.FavoriteResponse;

import com.dornenix.domain_favorite.usecase.UnlikeAlbumUseCase;

public final class UnlikeAlbumMapper extends ResultConverter<UnlikeAlbumUseCase.UnlikeAlbumResponse, FavoriteResponse> {
    @Override
    protected FavoriteResponse map(UnlikeAlbumUseCase.UnlikeAlbumResponse data) {
        return data.getUnlikeAlbumResponse();
    }
}
