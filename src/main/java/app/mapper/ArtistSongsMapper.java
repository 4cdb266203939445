/*
 * Extracts an artist's song list from its response; map returns getSongList and narrows the
 * declared List<? extends Content> output to List<Content>.
 */
package app.mapper;

import app.core.mapping.ResultConverter;

import com.dornenix.domain_contentdetails.usecase.GetArtistSongsUseCase;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.List;

public final class ArtistSongsMapper extends ResultConverter<GetArtistSongsUseCase.ArtistSongsResponse, List<? extends Content>>  {
    @Override
    protected List<Content> map(GetArtistSongsUseCase.ArtistSongsResponse data) {
        return data.getSongList();
    }
}
