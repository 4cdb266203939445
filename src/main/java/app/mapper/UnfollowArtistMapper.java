/*
 * Unwraps the unfollow-artist result into a FavoriteResponse; map returns
 * getUnfollowArtistResponse and adds nothing.
 */
package app.mapper;

import app.core.mapping.ResultConverter;
import app.favorites.FavoriteResponse;

import com.dornenix.domain_favorite.usecase.UnfollowArtistUseCase;

public final class UnfollowArtistMapper extends ResultConverter<UnfollowArtistUseCase.Response, FavoriteResponse> {
    @Override
    protected FavoriteResponse map(UnfollowArtistUseCase.Response data) {
        return data.getUnfollowArtistResponse();
    }
}
