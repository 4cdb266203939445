/*
 * Contract for liking and unliking a song; each method takes its use-case request and returns a
 * Flow of Result-wrapped FavoriteResponse values.
 */
package app.favorite.api;

import app.favorites.FavoriteResponse;
import app.result.Result;
import com.dornenix.domain_favorite.usecase.LikeSongUseCase;
import com.dornenix.domain_favorite.usecase.UnlikeSongUseCase;
import kotlinx.coroutines.flow.Flow;

public interface SongLikeActions {
    Flow<Result<FavoriteResponse>> unlikeSong(UnlikeSongUseCase.UnlikeSongRequest request);

    Flow<Result<FavoriteResponse>> likeSong(LikeSongUseCase.LikeSongRequest request);
}
