/*
 * Exposes a user's playlists to the UI and runs the create, rename, delete, list-content and
 * remove-item operations on them. Each public method launches a coroutine in viewModelScope,
 * fetches the user id, builds a request for its use case, and passes every value from the use
 * case's flow through the paired mapper into a UiResult. The playlist list is kept as state in a
 * StateFlow that starts at Idle. Every other operation publishes through its own SharedFlow, first
 * emitting Idle and then the mapped results. Calls are not serialized, so overlapping calls each
 * run to the end and their emissions can interleave.
 */
package com.dornenix.presentaion_mymusic.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.usecase.GetUserIdUseCase
import com.dornenix.analytics.analytics.AnalyticsLogger
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.domain_mymusic.usecase.CreateUserPlayListsUseCase
import com.dornenix.domain_mymusic.usecase.DeleteContentFromPlaylistUseCase
import com.dornenix.domain_mymusic.usecase.DeleteUserPlayListsUseCase
import com.dornenix.domain_mymusic.usecase.GetUserPlayListContentUseCase
import com.dornenix.domain_mymusic.usecase.GetUserPlayListsUseCase
import com.dornenix.domain_mymusic.usecase.RenameUserPlayListUseCase
import app.model.CrudOperation
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.playlist.mapper.CreatePlaylistMapper
import app.playlist.mapper.DeleteContentFromPlaylistMapper
import app.playlist.mapper.DeleteUserPlaylistsMapper
import app.playlist.mapper.GetUserPlaylistContentMapper
import app.playlist.mapper.GetUserPlaylistsMapper
import app.playlist.mapper.RenameUserPlaylistMapper
import app.core.mapping.UiResult
import app.playlist.model.BasicResponse

/**
 * Each use case is paired with one mapper, and each pair feeds exactly one output flow.
 */
