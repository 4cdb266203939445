/*
 * Reduces a like-artists response to its result string for ResultConverter, throwing on a null
 * response before reading it.
 */
package artistmapper;

import app.core.mapping.ResultConverter;

import com.raltevia.domain_choose_artists.usecases.LikeArtistsUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class LikedArtistsMapper extends ResultConverter<LikeArtistsUseCase.LikeArtistsResponse, String> {


    @Override
    protected String map(LikeArtistsUseCase.LikeArtistsResponse data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return data.getResult();
    }
}
