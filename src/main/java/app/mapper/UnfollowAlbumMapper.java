/*
 * Unwraps the unfollow-album result into a FavoriteResponse by returning getUnfollowAlbumResponse
 * from map as is.
 */
package app.mapper;

import app.core.mapping.ResultConverter;
import app.favorites.FavoriteResponse;

import com.dornenix.domain_favorite.usecase.UnfollowAlbumUseCase;

public final class UnfollowAlbumMapper extends ResultConverter<UnfollowAlbumUseCase.Response, FavoriteResponse> {
    @Override
    protected FavoriteResponse map(UnfollowAlbumUseCase.Response data) {
        return data.getUnfollowAlbumResponse();
    }
}
