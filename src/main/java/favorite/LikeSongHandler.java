/*
 * Turns a like-song use case response into the FavoriteResponse it carries, as the map step of a
 * ResultConverter.
 */
package favorite;

import app.core.mapping.ResultConverter;
import app.favorites.FavoriteResponse;
import com.dornenix.domain_favorite.usecase.LikeSongUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class LikeSongHandler extends ResultConverter<LikeSongUseCase.LikeSongResponse, FavoriteResponse> {
    @Override
    protected FavoriteResponse map(LikeSongUseCase.LikeSongResponse likeSongResponse) {
        // A null response throws here before it is read.
        Intrinsics.checkNotNullParameter(likeSongResponse, "data");
        return likeSongResponse.getFavoriteResponse();
    }
}
