/*
 * Supplies the ResultConverter map step for artist search. After the null check on the response,
 * its Artist list is handed back directly as the converted result.
 */
package artistmapper;

import app.calbelia.Artist;
import app.core.mapping.ResultConverter;

import com.raltevia.domain_choose_artists.usecases.SearchArtistsUseCase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchArtistsMapper extends ResultConverter<SearchArtistsUseCase.SearchArtistsResponse, List<? extends Artist>> {

    @Override
    protected List<Artist> map(SearchArtistsUseCase.SearchArtistsResponse data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return data.getArtists();
    }
}
