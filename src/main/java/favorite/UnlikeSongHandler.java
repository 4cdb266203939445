/*
 * Turns an unlike-song use case response into the FavoriteResponse it carries, as the map step of
 * a ResultConverter.
 */
package favorite;

import app.core.mapping.ResultConverter;
import app.favorites.FavoriteResponse;
import com.dornenix.domain_favorite.usecase.UnlikeSongUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class UnlikeSongHandler extends ResultConverter<UnlikeSongUseCase.UnlikeSongResponse, FavoriteResponse> {
    @Override
    protected FavoriteResponse map(UnlikeSongUseCase.UnlikeSongResponse unlikeSongResponse) {
        // A null response throws here before it is read.
        Intrinsics.checkNotNullParameter(unlikeSongResponse, "data");
        return unlikeSongResponse.getFavoriteResponse();
    }
}
