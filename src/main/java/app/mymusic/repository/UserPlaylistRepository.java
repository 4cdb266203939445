/*
 * Contract for managing a user's playlists through one use case request type per operation, every
 * call returning a flow of Result values. Changes such as create, rename, delete and adding or
 * removing content emit a BasicResponse, while the two reads emit lists of Content.
 */
package app.mymusic.repository;

import app.playlist.model.BasicResponse;
import app.result.Result;

import com.dornenix.domain_musicplayer.entitity.content.Content;
import com.dornenix.domain_mymusic.usecase.AddContentToPlaylistUseCase;
import com.dornenix.domain_mymusic.usecase.CreateUserPlayListsUseCase;
import com.dornenix.domain_mymusic.usecase.DeleteContentFromPlaylistUseCase;
import com.dornenix.domain_mymusic.usecase.DeleteUserPlayListsUseCase;
import com.dornenix.domain_mymusic.usecase.GetUserPlayListContentUseCase;
import com.dornenix.domain_mymusic.usecase.GetUserPlayListsUseCase;
import com.dornenix.domain_mymusic.usecase.RenameUserPlayListUseCase;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface UserPlaylistRepository {
    /**
     * Mutations emit a BasicResponse rather than the changed data; updated lists come from
     * getUserPlaylists and getPlaylistContent.
     */
    Flow<Result<BasicResponse>> createPlaylist(CreateUserPlayListsUseCase.Request request);

    Flow<Result<BasicResponse>> deleteContentFromPlaylist(DeleteContentFromPlaylistUseCase.Request request);

    Flow<Result<List<Content>>> getUserPlaylists(GetUserPlayListsUseCase.PlaylistRequest request);

    Flow<Result<BasicResponse>> deletePlaylist(DeleteUserPlayListsUseCase.Request request);

    Flow<Result<List<Content>>> getPlaylistContent(GetUserPlayListContentUseCase.PlaylistContentRequest request);

    Flow<Result<BasicResponse>> renamePlaylist(RenameUserPlayListUseCase.RenameRequest request);

    Flow<Result<BasicResponse>> addContentToPlaylist(AddContentToPlaylistUseCase.Request request);
}
