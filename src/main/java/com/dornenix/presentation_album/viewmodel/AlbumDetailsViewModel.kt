/*
 * Backs an album screen with three streams: a paged song list, the album details and a share link.
 * The songs and details methods each launch in viewModelScope, get the user id, build a request,
 * map each use-case result through a mapper and publish it. Sharing skips the user id and sends
 * the link result straight to a shared flow. Paging state lives in plain fields that persist
 * across getAlbumSongs calls, so how often and in what order that method is called decides the
 * page offset and when loading stops.
 */
package com.dornenix.presentation_album.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.usecase.GetUserIdUseCase
import app.core.mapping.UiResult
import app.mapper.AlbumDetailsMapper
import app.mapper.AlbumSongsMapper
import com.dornenix.domain_contentdetails.usecase.GetAlbumDetailsUseCase
import com.dornenix.domain_contentdetails.usecase.GetAlbumSongsUseCase
import com.dornenix.domain_contentdetails.usecase.ShareUseCase
import com.dornenix.domain_musicplayer.entitity.content.Content
import contenttype.CategoryType
import contenttype.ItemType
import contenttype.SourceType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AlbumDetailsViewModel(
    private val albumSongsUseCase: GetAlbumSongsUseCase,
    private val albumDetailsUseCase: GetAlbumDetailsUseCase,
    private val songsConverter: AlbumSongsMapper,
    private val detailsConverter: AlbumDetailsMapper,
    private val userIdUseCase: GetUserIdUseCase,
    private val shareUseCase: ShareUseCase
) : ViewModel() {

    private val songsState  = MutableStateFlow<UiResult<List<Content>>>(UiResult.Idle)
    /**
     * Sent as the request's page value; it changes only after a successful load-more, where it
     * becomes the size of the returned list.
     */
    private var song_offest = 0 // 0,20,40...
    private var songsLoading = false
    /**
     * Once true, every later getAlbumSongs call returns at once, and no code here sets it back to
     * false.
     */
    private var songsExhausted = false // true when no more data
    private var stotal_in_vm = 0 // number of songs received so far
    val songs: StateFlow<UiResult<List<Content>>> = songsState.asStateFlow()

    private val detailsState  = MutableStateFlow<UiResult<Content>>(UiResult.Idle)
    val details: StateFlow<UiResult<Content>> = detailsState.asStateFlow()

    /**
     * Has no replay, so a link emitted while nothing collects is lost.
     */
    private val shareState = MutableSharedFlow<UiResult<String>>()
    val shareFlow: SharedFlow<UiResult<String>> = shareState.asSharedFlow()

    fun getAlbumSongs(albumId: Long, loadMore: Boolean = false) {
        viewModelScope.launch {
            // Drops a call made while an earlier one has not yet received its first result, or
            // after the list has run out.
            if (songsLoading || songsExhausted) return@launch

            songsLoading = true
            // Resets observers to Idle before each fetch, so the list shown clears until the new
            // result arrives.
            songsState.emit(UiResult.Idle)
            val userId = userIdUseCase.getUserId()
            val request =
                GetAlbumSongsUseCase.GetAlbumSongsRequest(
                    userId = userId,
                    page = song_offest,
                    pageSize = 20,
                    albumId = albumId,
                    contentFor = ItemType.AlbumItem.INSTANCE,
                    contentType = CategoryType.ContentCategory.INSTANCE
                )

            albumSongsUseCase.execute(request)
                    .map { songsConverter.convert(it) }
                    .collect {
                        // Cleared on the first emission, so a new call may start while this flow
                        // is still emitting.
                        songsLoading = false
                        // A first load (loadMore false) leaves the offset and count at 0; only
                        // load-more successes move them.
                        if (loadMore && it is UiResult.Success){
                            // check is limit reached
                            val newTotal = it.data.size
                            // The list is treated as cumulative. For example, a count of 20 and a
                            // new size of 35 give 15 loaded; 15 is under 20, so loading stops and
                            // the offset becomes 35.
                            val loaded = newTotal - stotal_in_vm
                            if (loaded < 20) songsExhausted = true

                            stotal_in_vm = newTotal
                            song_offest = it.data.size
                        }

                        songsState.emit(it)
                    }
        }
    }

    fun getAlbumDetails(albumId: Long) {
        viewModelScope.launch {
            val userId = userIdUseCase.getUserId()

            val request =
                GetAlbumDetailsUseCase.GetAlbumDetailsRequest(
                userId = userId,
                    albumId = albumId,
                    contentFor = ItemType.AlbumItem.INSTANCE,
                contentType = CategoryType.EmptyCategory.INSTANCE
            )

            albumDetailsUseCase.execute(request)
                .map { detailsConverter.convert(it) }
                .collect {
                    // Assigned directly, so each new result replaces the last one and only the
                    // latest survives.
                    detailsState.value = it
                }
        }
    }

    fun shareAlbum(albumId: Long, title: String, description: String, imagePath: String) {
        viewModelScope.launch {
            // Emits Idle first so collectors can show progress before the link arrives.
            shareState.emit(UiResult.Idle)

            shareUseCase.getDynamicLink(
                SourceType.AlbumSource.INSTANCE, albumId, title, description, imagePath
            )
                .catch { e -> shareState.emit(UiResult.Error(e.localizedMessage ?: e.message ?: "Something went wrong")) }
                .collectLatest { link -> shareState.emit(UiResult.Success(link)) }
        }
    }
}
