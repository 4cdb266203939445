/*
 * Extracts a playlist's songs from its response; map returns getPlaylistSongs, narrowing the
 * declared List<? extends Content> result to List<Content>.
 */
package app.mapper;

import app.core.mapping.ResultConverter;

import com.dornenix.domain_contentdetails.usecase.GetPlaylistSongsUseCase;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.List;

public final class PlaylistSongsMapper extends ResultConverter<GetPlaylistSongsUseCase.Response, List<? extends Content>> {
    @Override
    protected List<Content> map(GetPlaylistSongsUseCase.Response data) {
        return data.getPlaylistSongs();
    }
}
