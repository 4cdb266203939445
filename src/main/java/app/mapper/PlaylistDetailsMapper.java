/*
 * Turns a playlist-details response into one Content; map returns getDetails of
 * GetPlaylistDetailsUseCase.Response without change.
 */
package app.mapper;

import app.core.mapping.ResultConverter;

import com.dornenix.domain_contentdetails.usecase.GetPlaylistDetailsUseCase;
import com.dornenix.domain_musicplayer.entitity.content.Content;

public final class PlaylistDetailsMapper extends ResultConverter<GetPlaylistDetailsUseCase.Response, Content> {
    @Override
    protected Content map(GetPlaylistDetailsUseCase.Response data) {
        return data.getDetails();
    }
}
