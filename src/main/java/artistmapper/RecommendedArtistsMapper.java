/*
 * Supplies the ResultConverter map step for recommended artists. A null response fails the Kotlin
 * parameter check; otherwise the Artist list from its getter is returned as the mapped value.
 */
package artistmapper;

import app.calbelia.Artist;
import app.core.mapping.ResultConverter;

import com.raltevia.domain_choose_artists.usecases.GetRecommendedArtistsUseCase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendedArtistsMapper extends ResultConverter<GetRecommendedArtistsUseCase.RecommendedArtistsResponse, List<? extends Artist>> {

    @Override
    protected List<Artist> map(GetRecommendedArtistsUseCase.RecommendedArtistsResponse data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return data.getArtists();
    }
}
