/*
 * Lets a screen follow or unfollow an album for the current user and reports each outcome through
 * two separate event streams. Each action starts a coroutine in viewModelScope and builds a
 * request from the user id and the album's content id. It then collects the use case's flow,
 * converts each item to a UiResult with the matching mapper, emits it, and logs an analytics event
 * for successful items. Following checks login first; unfollowing does not.
 */
package com.dornenix.presentation_album.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.usecase.GetUserIdUseCase
import app.auth.usecase.IsLoggedInUseCase
import app.core.mapping.UiResult
import app.favorites.FavoriteResponse
import app.interaction.model.ContentType
import app.interaction.model.InteractionType
import app.mapper.FollowAlbumMapper
import app.mapper.UnfollowAlbumMapper
import com.dornenix.analytics.analytics.AnalyticsLogger
import com.dornenix.domain_favorite.usecase.FollowAlbumUseCase
import com.dornenix.domain_favorite.usecase.UnfollowAlbumUseCase
import com.dornenix.domain_musicplayer.entitity.content.Content
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class FollowOrUnfollowAlbumViewModel(
    private val useCaseFollowAlbum: FollowAlbumUseCase,
    private val useCaseUnfollowAlbum: UnfollowAlbumUseCase,
    private val converterFollowAlbum: FollowAlbumMapper,
    private val converterUnfollowAlbum: UnfollowAlbumMapper,
    private val userIdUseCase: GetUserIdUseCase,
    private val isUserLoggedInUseCase: IsLoggedInUseCase,
    private val analyticsLogger: AnalyticsLogger
) : ViewModel() {

    /**
     * A default MutableSharedFlow has no replay or buffer, so an event emitted while no collector
     * is subscribed is lost, and with a subscriber, emit suspends until it is delivered.
     */
    private val _followAlbumEventStream =
        MutableSharedFlow<UiResult<FavoriteResponse>>()
    val followAlbumEventStream = _followAlbumEventStream.asSharedFlow()

    private val _unfollowAlbumEventStream =
        MutableSharedFlow<UiResult<FavoriteResponse>>()
    val unfollowAlbumEventStream = _unfollowAlbumEventStream.asSharedFlow()

    fun followAlbum(album: Content) {
        viewModelScope.launch {
            // When the user is not logged in, an Error with code "-1" is emitted and neither the
            // use case nor analytics runs.
            if (isUserLoggedInUseCase.isLoggedIn().not()) {
                _followAlbumEventStream.emit(UiResult.Error("", "-1"))
                return@launch
            }
            val userId = userIdUseCase.getUserId()
            val request = FollowAlbumUseCase.FollowAlbumRequest(
                userId,
                0,
                album.contentId,
                InteractionType.Follow.INSTANCE,
                ContentType.Album.INSTANCE,
            )
            useCaseFollowAlbum.execute(request)
                .map { converterFollowAlbum.convert(it) }
                .collect {
                    // Every converted item is emitted, whether or not it is a Success, before the
                    // analytics check.
                    _followAlbumEventStream.emit(it)
                    if (it is UiResult.Success) {
                        // The true flag marks a follow; unfollowAlbum passes false to the same
                        // logger call.
                        analyticsLogger.likeFollowArtistAlbumPlaylist(null,true, album.title, "", "")
                    }
                }
        }
    }

    fun unfollowAlbum(album: Content) {
        viewModelScope.launch {
            // No login check happens here, so the request carries whatever getUserId returns.
            val userId = userIdUseCase.getUserId()
            val request = UnfollowAlbumUseCase.Request(
                userId,
                0,
                album.contentId,
                InteractionType.Unfollow.INSTANCE,
                ContentType.Album.INSTANCE,
            )
            useCaseUnfollowAlbum.execute(request)
                .map { converterUnfollowAlbum.convert(it) }
                .collect {
                    _unfollowAlbumEventStream.emit(it)
                    if (it is UiResult.Success) {
                        analyticsLogger.likeFollowArtistAlbumPlaylist(null,false, album.title, "", "")
                    }
                }
        }
    }

}
