/*
 * Unwraps the like-playlist result into the shared FavoriteResponse type; map simply returns
 * getLikePlaylistResponse as given.
 */
package app.mapper;

import app.core.mapping.ResultConverter;
import app.favorites.FavoriteResponse;

import com.dornenix.domain_favorite.usecase.LikePlaylistUseCase;

public final class LikePlaylistMapper extends ResultConverter<LikePlaylistUseCase.LikePlaylistResponse, FavoriteResponse> {
    @Override
    protected FavoriteResponse map(LikePlaylistUseCase.LikePlaylistResponse data) {
        return data.getLikePlaylistResponse();
    }
}
