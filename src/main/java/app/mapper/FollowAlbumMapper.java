/*
 * Unwraps the result of following an album into the shared FavoriteResponse type by returning
 * getFollowAlbumResponse from map, adding nothing.
 */
package app.mapper;

import app.core.mapping.ResultConverter;
import app.favorites.FavoriteResponse;

import com.dornenix.domain_favorite.usecase.FollowAlbumUseCase;

public final class FollowAlbumMapper extends ResultConverter<FollowAlbumUseCase.FollowAlbumResponse, FavoriteResponse> {
    @Override
    protected FavoriteResponse map(FollowAlbumUseCase.FollowAlbumResponse data) {
        return data.getFollowAlbumResponse();
    }
}
