/*
 * Loads the data for an artist details screen: artist info, a paged song list, the latest release,
 * similar artists and a share link. Each loader gets the user id, builds a request for its use
 * case, maps the returned flow through a mapper into UiResult and writes each value to its own
 * StateFlow, which starts as Idle. Song loading keeps offset, in-flight and end-of-list flags
 * between calls, so repeated calls page forward and are skipped while a request is running or once
 * the end is reached. Share results go through a SharedFlow, so they are one-off events rather
 * than held state.
 */
package com.dornenix.presentation_album.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.usecase.GetUserIdUseCase
import app.core.mapping.UiResult
import app.mapper.ArtistDetailsMapper
import app.mapper.ArtistLatestReleaseMapper
import app.mapper.ArtistSongsMapper
import app.mapper.SimilarArtistsMapper
import com.dornenix.domain_contentdetails.usecase.GetArtistDetailsUseCase
import com.dornenix.domain_contentdetails.usecase.GetArtistLatestReleaseUseCase
import com.dornenix.domain_contentdetails.usecase.GetArtistSongsUseCase
import com.dornenix.domain_contentdetails.usecase.GetSimilarArtistsUseCase
import com.dornenix.domain_contentdetails.usecase.ShareUseCase
import com.dornenix.domain_musicplayer.entitity.content.Content
import contenttype.CategoryType
import contenttype.ItemType
import contenttype.SourceType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Each use case is paired with a mapper that turns its output into the UiResult the screen
 * observes.
 */
