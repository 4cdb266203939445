/*
 * Pulls an album's song list out of its response; map returns getAlbumSongs and narrows the
 * declared List<? extends Content> to List<Content>, which Java permits.
 */
package app.mapper;

import app.core.mapping.ResultConverter;

import com.dornenix.domain_contentdetails.usecase.GetAlbumSongsUseCase;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.List;

public final class AlbumSongsMapper extends ResultConverter<GetAlbumSongsUseCase.GetAlbumSongsResponse, List<? extends Content>> {
    @Override
    protected List<Content> map(GetAlbumSongsUseCase.GetAlbumSongsResponse data) {
        return data.getAlbumSongs();
    }
}
