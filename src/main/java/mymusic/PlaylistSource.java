/*
 * Data source contract for a user's playlists, where each method takes the request type of the
 * matching use case and returns a Flow. The five changing calls (add content, create, remove
 * content, delete and rename) emit a BasicResponse. The two reads emit lists of Content: either
 * the user's playlists or the items inside one playlist.
 */
package mymusic;

import com.dornenix.domain_musicplayer.entitity.content.Content;
import com.dornenix.domain_mymusic.usecase.AddContentToPlaylistUseCase;
import com.dornenix.domain_mymusic.usecase.CreateUserPlayListsUseCase;
import com.dornenix.domain_mymusic.usecase.DeleteContentFromPlaylistUseCase;
import com.dornenix.domain_mymusic.usecase.DeleteUserPlayListsUseCase;
import com.dornenix.domain_mymusic.usecase.GetUserPlayListContentUseCase;
import com.dornenix.domain_mymusic.usecase.GetUserPlayListsUseCase;
import com.dornenix.domain_mymusic.usecase.RenameUserPlayListUseCase;

import app.playlist.model.BasicResponse;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface PlaylistSource {
    public abstract Flow<BasicResponse> addContentToPlaylist(AddContentToPlaylistUseCase.Request request);

    public abstract Flow<BasicResponse> createPlaylist(CreateUserPlayListsUseCase.Request request);

    public abstract Flow<BasicResponse> deleteContentFromPlaylist(DeleteContentFromPlaylistUseCase.Request request);

    public abstract Flow<BasicResponse> deletePlaylist(DeleteUserPlayListsUseCase.Request request);

    /**
     * Content is used both for playlists and for their items, so the method called tells which one
     * a list holds.
     */
    public abstract Flow<List<Content>> getPlaylistContent(GetUserPlayListContentUseCase.PlaylistContentRequest request);

    public abstract Flow<List<Content>> getUserPlaylists(GetUserPlayListsUseCase.PlaylistRequest request);

    public abstract Flow<BasicResponse> renamePlaylist(RenameUserPlayListUseCase.RenameRequest request);
}
