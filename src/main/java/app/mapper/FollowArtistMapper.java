/*
 * Unwraps the follow-artist result into a FavoriteResponse; map only returns
 * getFollowArtistResponse, so its value passes through untouched.
 */
package app.mapper;

import app.core.mapping.ResultConverter;
import app.favorites.FavoriteResponse;

import com.dornenix.domain_favorite.usecase.FollowArtistUseCase;

public final class FollowArtistMapper extends ResultConverter<FollowArtistUseCase.FollowArtistResponse, FavoriteResponse>  {
    @Override
    protected FavoriteResponse map(FollowArtistUseCase.FollowArtistResponse data) {
        return data.getFollowArtistResponse();
    }
}
