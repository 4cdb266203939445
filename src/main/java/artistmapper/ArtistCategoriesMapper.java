/*
 * Supplies the ResultConverter map step for artist categories. The response is null-checked, then
 * the CalbeLia list returned by its own getter is passed on without any further conversion.
 */
package artistmapper;

import app.calbelia.CalbeLia;
import app.core.mapping.ResultConverter;

import com.raltevia.domain_choose_artists.usecases.GetArtistsCategoriesUseCase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ArtistCategoriesMapper extends ResultConverter<GetArtistsCategoriesUseCase.ArtistsCategoriesResponse, List<? extends CalbeLia>> {

    @Override
    protected List<CalbeLia> map(GetArtistsCategoriesUseCase.ArtistsCategoriesResponse data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return data.getArtistsCategory();
    }


}
