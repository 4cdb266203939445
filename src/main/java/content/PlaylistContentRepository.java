/*
 * Declares asynchronous playlist lookups: details come back as one Content, songs as a list of
 * Content, each wrapped in a Result inside a coroutine Flow.
 */
package content;

import com.dornenix.domain_contentdetails.usecase.GetPlaylistDetailsUseCase;
import com.dornenix.domain_contentdetails.usecase.GetPlaylistSongsUseCase;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import app.result.Result;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface PlaylistContentRepository {
    Flow<Result<Content>> getPlaylistDetails(GetPlaylistDetailsUseCase.Request request);
    Flow<Result<List<Content>>> getPlaylistSongs(GetPlaylistSongsUseCase.Request request);
}
