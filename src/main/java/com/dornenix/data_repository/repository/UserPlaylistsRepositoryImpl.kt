/*
 * Adapts UserPlaylistRepository to PlaylistSource for creating, renaming and deleting playlists,
 * listing them, and adding or removing their content. Every call forwards its request unchanged
 * and passes the returned flow through mapResult. Only playlist content is also combined with the
 * local like flow for the request's user, so it is emitted again when likes change.
 */
package com.dornenix.data_repository.repository

import com.raltevia.data_common.mapResult
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.domain_mymusic.usecase.AddContentToPlaylistUseCase
import com.dornenix.domain_mymusic.usecase.CreateUserPlayListsUseCase
import com.dornenix.domain_mymusic.usecase.DeleteContentFromPlaylistUseCase
import com.dornenix.domain_mymusic.usecase.DeleteUserPlayListsUseCase
import com.dornenix.domain_mymusic.usecase.GetUserPlayListContentUseCase
import com.dornenix.domain_mymusic.usecase.GetUserPlayListsUseCase
import com.dornenix.domain_mymusic.usecase.RenameUserPlayListUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.playlists.LocalLikeContentSource
import mymusic.PlaylistSource
import app.mymusic.repository.UserPlaylistRepository
import app.playlist.model.BasicResponse

/**
 * remoteSource handles every operation here, while localLikeContentSource is read only by
 * getPlaylistContent.
 */
class UserPlaylistsRepositoryImpl(
    private val remoteSource: UserPlaylistRepository,
    private val localLikeContentSource: LocalLikeContentSource,
) : PlaylistSource {
    /**
     * Mutations return BasicResponse flows, and this class starts no refresh of getUserPlaylists
     * or getPlaylistContent after them.
     */
    override fun createPlaylist(request: CreateUserPlayListsUseCase.Request): Flow<BasicResponse> {
        return remoteSource.createPlaylist(request).mapResult()
    }

    override fun deleteContentFromPlaylist(request: DeleteContentFromPlaylistUseCase.Request): Flow<BasicResponse> {
        return remoteSource.deleteContentFromPlaylist(request).mapResult()
    }

    /**
     * Unlike getPlaylistContent, the playlist list is not combined with likes, so it emits only
     * when the mapped remote flow emits.
     */
    override fun getUserPlaylists(request: GetUserPlayListsUseCase.PlaylistRequest): Flow<List<Content>> {
        return remoteSource.getUserPlaylists(request).mapResult()
    }

    override fun deletePlaylist(request: DeleteUserPlayListsUseCase.Request): Flow<BasicResponse> {
        return remoteSource.deletePlaylist(request).mapResult()
    }

    /**
     * No content is emitted until getDormeTor(request.userId) has produced a first value; after
     * that, each like change re-maps the latest content list.
     */
    override fun getPlaylistContent(request: GetUserPlayListContentUseCase.PlaylistContentRequest): Flow<List<Content>> {
        // Emits fresh copies of the playlist content whenever the liked contents change.
        return remoteSource.getPlaylistContent(request).mapResult().combine(
            localLikeContentSource.getDormeTor(request.userId),
        ) { t1, t2 ->
            t1.map { it.copy() }
        }
    }

    override fun renamePlaylist(request: RenameUserPlayListUseCase.RenameRequest): Flow<BasicResponse> {
        return remoteSource.renamePlaylist(request).mapResult()
    }

    override fun addContentToPlaylist(request: AddContentToPlaylistUseCase.Request): Flow<BasicResponse> {
        return remoteSource.addContentToPlaylist(request).mapResult()
    }

}
