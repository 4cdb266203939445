/*
 * Unwraps the follow-playlist result into the shared FavoriteResponse type; map hands back
 * getFollowPlaylistResponse and does no other work.
 */
package app.mapper;

import app.core.mapping.ResultConverter;
import app.favorites.FavoriteResponse;

import com.dornenix.domain_favorite.usecase.FollowPlaylistUseCase;

public final class FollowPlaylistMapper extends ResultConverter<FollowPlaylistUseCase.FollowPlaylistResponse, FavoriteResponse> {
    @Override
    protected FavoriteResponse map(FollowPlaylistUseCase.FollowPlaylistResponse data) {
        return data.getFollowPlaylistResponse();
    }
}
