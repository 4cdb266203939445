/*
 * Fetches every liked and followed id for a request, delivered as a Flow of FavoriteResponse
 * rather than separate lists.
 */
package app.favorite;

import app.favorites.FavoriteResponse;

import com.dornenix.domain_favorite.usecase.GetAllLikedAndFollowedIdsUseCase;

public interface LikedAndFollowedIdsSource {
    kotlinx.coroutines.flow.Flow<FavoriteResponse> getAllLikedAndFollowedIds(
            GetAllLikedAndFollowedIdsUseCase.GetAllLikedAndFollowedIdsRequest request
    );
}
