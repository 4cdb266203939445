/*
 * Unwraps the unlike-playlist result into the shared FavoriteResponse type; map hands back
 * getUnlikePlaylistResponse as it is given.
 */
package app.mapper;

import app.core.mapping.ResultConverter;
import app.favorites.FavoriteResponse;

import com.dornenix.domain_favorite.usecase.UnlikePlaylistUseCase;

public final class UnlikePlaylistMapper extends ResultConverter<UnlikePlaylistUseCase.UnlikePlaylistResponse, FavoriteResponse> {
    @Override
    protected FavoriteResponse map(UnlikePlaylistUseCase.UnlikePlaylistResponse data) {
        return data.getUnlikePlaylistResponse();
    }
}
