/*
 * Lets the screen follow or unfollow an artist. Each call launches a coroutine in viewModelScope
 * that builds a request from the user id and the artist's content id. It runs the matching use
 * case, converts every response it emits into a UiResult and re-emits that on its own shared flow.
 * Each Success result also logs an analytics event carrying the artist title.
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
import app.mapper.FollowArtistMapper
import app.mapper.UnfollowArtistMapper
import com.dornenix.analytics.analytics.AnalyticsLogger
import com.dornenix.domain_favorite.usecase.FollowArtistUseCase
import com.dornenix.domain_favorite.usecase.UnfollowArtistUseCase
import com.dornenix.domain_musicplayer.entitity.content.Content
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class FollowOrUnfollowArtistViewModel(
    private val followArtistUseCase: FollowArtistUseCase,
    private val unfollowArtistUseCase: UnfollowArtistUseCase,
    private val followArtistConverter: FollowArtistMapper,
    private val unfollowArtistConverter: UnfollowArtistMapper,
    private val userIdUseCase: GetUserIdUseCase,
    private val isUserLoggedInUseCase: IsLoggedInUseCase,
    private val analyticsLogger: AnalyticsLogger
) : ViewModel() {

    /**
     * With no replay or buffer, values emitted while nothing collects are lost. UI collectors must
     * subscribe before calling followArtist.
     */
    private val followFlow = MutableSharedFlow<UiResult<FavoriteResponse>>()
    val followState = followFlow.asSharedFlow()

    private val unfollowFlow = MutableSharedFlow<UiResult<FavoriteResponse>>()
    val unfollowState = unfollowFlow.asSharedFlow()

    fun followArtist(artist: Content) {
        viewModelScope.launch {
            // Not logged in: report an error with code "-1" instead of calling the use case
            if (isUserLoggedInUseCase.isLoggedIn().not()) {
                followFlow.emit(UiResult.Error("", errorCode = "-1"))
                return@launch
            }
            val userId = userIdUseCase.getUserId()
            // Tags the request as a Follow interaction on Artist content, so the use case knows
            // what the content id refers to.
            val request = FollowArtistUseCase.FollowArtistRequest(
                userId,
                0,
                contentId = artist.contentId,
                actionType = InteractionType.Follow.INSTANCE,
                actionOn = ContentType.Artist.INSTANCE
            )
            followArtistUseCase.execute(request)
                .map { followArtistConverter.convert(it) }.collect {
                    // Emitted before logging, so collectors get the result even if the analytics
                    // call throws. Emitting suspends until current collectors take the value.
                    followFlow.emit(it)
                    if (it is UiResult.Success)
                        // true marks a follow; unfollowArtist passes false to the same event.
                        analyticsLogger.likeFollowArtistAlbumPlaylist(null, true, "", "", artist.title)
                }
        }

    }

    /**
     * No login check runs here, unlike followArtist. The request is sent with whatever id
     * getUserId returns.
     */
    fun unfollowArtist(artist: Content) {
        viewModelScope.launch {
            val userId = userIdUseCase.getUserId()
            val request = UnfollowArtistUseCase.Request(
                userId,
                0,
                contentId = artist.contentId,
                actionType = InteractionType.Unfollow.INSTANCE,
                actionOn = ContentType.Artist.INSTANCE
            )
            unfollowArtistUseCase.execute(request)
                .map { unfollowArtistConverter.convert(it) }.collect {
                    // Results go to unfollowState, separate from followState, so a screen can tell
                    // which action a result belongs to.
                    unfollowFlow.emit(it)
                    if (it is UiResult.Success)
                        analyticsLogger.likeFollowArtistAlbumPlaylist(null, false, "", "", artist.title)
                }
        }
    }
}
