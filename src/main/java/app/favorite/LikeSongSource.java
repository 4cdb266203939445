/*
 * Contract for liking and unliking a song. Each call takes the matching use-case request object
 * and returns a Flow of FavoriteResponse values.
 */
package app.favorite;

import app.favorites.FavoriteResponse;

import com.dornenix.domain_favorite.usecase.LikeSongUseCase;
import com.dornenix.domain_favorite.usecase.UnlikeSongUseCase;

public interface LikeSongSource {
    kotlinx.coroutines.flow.Flow<FavoriteResponse> unlikeSong(UnlikeSongUseCase.UnlikeSongRequest request);

    kotlinx.coroutines.flow.Flow<FavoriteResponse> likeSong(LikeSongUseCase.LikeSongRequest request);
}
