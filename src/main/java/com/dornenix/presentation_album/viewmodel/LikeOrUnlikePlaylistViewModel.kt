/*
 * Turns like and unlike actions on a playlist into requests to the favourite use cases. Each
 * mapped result is published to the UI through one of two separate shared flows. Each call starts
 * its own coroutine in viewModelScope, so it is cancelled when the ViewModel is cleared, and calls
 * can overlap. The like path checks login first and stops early for guests, while the unlike path
 * has no such check. On each success, the analytics logger records the action with a flag that
 * tells like (true) from unlike (false).
 */
package com.dornenix.presentation_album.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.usecase.GetUserIdUseCase
import app.auth.usecase.IsLoggedInUseCase
import app.core.mapping.UiResult
import app.core.mapping.convert
import app.favorites.FavoriteResponse
import app.interaction.model.ContentType
import app.interaction.model.InteractionType
import app.mapper.LikePlaylistMapper
import app.mapper.UnlikePlaylistMapper
import com.dornenix.analytics.analytics.AnalyticsLogger
import com.dornenix.domain_favorite.usecase.LikePlaylistUseCase
import com.dornenix.domain_favorite.usecase.LikePlaylistUseCase.LikePlaylistRequest
import com.dornenix.domain_favorite.usecase.UnlikePlaylistUseCase
import com.dornenix.domain_favorite.usecase.UnlikePlaylistUseCase.UnlikePlaylistRequest
import com.dornenix.domain_musicplayer.entitity.content.Content
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class LikeOrUnlikePlaylistViewModel(
    private val useCaseLikePlaylist: LikePlaylistUseCase,
    private val useCaseUnlikePlaylist: UnlikePlaylistUseCase,
    private val converterLikePlaylist: LikePlaylistMapper,
    private val converterUnlikePlaylist: UnlikePlaylistMapper,
    private val userIdUseCase: GetUserIdUseCase,
    private val isUserLoggedInUseCase: IsLoggedInUseCase,
    private val analyticsLogger: AnalyticsLogger,
) : ViewModel() {

    /**
     * This flow has no replay or buffer, so a result emitted while nothing collects likeResults is
     * dropped; the UI must subscribe before calling likePlaylist.
     */
    private val likeMutableFlow = MutableSharedFlow<UiResult<FavoriteResponse>>()
    val likeResults = likeMutableFlow.asSharedFlow()

    private val unlikeMutableFlow = MutableSharedFlow<UiResult<FavoriteResponse>>()
    /**
     * Unlike outcomes are kept apart from like outcomes, so a screen can react to each action on
     * its own.
     */
    val unlikeResults = unlikeMutableFlow.asSharedFlow()

    fun likePlaylist(playlist: Content) {
        viewModelScope.launch {
            // Guests cannot like: report an error with code "-1"
            if (!isUserLoggedInUseCase.isLoggedIn()) {
                likeMutableFlow.emit(UiResult.Error("", "-1"))
                return@launch
            }
            // The user id is read only after the login check, so guests never reach this lookup.
            val userId = userIdUseCase.getUserId()
            useCaseLikePlaylist.execute(
                LikePlaylistRequest(
                    userId,
                    0,
                    playlist.contentId,
                    InteractionType.Like.INSTANCE,
                    ContentType.Playlist.INSTANCE
                )
            )
                .map {
                    // Each raw response from the use case flow is mapped to a UiResult before it
                    // is published.
                    converterLikePlaylist.convert(it)
                }
                .collect {
                    likeMutableFlow.emit(it)
                    // Only successful results are logged; errors and any other states reach the
                    // flow alone.
                    if (it is UiResult.Success) {
                        analyticsLogger.likeFollowArtistAlbumPlaylist(
                            true, null, "", playlist.title, ""
                        )
                    }
                }
        }
    }

    fun unlikePlaylist(playlist: Content) {
        viewModelScope.launch {
            // No login check happens here, so the request is built with whatever id the use case
            // returns.
            val userId = userIdUseCase.getUserId()
            useCaseUnlikePlaylist.execute(
                UnlikePlaylistRequest(
                    userId,
                    0,
                    playlist.contentId,
                    InteractionType.Unlike.INSTANCE,
                    ContentType.Playlist.INSTANCE
                )
            )
                .map {
                    converterUnlikePlaylist.convert(it)
                }
                .collect {
                    unlikeMutableFlow.emit(it)
                    if (it is UiResult.Success) {
                        // The false flag marks this event as an unlike, matching the true passed
                        // by likePlaylist.
                        analyticsLogger.likeFollowArtistAlbumPlaylist(
                            false, null, "", playlist.title, ""
                        )
                    }
                }
        }
    }
}
