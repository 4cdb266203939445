/*
 * Holds the state of a playlist screen: a paged song list, the playlist's details and one-off
 * share results, each shown as a read-only flow over a private mutable one. Each public method
 * launches in viewModelScope and runs a domain use case. The song and details methods first look
 * up the current user id, then map results into UiResult before emitting them. Song paging shares
 * the isLoading, isEndReached, loadedCount and totalCount fields across calls.
 */
package com.dornenix.presentation_album.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.mapping.UiResult
import app.core.mapping.convert
import com.dornenix.domain_contentdetails.usecase.GetPlaylistDetailsUseCase
import com.dornenix.domain_contentdetails.usecase.GetPlaylistSongsUseCase
import com.dornenix.domain_contentdetails.usecase.ShareUseCase
import com.dornenix.domain_musicplayer.entitity.content.Content
import app.mapper.PlaylistDetailsMapper
import app.mapper.PlaylistSongsMapper
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import app.auth.usecase.GetUserIdUseCase
import contenttype.SourceType

class PlayListDetailsViewModel(
    private val useCase: GetPlaylistSongsUseCase,
    private val converter: PlaylistSongsMapper,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val getPlaylistDetailsUseCase: GetPlaylistDetailsUseCase,
    private val playlistDetailsConverter: PlaylistDetailsMapper,
    private val shareUseCase: ShareUseCase,
) : ViewModel() {
    private val _songsState = MutableStateFlow<UiResult<List<Content>>>(UiResult.Idle)
    val songsStateFlow: StateFlow<UiResult<List<Content>>> = _songsState.asStateFlow()

    private val _detailsState = MutableStateFlow<UiResult<Content>>(UiResult.Idle)
    val detailsStateFlow: StateFlow<UiResult<Content>> = _detailsState.asStateFlow()

    /**
     * With no replay, a share result emitted while nobody is collecting is not delivered to a
     * later subscriber.
     */
    private val _shareEvents = MutableSharedFlow<UiResult<String>>()
    val shareEventsFlow: SharedFlow<UiResult<String>> = _shareEvents.asSharedFlow()

    /**
     * These are paging guards: isLoading blocks overlapping requests, and once isEndReached is set
     * this instance fetches no more songs.
     */
    private var isLoading = false
    private var isEndReached = false
    private var loadedCount = 0
    private var totalCount = 0

    fun getPlaylistSongs(cursor: Long?, playlistId: Long, isFirstPage: Boolean = false) {
        viewModelScope.launch {
            // A call made while a load is running or after the end is reached is ignored and emits
            // nothing.
            if (isLoading || isEndReached) return@launch
            isLoading = true
            _songsState.emit(UiResult.Idle)
            val userId = getUserIdUseCase.getUserId()
            // Passes loadedCount and a fixed page size of 20 along with the cursor and playlist
            // id.
            val request = GetPlaylistSongsUseCase.Request(userId, loadedCount, 20, cursor, playlistId)
            useCase.execute(request)
                .map { converter.convert(it) }
                .collect { uiResult ->
                    isLoading = false
                    if (isFirstPage && uiResult is UiResult.Success) {
                        // Debug messages that are built but not logged
                        "total in VM: $totalCount"
                        "total GOT: ${uiResult.data.size}"
                        // For example, if totalCount is 0 and the first page returns 20 songs, the
                        // delta is 20 and paging continues. A later first-page call that returns
                        // 35 gives a delta of 15, which is under 20, so the end is marked.
                        val newSizeDelta = uiResult.data.size - totalCount
                        if (newSizeDelta < 20){
                            isEndReached = true
                        }
                        totalCount = uiResult.data.size
                        loadedCount = uiResult.data.size
                    }
                    // Every result is forwarded, including errors and non-first pages, but only
                    // first-page successes update the counters.
                    _songsState.emit(uiResult)
                }
        }
    }

    fun getPlaylistDetails(playlistId: Long) {
        viewModelScope.launch {
            val userId = getUserIdUseCase.getUserId()
            val request = GetPlaylistDetailsUseCase.Request(userId, playlistId)
            // Each mapped result replaces the details state, and nothing stops repeated calls from
            // running side by side.
            getPlaylistDetailsUseCase.execute(request)
                .map { playlistDetailsConverter.convert(it) }
                .collect { _detailsState.value = it }
        }
    }

    fun sharePlaylist(
        id: Long,
        title: String,
        description: String,
        imagePath: String
    ) {
        viewModelScope.launch {
            // Idle goes out first so collectors can reset before the link or error arrives.
            _shareEvents.emit(UiResult.Idle)
            shareUseCase.getDynamicLink(
                SourceType.PlaylistSource.INSTANCE, id, title, description, imagePath
            )
                .catch { ex ->
                    val message = ex.localizedMessage ?: ex.message ?: "Something went wrong"
                    // A failure becomes an Error event, taking localizedMessage, then message,
                    // then a fixed text.
                    _shareEvents.emit(UiResult.Error(message))
                }
                .collectLatest { url -> _shareEvents.emit(UiResult.Success(url)) }
        }
    }
}
