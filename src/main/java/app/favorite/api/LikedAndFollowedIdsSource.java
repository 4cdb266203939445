/*
 * Single-method contract: given the all-liked-and-followed-ids request, it yields a Flow of
 * Result-wrapped FavoriteResponse values.
 */
package app.favorite.api;

import app.favorites.FavoriteResponse;
import app.result.Result;
import com.dornenix.domain_favorite.usecase.GetAllLikedAndFollowedIdsUseCase;
import kotlinx.coroutines.flow.Flow;

public interface LikedAndFollowedIdsSource {
    Flow<Result<FavoriteResponse>> getAllLikedAndFollowedIds(GetAllLikedAndFollowedIdsUseCase.GetAllLikedAndFollowedIdsRequest request);
}
