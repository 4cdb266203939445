/*
 * Defines the home screen's data sources: user playlists, banners and categorized home content,
 * each taking a request object and returning a coroutine Flow of lists.
 */
package home;

import com.dornenix.domain_home.usecase.GetBannersUseCase;
import com.dornenix.domain_home.usecase.GetHomeContentUseCase;
import com.dornenix.domain_home.usecase.GetUserPlaylistUseCase;
import com.dornenix.domain_musicplayer.entitity.content.Category;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface HomeRepository {

    Flow<List<Content>> getUserPlaylist(GetUserPlaylistUseCase.PlaylistRequest request);

    Flow<List<Content>> getBanners(GetBannersUseCase.BannersRequest request);

    /**
     * Only this method takes a forceRefresh flag, which the caller passes separately from the
     * request.
     */
    Flow<List<Category>> getHomeContent(boolean forceRefresh,
                                        GetHomeContentUseCase.HomeContentRequest request);
}
