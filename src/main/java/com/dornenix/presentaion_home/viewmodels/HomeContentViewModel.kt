/*
 * Loads the home screen as a chain: getUserPlaylist's collector stores a greeting category and
 * calls getBanners, whose collector stores a banner category and calls getHomeContent, whose
 * collector merges both into the published list. The two category fields carry data between
 * stages, so they must be set before home content results arrive. The force flag is passed through
 * the whole chain. Screens read homeContent, which starts as Idle and is reset to Idle when a
 * playlist or home content load starts.
 */
package com.dornenix.presentaion_home.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.usecase.GetCurrentSessionUseCase
import app.auth.usecase.GetUserIdUseCase
import app.core.mapping.UiResult
import app.core.mapping.convert
import app.session2.SubscriptionStatusUseCase
import com.dornenix.domain_home.usecase.GetBannersUseCase
import com.dornenix.domain_home.usecase.GetHomeContentUseCase
import com.dornenix.domain_home.usecase.GetUserPlaylistUseCase
import com.dornenix.domain_musicplayer.entitity.content.Category
import homemapper.BannersMapper
import homemapper.CategoriesMapper
import homemapper.PlaylistMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import contenttype.ContentType

class HomeContentViewModel(
    private val homeContentUseCase: GetHomeContentUseCase,
    private val homeContentConverter: CategoriesMapper,
    private val authUserCase: GetUserIdUseCase,
    internal val userDetailsUseCase: GetCurrentSessionUseCase,
    private val userPlaylistUseCase: GetUserPlaylistUseCase,
    private val userPlaylistConverter: PlaylistMapper,
    private val getBannersUseCase: GetBannersUseCase,
    private val isUserSubscribedUseCase: SubscriptionStatusUseCase,
    private val bannersConverter: BannersMapper
) : ViewModel() {

    /**
     * Set by UserPlaylistCollector and placed first in the home list; null until a playlist result
     * arrives.
     */
    internal var playlistCategory: Category? = null
    internal var bannersCategory: Category? = null
    /**
     * Holds the current home content collection, which each getHomeContent call cancels and
     * replaces.
     */
    private var homeContentJob: Job? = null
    private val tag = HomeContentViewModel::class.java.simpleName

    internal val _homeContent: MutableStateFlow<UiResult<List<Category>>> =
        MutableStateFlow(UiResult.Idle)

    val homeContent = _homeContent.asStateFlow()

    internal fun getBanners(force: Boolean) {
        viewModelScope.launch {
            val isSubscribed = isUserSubscribedUseCase.isSubscribed()
            val request = GetBannersUseCase.BannersRequest(
                0,
                20
            )

            // Each emitted value, whatever its outcome, runs BannersCollector and so starts a new
            // home content load.
            getBannersUseCase.execute(request)
                .map { bannersConverter.convert(it) }
                .collect(BannersCollector(this@HomeContentViewModel, force))
        }
    }

    fun getUserPlaylist(force: Boolean) {
        viewModelScope.launch {
            _homeContent.emit(UiResult.Idle)
            val playlistRequest =
                GetUserPlaylistUseCase.PlaylistRequest(userId = authUserCase.getUserId())
            userPlaylistUseCase.execute(playlistRequest)
                .map { userPlaylistConverter.convert(it) }
                .collect(UserPlaylistCollector(this@HomeContentViewModel, force))
        }
    }

    fun getHomeContent(force: Boolean, type: ContentType) {
        // Cancelling the earlier collection stops an older load from emitting after a newer one.
        homeContentJob?.cancel()

        homeContentJob = viewModelScope.launch {
            _homeContent.emit(UiResult.Idle)
            // The refresh flag is state on the use case, so it must be set before execute.
            homeContentUseCase.forceRefresh = force
            val request = GetHomeContentUseCase.HomeContentRequest(
                contentType = type,
                userId = authUserCase.getUserId(),
                startIndex = 0,
                fetchSize = if (type is ContentType.Playlist) 50 else 20,
                contentSize = 20
            )

            homeContentUseCase.execute(request)
                .map { homeContentConverter.convert(it) }
                .collect(HomeContentCollector(this@HomeContentViewModel))
        }
    }

}
