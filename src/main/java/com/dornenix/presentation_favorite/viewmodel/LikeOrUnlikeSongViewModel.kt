/*
 * Runs like and unlike requests for a song and publishes each UI result on its own shared flow,
 * logging an analytics event when a result is a success. Each public call starts a coroutine in
 * the ViewModel scope, builds a request from the current user id and the content id, runs the
 * matching use case, and converts every emitted response with the matching handler, passing along
 * the caller's retry callback. Only the like path checks login first.
 */
package com.dornenix.presentation_favorite.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.usecase.GetUserIdUseCase
import app.auth.usecase.IsLoggedInUseCase
import app.core.mapping.UiResult
import app.favorites.FavoriteResponse
import app.interaction.model.ContentType
import app.interaction.model.InteractionType
import com.dornenix.analytics.analytics.AnalyticsLogger
import com.dornenix.domain_favorite.usecase.LikeSongUseCase
import com.dornenix.domain_favorite.usecase.UnlikeSongUseCase
import com.dornenix.domain_musicplayer.entitity.content.Content
import favorite.LikeSongHandler
import favorite.UnlikeSongHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * ViewModel that handles "Like" and "Unlike" song actions
 * and logs an analytics event when an action succeeds.
 */
class LikeOrUnlikeSongViewModel(
    private val likeSongUseCase: LikeSongUseCase,
    private val unlikeSongUseCase: UnlikeSongUseCase,
    private val likeSongConverter: LikeSongHandler,
    private val unlikeSongConverter: UnlikeSongHandler,
    private val userIdUseCase: GetUserIdUseCase,
    private val isUserLoggedInUseCase: IsLoggedInUseCase,
    private val analyticsLogger: AnalyticsLogger,
) : ViewModel() {

    /**
     * Has no replay or buffer, so a result emitted while nothing collects is lost, and emit
     * suspends until every current collector has taken it.
     */
    private val likeResultsChannel = MutableSharedFlow<UiResult<FavoriteResponse>>()
    val likeResultsFlow = likeResultsChannel.asSharedFlow()

    /**
     * Kept separate from the like channel so observers can tell which action a result belongs to.
     */
    private val unlikeResultsChannel = MutableSharedFlow<UiResult<FavoriteResponse>>()
    val unlikeResultsFlow = unlikeResultsChannel.asSharedFlow()

    // ─────────────────────────────────────────────────────────────
    //  Like Song
    // ─────────────────────────────────────────────────────────────
    fun likeSong(content: Content, retry: () -> Unit) {
        viewModelScope.launch {
            // When logged out, an error result is emitted and neither the user id nor the use case
            // is requested.
            if (!isUserLoggedInUseCase.isLoggedIn()) {
                likeResultsChannel.emit(UiResult.Error("", "-1"))
                return@launch
            }

            val userId = userIdUseCase.getUserId()
            // The request is always marked as a Like on a Track with a content size of zero,
            // whatever kind of content is passed.
            val like = LikeSongUseCase.LikeSongRequest(
                userId = userId,
                contentSize = 0,
                contentId = content.contentId,
                actionType = InteractionType.Like.INSTANCE,
                actionOn = ContentType.Track.INSTANCE,
            )

            // Every value the use case flow yields is converted and emitted, so one call may
            // publish several results, such as a loading state followed by a final one.
            likeSongUseCase.execute(like)
                .map { likeSongConverter.convert(it, retry) }
                .collect {
                    // The result is emitted before logging, so the analytics event waits until
                    // collectors have received it.
                    likeResultsChannel.emit(it)
                    if (it is UiResult.Success<*>) {
                        analyticsLogger.likeContentEvent(content)
                    }
                }
        }
    }

    // ─────────────────────────────────────────────────────────────
    //  Unlike Song
    // ─────────────────────────────────────────────────────────────
    fun unlikeSong(content: Content, retry: () -> Unit) {
        // Unlike skips the login check and fetches the user id straight away.
        viewModelScope.launch {
            val userId = userIdUseCase.getUserId()
            val unlike = UnlikeSongUseCase.UnlikeSongRequest(
                userId = userId,
                contentSize = 0,
                contentId = content.contentId,
                actionType = InteractionType.Unlike.INSTANCE,
                actionOn = ContentType.Track.INSTANCE,
            )

            // Each converted result is emitted in turn, and the unlike event is logged only for a
            // success.
            unlikeSongUseCase.execute(unlike)
                .map { unlikeSongConverter.convert(it, retry) }
                .collect {
                    unlikeResultsChannel.emit(it)
                    if (it is UiResult.Success<*>) {
                        analyticsLogger.unlikeContentEvent(content)
                    }
                }
        }
    }
}
