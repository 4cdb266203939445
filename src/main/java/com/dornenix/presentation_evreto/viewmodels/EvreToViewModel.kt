/*
 * Backs an artist-picking screen: it loads recommended artists, artist categories, followed
 * artists and search results through use cases, converts each result with its mapper into a
 * UiResult, and publishes it on a flow. The likedArtists and unlikedArtists lists are the shared
 * selection state, and markLikedArtists copies it onto each artist's isSelected flag. Artists
 * loaded before getFollowedArtists returns are re-marked only on the next toggle. A toggle updates
 * the count and emits list positions for row refreshes. likeArtists then logs analytics and sends
 * both id lists to the backend.
 */
package com.dornenix.presentation_evreto.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calbelia.Artist
import app.calbelia.CalbeLia
import app.auth.usecase.GetUserIdUseCase
import app.core.mapping.UiResult
import artistmapper.ArtistCategoriesMapper
import artistmapper.FollowedArtistsMapper
import artistmapper.LikedArtistsMapper
import artistmapper.RecommendedArtistsMapper
import artistmapper.SearchArtistsMapper
import com.raltevia.domain_choose_artists.usecases.GetArtistsCategoriesUseCase
import com.raltevia.domain_choose_artists.usecases.GetFollowedArtistsUseCase
import com.raltevia.domain_choose_artists.usecases.GetRecommendedArtistsUseCase
import com.raltevia.domain_choose_artists.usecases.LikeArtistsUseCase
import com.raltevia.domain_choose_artists.usecases.SearchArtistsUseCase
import com.dornenix.analytics.analytics.AnalyticsLogger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class EvreToViewModel(
    private val recommendedArtistsConverter: RecommendedArtistsMapper,
    private val artistsCategoriesConverter: ArtistCategoriesMapper,
    private val followedArtistsConverter: FollowedArtistsMapper,
    private val searchArtistsConverter: SearchArtistsMapper,
    private val likeArtistConverter: LikedArtistsMapper,
    private val getRecommendedArtistsUseCase: GetRecommendedArtistsUseCase,
    private val getArtistsCategoriesUseCase: GetArtistsCategoriesUseCase,
    private val getFollowedArtistsUseCase: GetFollowedArtistsUseCase,
    private val likeArtistsUseCase: LikeArtistsUseCase,
    private val searchArtistsUseCase: SearchArtistsUseCase,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val analyticsLogger: AnalyticsLogger
) : ViewModel() {

    val tag = EvreToViewModel::class.java.simpleName

    /**
     * None of these shared flows has replay, so a value emitted while nothing collects is dropped;
     * the UI has to collect before it triggers a load.
     */
    private val _recommendedArtistsResult = MutableSharedFlow<UiResult<List<Artist>>>()
    private val _likeResult = MutableSharedFlow<UiResult<String>>()
    /**
     * As a StateFlow it always holds the latest count, starting at zero, and a new count equal to
     * the old one reaches no collector.
     */
    private val _likedCountResult = MutableStateFlow(0)
    private val _followedArtists = MutableSharedFlow<UiResult<List<Artist>>>()
    private val _searchArtists = MutableSharedFlow<UiResult<List<Artist>>>()
    private val _recommendedArtistPosition = MutableSharedFlow<Int>()
    private val _artistCategoriesResult = MutableSharedFlow<UiResult<List<CalbeLia>>>()
    private val _artists = MutableSharedFlow<List<Artist>>()
    private val _categoryArtistsPosition = MutableSharedFlow<Int>()

    /**
     * Holds category pages as they arrive; nothing here clears it, so each call appends.
     */
    private val categoryList = ArrayList<CalbeLia>()
    private val recommendedArtists = ArrayList<Artist>()
    /**
     * Counts as the liked set for every isSelected mark; membership uses Artist equality through
     * contains, indexOf and remove.
     */
    val likedArtists = ArrayList<Artist>()
    /**
     * Artists deselected on this screen, sent as the removal list in likeArtists.
     */
    private val unlikedArtists = ArrayList<Artist>()

    val recommendedArtistsResult = _recommendedArtistsResult.asSharedFlow()
    val likeResult = _likeResult.asSharedFlow()
    val likedArtistsCount = _likedCountResult.asStateFlow()
    val followedArtists = _followedArtists.asSharedFlow()
    val searchArtistsResult = _searchArtists.asSharedFlow()
    val recommendedArtistPosition = _recommendedArtistPosition.asSharedFlow()
    val artistCategoriesResult = _artistCategoriesResult.asSharedFlow()
    val categoryArtistsPosition = _categoryArtistsPosition.asSharedFlow()
    val artists = _artists.asSharedFlow()

    /**
     * Reads artist.isSelected as the new state, so the caller must flip the flag before calling.
     */
    fun artistFollowedUnfollowed(artist: Artist) {
        viewModelScope.launch {

            if (artist.isSelected) {
                likedArtists.add(artist)
                unlikedArtists.remove(artist)
            } else {
                likedArtists.remove(artist)
                unlikedArtists.add(artist)
            }

            _likedCountResult.emit(countLikedArtists())

            syncArtistsWithLikedArtists()

            // If the artist is third in recommendedArtists this emits 2, so only that row redraws;
            // -1 means it came from search or a category and nothing is emitted.
            val position = recommendedArtists.indexOf(artist)
            if (position != -1) {
                _recommendedArtistPosition.emit(position)
            }

            // Re-marks every category, not only the shown one, so switching categories later shows
            // current flags.
            syncCategoryLikes()

            // Only the selected category's row position is emitted; the other categories are
            // updated silently.
            val selectedCategory = findSelectedCategory()
            val artistsInSelectedCategory = selectedCategory?.artists ?: emptyList()
            val categoryArtistsIndex = artistsInSelectedCategory.indexOf(artist)

            if (categoryArtistsIndex != -1) {
                _categoryArtistsPosition.emit(categoryArtistsIndex)
            }
        }
    }

    fun getArtistsCategories(startIndex: Int, fetchSize: Int) {
        viewModelScope.launch {
            // Idle is emitted before the request so the UI can show loading.
            _artistCategoriesResult.emit(UiResult.Idle)
            getArtistsCategoriesUseCase.execute(GetArtistsCategoriesUseCase.ArtistsCategoriesRequest(startIndex, fetchSize))
                .map { artistsCategoriesConverter.convert(it) }
                .collect { uiResult ->
                    if (uiResult is UiResult.Success) {
                        // Pages accumulate, and the Success emitted below carries the whole list:
                        // after two pages of 10 it holds 20 categories.
                        categoryList.addAll(uiResult.data)
                        syncCategoryLikes()
                        val hasSelection = containsSelectedArtist(categoryList)
                        // Fall back to the first category when none is selected yet
                        if (!hasSelection && categoryList.isNotEmpty()) {
                            // This runs only for the first non-empty page, because later pages
                            // find this selection and skip it.
                            val first = categoryList[0]
                            first.isSelected = true
                            // Pushes the first category's artists to the artists flow so the
                            // screen shows them without a tap.
                            selectFirstCategory(categoryList)
                        }
                        _artistCategoriesResult.emit(UiResult.Success(categoryList))
                    } else {
                        // Idle and failure results from the converter pass through unchanged.
                        _artistCategoriesResult.emit(uiResult)
                    }
                }
        }
    }

    private fun syncCategoryLikes() {
        categoryList.forEach { cat ->
            markLikedArtists(cat.artists)
        }
    }

    private fun findSelectedCategory(): CalbeLia? =
        categoryList.firstOrNull { it.isSelected }

    private fun selectFirstCategory(categories: List<CalbeLia>) {
        val artists = categories.firstOrNull()
        if (artists != null) {
            updateArtists(artists.artists)
        }
    }

    private fun containsSelectedArtist(categories: List<CalbeLia>) =
        categories.any { it.isSelected }

    fun getFollowedArtists(startIndex: Int, fetchSize: Int) {
        viewModelScope.launch {
            // The user id is fetched again on every call and sent with the request.
            val userId = getUserIdUseCase.getUserId()
            getFollowedArtistsUseCase.execute(GetFollowedArtistsUseCase.FollowedArtistsRequest(userId, startIndex, fetchSize))
                .map { followedArtistsConverter.convert(it) }
                .collect { uiResult ->
                    if (uiResult is UiResult.Success) {
                        // These artists are not re-marked in the lists already loaded; that
                        // happens on the next toggle.
                        likedArtists.addAll(uiResult.data)
                        _likedCountResult.emit(countLikedArtists())
                    }
                    _followedArtists.emit(uiResult)
                }
        }
    }

    fun getRecommendedArtists(startIndex: Int, fetchSize: Int) {
        viewModelScope.launch {
            _recommendedArtistsResult.emit(UiResult.Idle)
            getRecommendedArtistsUseCase.execute(GetRecommendedArtistsUseCase.RecommendedArtistsRequest(startIndex, fetchSize))
                .map { recommendedArtistsConverter.convert(it) }
                .collect { uiResult ->
                    if (uiResult is UiResult.Success) {
                        recommendedArtists.addAll(uiResult.data)
                        // Marks the whole accumulated list, so earlier pages pick up likes that
                        // changed since they loaded.
                        markLikedArtists(recommendedArtists)
                    }
                    _recommendedArtistsResult.emit(uiResult)
                }
        }
    }

    /**
     * shouldLogEvent chooses the reselection event, which also carries unliked ids, over the plain
     * selection event.
     */
    fun likeArtists(shouldLogEvent: Boolean) {
        viewModelScope.launch {
            // A reselection also reports the artists that were unliked
            if (shouldLogEvent) {
                analyticsLogger.artistReselection(likedArtists.map { it.id }, unlikedArtists.map { it.id })
            } else {
                analyticsLogger.artistSelection(likedArtists.map { it.id })
            }
            _likeResult.emit(UiResult.Idle)
            // The request carries the full liked and unliked lists, not only changes since the
            // last call.
            likeArtistsUseCase.execute(
                LikeArtistsUseCase.LikeArtistsRequest(
                    getUserIdUseCase.getUserId(),
                    likedArtists.map { it.id },
                    unlikedArtists.map { it.id }
                )
            )
                .map { likeArtistConverter.convert(it) }
                .collect {
                    // Each converted result is forwarded as is, including failures.
                    _likeResult.emit(it)
                }
        }
    }

    /**
     * Does the same as markLikedArtists on recommendedArtists, without returning the list.
     */
    private fun syncArtistsWithLikedArtists() {
        recommendedArtists.forEach {
            it.isSelected = likedArtists.contains(it)
        }
    }

    private fun updateArtists(artists: List<Artist>) {
        // Starts its own coroutine because emit suspends and selectCategory is not a suspend
        // function.
        viewModelScope.launch {
            _artists.emit(artists)
        }
    }

    fun selectCategory(category: CalbeLia) {
        updateArtists(category.artists)
    }

    fun searchArtists(keyWord: String, startIndex: Int, fetchSize: Int, retry: () -> Unit) {
        viewModelScope.launch {
            _searchArtists.emit(UiResult.Idle)
            searchArtistsUseCase.execute(SearchArtistsUseCase.SearchArtistsRequest(keyWord, startIndex, fetchSize, getUserIdUseCase.getUserId()))
                .map {
                    // retry is handed to the converter with each result; this class never calls
                    // it.
                    searchArtistsConverter.convert(it, retry)
                }
                .collect { uiResult ->
                    if (uiResult is UiResult.Success) {
                        // markLikedArtists mutates the converted artists in place and returns the
                        // same list, so the emitted data is those marked objects.
                        _searchArtists.emit(UiResult.Success(markLikedArtists(uiResult.data)))
                    } else {
                        _searchArtists.emit(uiResult)
                    }
                }
        }
    }

    private fun markLikedArtists(artists: List<Artist>): List<Artist> {
        // Every artist is checked against likedArtists with a linear contains, so cost grows with
        // both list sizes.
        artists.forEach { it.isSelected = likedArtists.contains(it) }
        return artists
    }

    private fun countLikedArtists() = likedArtists.size
}
