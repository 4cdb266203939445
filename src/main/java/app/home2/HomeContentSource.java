package app.home2;

import androidx.annotation.NonNull;

import com.dornenix.domain_home.usecase.GetBannersUseCase;
import com.dornenix.domain_home.usecase.GetHomeContentUseCase;
import com.dornenix.domain_home.usecase.GetUserPlaylistUseCase;

import app.result.Result;

import com.dornenix.domain_musicplayer.entitity.content.Category;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Read contract for home content.
 */
public interface HomeContentSource {

    /**
     * Returns a `Flow` of [Result] for the home screen categories.
     *
     * @param request the home content request.
     */
    @NonNull
    Flow<Result<List<Category>>> getHomeContent(@NonNull final GetHomeContentUseCase.HomeContentRequest request);

    /**
     * Returns a `Flow` of [Result] for banners.
     *
     * @param request the banners request.
     */
    @NonNull
    Flow<Result<List<Content>>> getBanners(@NonNull final GetBannersUseCase.BannersRequest request);

    /**
     * Returns a `Flow` of [Result] for the user's playlists.
     *
     * @param request the user playlist request.
     */
    @NonNull
    Flow<Result<List<Content>>> getUserPlaylist(@NonNull final GetUserPlaylistUseCase.PlaylistRequest request);

}
