/*
 * Extracts the artists similar to a given one from their response; map returns getSimilarArtists,
 * narrowing the declared List<? extends Content> to List<Content>.
 */
package app.mapper;

import app.core.mapping.ResultConverter;

import com.dornenix.domain_contentdetails.usecase.GetSimilarArtistsUseCase;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.List;

public final class SimilarArtistsMapper extends ResultConverter<GetSimilarArtistsUseCase.SimilarArtistsResponse, List<? extends Content>> {
    @Override
    protected List<Content> map(GetSimilarArtistsUseCase.SimilarArtistsResponse data) {
        return data.getSimilarArtists();
    }
}
