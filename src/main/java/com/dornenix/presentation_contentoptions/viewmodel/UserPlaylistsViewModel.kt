/*
 * Drives the playlist options for content. It loads the user's playlists, creates a playlist and
 * adds a track to an existing one. Each public method launches a coroutine in viewModelScope and
 * gets the user id first. It then builds a use-case request and maps every emitted result through
 * its mapper into a UiResult. Each operation publishes to its own flow, and analytics are logged
 * only for Success results. Nothing orders the calls, so repeated calls run side by side and the
 * latest emission wins.
 */
package com.dornenix.presentation_contentoptions.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.usecase.GetUserIdUseCase
import app.core.mapping.UiResult
import app.core.mapping.convert
import app.model.CrudOperation
import app.playlist.mappers.AddContentToPlaylistMapper
import app.playlist.mappers.CreateUserPlaylistsMapper
import app.playlist.mappers.GetUserPlaylistsMapper
import app.playlist.model.BasicResponse
import com.dornenix.analytics.analytics.AnalyticsLogger
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.domain_mymusic.usecase.AddContentToPlaylistUseCase
import com.dornenix.domain_mymusic.usecase.CreateUserPlayListsUseCase
import com.dornenix.domain_mymusic.usecase.GetUserPlayListsUseCase
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class UserPlaylistsViewModel(
    private val userPlayListsUseCase: GetUserPlayListsUseCase,
    private val userCreatePlayListsUseCase: CreateUserPlayListsUseCase,
    private val addToPlaylistUseCase: AddContentToPlaylistUseCase,
    private val converterCreatePlaylist: CreateUserPlaylistsMapper,
    private val converterGetUserPlaylist: GetUserPlaylistsMapper,
    private val converterAddToPlaylist: AddContentToPlaylistMapper,
    private val userIdUseCase: GetUserIdUseCase,
    private val analyticsLogger: AnalyticsLogger
    ) : ViewModel() {

    /**
     * Stays Idle until getUserPlaylists runs, then follows every result that call emits.
     */
    private val _userPlaylists = MutableStateFlow<UiResult<List<Content>>>(UiResult.Idle)
    val userPlaylists: StateFlow<UiResult<List<Content>>> = _userPlaylists.asStateFlow()

    // ✅ Store last playlist action state
    private val _playlistActionState = MutableStateFlow<UiResult<BasicResponse>>(UiResult.Idle)
    val playlistActionStateFlow: StateFlow<UiResult<BasicResponse>> = _playlistActionState.asStateFlow()

    // ✅ Event flow for action results, replaying the latest one
    private val _events = MutableSharedFlow<UiResult<BasicResponse>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Because of replay 1 and DROP_OLDEST, emit never suspends, and a collector that subscribes
     * later receives the latest result again, so consumers must tolerate a repeat.
     */
    val actionEventsFlow: SharedFlow<UiResult<BasicResponse>> = _events.asSharedFlow()


    // ✅ Add content to a playlist
    fun addToPlaylist(track: Content, playList: Content, retry: () -> Unit) {
        viewModelScope.launch {
            val userId = userIdUseCase.getUserId()
            val request = AddContentToPlaylistUseCase.Request(userId, track.contentId, playList.contentId)
            // The retry lambda is handed to the mapper unchanged; this class never invokes it
            // itself.
            addToPlaylistUseCase.execute(request)
                .map { converterAddToPlaylist.convert(it, retry) }
                .collect { result ->
                    _events.emit(result)
                    // Every emission, including non-success ones, reaches the event flow first,
                    // but only a Success triggers the analytics call.
                    if (result is UiResult.Success) {
                        analyticsLogger.addToPlaylistEvent(track, playList)
                    }
                }

        }

    }

    // ✅ Create a new playlist
    fun createUserPlaylists(title: String, retry: () -> Unit) {
        viewModelScope.launch {
            val userId = userIdUseCase.getUserId()
            val request = CreateUserPlayListsUseCase.Request(
                userId = userId,
                title = title,
                operation = CrudOperation.CreateOperation.instance
            )
            userCreatePlayListsUseCase.execute(request)
                .map { converterCreatePlaylist.convert(it, retry) }
                .collect { result ->
                    _playlistActionState.value = result
                    if (result is UiResult.Success) {
                        analyticsLogger.createPlaylistEvent(title)
                    }
                }
        }
    }

    // ✅ Fetch user playlists
    fun getUserPlaylists() {
        viewModelScope.launch {
            val userId = userIdUseCase.getUserId()
            // The arguments 0 and 20 are fixed, so every call sends an identical request.
            val request = GetUserPlayListsUseCase.PlaylistRequest(userId, 0, 20, CrudOperation.ListOperation.instance)
            userPlayListsUseCase.execute(request)
                .map { converterGetUserPlaylist.convert(it) }
                .collect { _userPlaylists.value = it }
        }
    }
}