class ArtistDetailsViewModel(
    private val useCaseArtistSongs: GetArtistSongsUseCase,
    private val useCaseArtistLatestRelease: GetArtistLatestReleaseUseCase,
    private val useCaseSimilarArtists: GetSimilarArtistsUseCase,
    private val useCaseArtistDetails: GetArtistDetailsUseCase,
    private val converterArtistSongs: ArtistSongsMapper,
    private val converterArtistLatestRelease: ArtistLatestReleaseMapper,
    private val converterSimilarArtists: SimilarArtistsMapper,
    private val converterArtistDetails: ArtistDetailsMapper,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val shareUseCase: ShareUseCase
) : ViewModel() {

    /* ---------------- UI STATES ---------------- */

    private val _artistDetails =
        MutableStateFlow<UiResult<Content>>(UiResult.Idle)
    val artistDetails = _artistDetails.asStateFlow()

    private val _songs =
        MutableStateFlow<UiResult<List<Content>>>(UiResult.Idle)
    val songs = _songs.asStateFlow()

    private val _latestRelease =
        MutableStateFlow<UiResult<Content>>(UiResult.Idle)
    val latestRelease = _latestRelease.asStateFlow()

    private val _similarArtists =
        MutableStateFlow<UiResult<List<Content>>>(UiResult.Idle)
    val similarArtists = _similarArtists.asStateFlow()

    /**
     * No replay is set, so a result emitted while nothing is collecting is dropped and not shown
     * to a later collector.
     */
    private val _share =
        MutableSharedFlow<UiResult<String>>()
    val shareResult = _share.asSharedFlow()

    /* ---------------- PAGINATION FLAGS ---------------- */

    private var songsOffset = 0
    /**
     * Blocks overlapping song requests; it is cleared on each emitted result, not when the flow
     * completes.
     */
    private var isLoadingSongs = false
    /**
     * Once set, nothing in this class clears it, so every later getArtistSongs call on this
     * instance returns at once, even for another artistId.
     */
    private var isSongsEnd = false
    /**
     * Size of the last paginated result, used to work out how many new songs the next result
     * added.
     */
    private var lastSongsSize = 0

    /* ---------------- LOAD ARTIST DETAILS ---------------- */

    fun getArtistDetails(artistId: Long) {
        viewModelScope.launch {
            val userId = getUserIdUseCase.getUserId()

            val request = GetArtistDetailsUseCase.ArtistDetailsRequest(
                userId = userId,
                artistId = artistId,
                contentFor = ItemType.ArtistItem.INSTANCE,
                contentType = CategoryType.EmptyCategory.INSTANCE
            )

            // Each call starts a new collector in viewModelScope, so several calls can all write
            // to the same StateFlow.
            useCaseArtistDetails.execute(request)
                .map { converterArtistDetails.convert(it) }
                .collect { _artistDetails.value = it }
        }
    }

    /* ---------------- LOAD ARTIST SONGS ---------------- */

    fun getArtistSongs(
        artistId: Long,
        isPagination: Boolean = false
    ) {
        viewModelScope.launch {

            if (isLoadingSongs || isSongsEnd) return@launch
            isLoadingSongs = true
            // Resets observers to Idle before the request starts, so they do not keep showing the
            // previous list during a load.
            _songs.emit(UiResult.Idle)

            val userId = getUserIdUseCase.getUserId()

            val request = GetArtistSongsUseCase.ArtistSongsRequest(
                userId = userId,
                offset = songsOffset,
                limit = 20,
                artistId = artistId,
                contentFor = ItemType.ArtistItem.INSTANCE,
                contentType = CategoryType.ContentCategory.INSTANCE
            )

            useCaseArtistSongs.execute(request)
                .map { converterArtistSongs.convert(it) }
                .collect { result ->
                    isLoadingSongs = false

                    // Only successful paginated results move the offset, so a call without
                    // pagination reuses the current offset.
                    if (isPagination && result is UiResult.Success) {
                        val loadedCount = result.data.size

                        // The result is treated as the whole list loaded so far. For example, with
                        // a previous size of 20 and a new size of 40, 20 songs were added, so
                        // paging continues. With a new size of 55, only 15 were added, which is
                        // below the limit of 20, so the end is marked.
                        if (loadedCount - lastSongsSize < 20) {
                            isSongsEnd = true
                        }

                        lastSongsSize = loadedCount
                        // The next page starts after everything already loaded, so 40 loaded songs
                        // give an offset of 40.
                        songsOffset = loadedCount
                    }

                    _songs.emit(result)
                }
        }
    }

    /* ---------------- LOAD LATEST RELEASE ---------------- */

    fun getLatestRelease(artistId: Long) {
        viewModelScope.launch {
            val userId = getUserIdUseCase.getUserId()

            // Always asks for the first 20 albums, with no paging state kept.
            val request = GetArtistLatestReleaseUseCase.LatestReleaseRequest(
                userId = userId,
                offset = 0,
                limit = 20,
                artistId = artistId,
                contentFor = ItemType.ArtistItem.INSTANCE,
                contentType = CategoryType.AlbumsCategory.INSTANCE
            )

            useCaseArtistLatestRelease.execute(request)
                .map { converterArtistLatestRelease.convert(it) }
                .collect { _latestRelease.value = it }
        }
    }

    /* ---------------- LOAD SIMILAR ARTISTS ---------------- */

    fun getSimilarAlbums(artistId: Long) {
        viewModelScope.launch {
            val userId = getUserIdUseCase.getUserId()

            // Always asks for page 0 with a limit of 20; nothing here pages further.
            val request = GetSimilarArtistsUseCase.SimilarArtistsRequest(
                userId = userId,
                page = 0,
                limit = 20,
                contentId = artistId,
                contentFor = ItemType.ArtistItem.INSTANCE,
                contentType = CategoryType.SimilarCategory.INSTANCE
            )

            useCaseSimilarArtists.execute(request)
                .map { converterSimilarArtists.convert(it) }
                .collect { _similarArtists.value = it }
        }
    }

    fun shareArtist(
        artistId: Long,
        title: String,
        description: String,
        imagePath: String
    ) {
        viewModelScope.launch {
            // Idle is emitted first so observers can clear the previous share result before the
            // new one arrives.
            _share.emit(UiResult.Idle)

            shareUseCase
                .getDynamicLink(
                    type = SourceType.ArtistSource.INSTANCE,
                    id = artistId,
                    title = title,
                    description = description,
                    imagePath = imagePath
                )
                .catch {
                    // Turns any error from the link flow into an Error result. It uses the
                    // localized message, then the plain message, then a fixed fallback text.
                    _share.emit(
                        UiResult.Error(
                            it.localizedMessage ?: it.message ?: "Something went wrong"
                        )
                    )
                }
                .collectLatest {
                    // Each link the flow emits is sent to observers as a Success.
                    _share.emit(UiResult.Success(it))
                }
        }
    }

}
