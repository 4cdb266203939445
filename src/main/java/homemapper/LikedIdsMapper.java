/*
 * Reduces the liked-and-followed ids response to its FavoriteResponse for ResultConverter, with a
 * null check on the input first.
 */
package homemapper;

import app.core.mapping.ResultConverter;
import app.favorites.FavoriteResponse;

import com.dornenix.domain_favorite.usecase.GetAllLikedAndFollowedIdsUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class LikedIdsMapper extends ResultConverter<GetAllLikedAndFollowedIdsUseCase.GetAllLikedAndFollowedIdsResponse, FavoriteResponse> {

    public LikedIdsMapper() {
    }

    @Override
    protected FavoriteResponse map(GetAllLikedAndFollowedIdsUseCase.GetAllLikedAndFollowedIdsResponse result) {
        // The parameter is named result, but a null failure reports it under the name data.
        Intrinsics.checkNotNullParameter(result, "data");
        return result.getFavoriteResponse();
    }
}