class UserPlaylistsViewModel(
    private val userPlayListsUseCase: GetUserPlayListsUseCase,
    private val userCreatePlayListsUseCase: CreateUserPlayListsUseCase,
    private val userDeletePlayListsUseCase: DeleteUserPlayListsUseCase,
    private val userRenamePlayListsUseCase: RenameUserPlayListUseCase,
    private val userPlayListsContentUseCase: GetUserPlayListContentUseCase,
    private val deleteContentFromPlaylistUseCase: DeleteContentFromPlaylistUseCase,
    private val converterGetPlayLists: GetUserPlaylistsMapper,
    private val converterCreatePlaylist: CreatePlaylistMapper,
    private val converterDeletePlaylist: DeleteUserPlaylistsMapper,
    private val converterRenamePlaylist: RenameUserPlaylistMapper,
    private val converterPlaylistContent: GetUserPlaylistContentMapper,
    private val converterPlaylistContentDelete: DeleteContentFromPlaylistMapper,
    private val userIdUseCase: GetUserIdUseCase,
    private val analyticsLogger: AnalyticsLogger
) : ViewModel() {


    /**
     * As a StateFlow it holds only the newest result, and a new collector receives that result
     * immediately.
     */
    private val userPlaylistsState = MutableStateFlow<UiResult<List<Content>>>(UiResult.Idle)

    private val userPlaylistsStateFlow = userPlaylistsState.asStateFlow()
    /**
     * Collectors get only the read-only view, so this class alone changes the state.
     */
    val playlistsStateFlow: StateFlow<UiResult<List<Content>>> get() = userPlaylistsStateFlow


    /**
     * With default arguments there is no replay and no buffer. Emit suspends until current
     * collectors take the value, and a value emitted while nothing collects is lost, so the UI
     * must be collecting before createUserPlaylists runs.
     */
    private val playlistsCreateNotifier = MutableSharedFlow<UiResult<BasicResponse>>()
    private val playlistsCreateNotifierFlow = playlistsCreateNotifier.asSharedFlow()
    val createEvents: SharedFlow<UiResult<BasicResponse>> get() = playlistsCreateNotifierFlow

    // Replays the latest result to collectors that subscribe later
    private val playlistsDeleteFromNotifier =
        MutableSharedFlow<UiResult<BasicResponse>>(1, 0, BufferOverflow.DROP_OLDEST)
    private val playlistsDeleteFromNotifierFlow = playlistsDeleteFromNotifier.asSharedFlow()
    /**
     * With one replay slot and DROP_OLDEST, emit never suspends here and each result replaces the
     * held one. For example, after Idle and then Success, a collector that subscribes late sees
     * only Success.
     */
    val deleteFromPlaylistEvents: SharedFlow<UiResult<BasicResponse>>
        get() = playlistsDeleteFromNotifierFlow

    /**
     * Like the create notifier, it has no replay, so results emitted while nothing collects are
     * dropped.
     */
    private val playlistsDeleteNotifier = MutableSharedFlow<UiResult<BasicResponse>>()
    private val playlistsDeleteNotifierFlow = playlistsDeleteNotifier.asSharedFlow()
    val deleteEvents: SharedFlow<UiResult<BasicResponse>> get() = playlistsDeleteNotifierFlow

    /**
     * Rename results use the same unbuffered, non-replaying behaviour as create and delete.
     */
    private val playlistsUpdateNotifier = MutableSharedFlow<UiResult<BasicResponse>>()
    private val playlistsUpdateNotifierFlow = playlistsUpdateNotifier.asSharedFlow()
    val renameEvents: SharedFlow<UiResult<BasicResponse>> get() = playlistsUpdateNotifierFlow

    /**
     * Playlist content arrives as a stream of events rather than stored state, so a collector that
     * subscribes after a load misses it.
     */
    private val playlistContentNotifier = MutableSharedFlow<UiResult<List<Content>>>()
    private val playlistContentNotifierFlow = playlistContentNotifier.asSharedFlow()
    val contentEvents: SharedFlow<UiResult<List<Content>>> get() = playlistContentNotifierFlow


    /**
     * The retry lambda is only handed to the mapper with each result; this class never calls it.
     */
    fun createUserPlaylists(title: String, retry: () -> Unit) {
        viewModelScope.launch {
            // Idle goes out first so collectors can clear the previous outcome before the new
            // request runs.
            playlistsCreateNotifier.emit(UiResult.Idle)
            val userId = userIdUseCase.getUserId()
            val createRequest = CreateUserPlayListsUseCase.Request(
                userId,
                title,
                CrudOperation.CreateOperation.instance
            )

            userCreatePlayListsUseCase.execute(createRequest)
                .map { result -> converterCreatePlaylist.convert(result, retry) }
                .collect {
                    playlistsCreateNotifier.emit(it)
                    // The analytics event fires only on Success, and only after emit has returned,
                    // so slow collectors delay the logging.
                    if (it is UiResult.Success) analyticsLogger.createPlaylistEvent(title)
                }
        }
    }

    /**
     * This is the only operation whose notifier replays, so its outcome survives a collector that
     * resubscribes.
     */
    fun deleteFromPlaylist(playlistId: Long, contentId: Long, retry: () -> Unit) {
        viewModelScope.launch {
            playlistsDeleteFromNotifier.emit(UiResult.Idle)
            val userId = userIdUseCase.getUserId()
            val deleteRequest =
                DeleteContentFromPlaylistUseCase.Request(userId, playlistId, contentId)
            deleteContentFromPlaylistUseCase.execute(deleteRequest)
                .map { result -> converterPlaylistContentDelete.convert(result, retry) }
                .collect { playlistsDeleteFromNotifier.emit(it) }
        }
    }

    fun deleteUserPlaylist(playlistId: Long, retry: () -> Unit) {
        viewModelScope.launch {
            playlistsDeleteNotifier.emit(UiResult.Idle)
            val userId = userIdUseCase.getUserId()
            val deleteRequest = DeleteUserPlayListsUseCase.Request(
                userId,
                playlistId,
                CrudOperation.DeleteOperation.instance
            )
            userDeletePlayListsUseCase.execute(deleteRequest)
                .map { result -> converterDeletePlaylist.convert(result, retry) }
                .collect { playlistsDeleteNotifier.emit(it) }
        }
    }


    /**
     * The since value is passed through unchanged, and the request always asks for page 0 with a
     * page size of 20.
     */
    fun getUserPlaylistContent(since: Long, retry: () -> Unit) {
        viewModelScope.launch {
            playlistContentNotifier.emit(UiResult.Idle)
            val userId = userIdUseCase.getUserId()
            val contentRequest = GetUserPlayListContentUseCase.PlaylistContentRequest(
                userId,
                since = since,
                page = 0,
                pageSize = 20,
                operation = CrudOperation.ListOperation.instance
            )
            userPlayListsContentUseCase.execute(contentRequest)
                .map { result -> converterPlaylistContent.convert(result, retry) }
                .collect { playlistContentNotifier.emit(it) }
        }
    }

    /**
     * Unlike the other operations, this one does not reset to Idle first. The previous list
     * therefore stays visible until the first new result arrives, and the mapper receives null
     * instead of a retry lambda.
     */
    fun getUserPlaylists() {
        viewModelScope.launch {
            val userId = userIdUseCase.getUserId()
            val playlistsRequest =
                GetUserPlayListsUseCase.PlaylistRequest(userId, 0, 20, operation = CrudOperation.ListOperation.instance)
            userPlayListsUseCase.execute(playlistsRequest)
                .map { result -> converterGetPlayLists.convert(result, null) }
                .collect { userPlaylistsState.value = it }
        }
    }


    /**
     * The rename request takes the title before the playlist id, the reverse of this method's
     * parameter order.
     */
    fun renamePlaylist(playlistId: Long, title: String, retry: () -> Unit) {
        viewModelScope.launch {
            playlistsUpdateNotifier.emit(UiResult.Idle)
            val userId = userIdUseCase.getUserId()
            val renameRequest = RenameUserPlayListUseCase.RenameRequest(
                userId,
                title,
                playlistId,
                CrudOperation.UpdateOperation.instance
            )
            userRenamePlayListsUseCase.execute(renameRequest)
                .map { result -> converterRenamePlaylist.convert(result, retry) }
                .collect { playlistsUpdateNotifier.emit(it) }
        }
    }

}
