/*
 * Unwraps the unfollow-playlist result into the shared FavoriteResponse type by returning
 * getUnfollowPlaylistResponse from map.
 */
package app.mapper;

import app.core.mapping.ResultConverter;
import app.favorites.FavoriteResponse;

import com.dornenix.domain_favorite.usecase.UnfollowPlaylistUseCase;

public final class UnfollowPlaylistMapper extends ResultConverter<UnfollowPlaylistUseCase.Response, FavoriteResponse> {
    @Override
    protected FavoriteResponse map(UnfollowPlaylistUseCase.Response data) {
        return data.getUnfollowPlaylistResponse();
    }
}
