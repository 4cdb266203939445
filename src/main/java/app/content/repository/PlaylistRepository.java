/*
 * Declares playlist data access as Kotlin Flows: the details call emits one Content and the songs
 * call emits a List of Content, each from its use-case request.
 */
package app.content.repository;

import com.dornenix.domain_contentdetails.usecase.GetPlaylistDetailsUseCase;
import com.dornenix.domain_contentdetails.usecase.GetPlaylistSongsUseCase;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface PlaylistRepository {
    Flow<Content> getPlaylistDetails(GetPlaylistDetailsUseCase.Request request);
    Flow<List<Content>> getPlaylistSongs(GetPlaylistSongsUseCase.Request request);
}
