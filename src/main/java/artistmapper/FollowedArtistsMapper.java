/*
 * Supplies the ResultConverter map step for followed artists. The response is null-checked first,
 * then the Artist list from its getter is returned with no filtering or copying here.
 */
package artistmapper;

import app.calbelia.Artist;
import app.core.mapping.ResultConverter;

import com.raltevia.domain_choose_artists.usecases.GetFollowedArtistsUseCase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FollowedArtistsMapper extends ResultConverter<GetFollowedArtistsUseCase.FollowedArtistsResponse2, List<? extends Artist>> {

    @Override
    protected List<Artist> map(GetFollowedArtistsUseCase.FollowedArtistsResponse2 data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return data.getArtists();
    }


}
