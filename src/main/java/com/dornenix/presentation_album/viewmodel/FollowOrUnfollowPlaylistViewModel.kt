/*
 * Sends follow and unfollow requests for a playlist on behalf of the current user and republishes
 * each result to the UI through two shared flows. Each call launches a coroutine in viewModelScope
 * that reads the user id, builds a request tagged as a playlist interaction, runs the matching use
 * case, converts every value through its mapper and emits it. Only following checks the login
 * state first. Successful results also log an analytics event, with true for a follow and false
 * for an unfollow.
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
import app.mapper.FollowPlaylistMapper
import app.mapper.UnfollowPlaylistMapper
import com.dornenix.analytics.analytics.AnalyticsLogger
import com.dornenix.domain_favorite.usecase.FollowPlaylistUseCase
import com.dornenix.domain_favorite.usecase.UnfollowPlaylistUseCase
import com.dornenix.domain_musicplayer.entitity.content.Content
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class FollowOrUnfollowPlaylistViewModel(
    private val useCaseFollowPlaylist: FollowPlaylistUseCase,
    private val useCaseUnfollowPlaylist: UnfollowPlaylistUseCase,
    private val converterFollowPlayList: FollowPlaylistMapper,
    private val converterUnfollowPlaylist: UnfollowPlaylistMapper,
    private val userIdUseCase: GetUserIdUseCase,
    private val isUserLoggedInUseCase: IsLoggedInUseCase,
    private val analyticsLogger: AnalyticsLogger,
) : ViewModel() {

    /**
     * Built with no replay and no buffer, so emit suspends until current collectors take the
     * value, and a result emitted while nothing collects is lost; screens must subscribe to
     * followPlaylistResults before calling followPlaylist.
     */
    private val followPlaylistEvents = MutableSharedFlow<UiResult<FavoriteResponse>>()
    val followPlaylistResults = followPlaylistEvents.asSharedFlow()

    /**
     * Uses the same no-replay setup as the follow flow but is kept separate, so screens can tell
     * unfollow outcomes from follow outcomes.
     */
    private val unfollowPlaylistEvents = MutableSharedFlow<UiResult<FavoriteResponse>>()
    val unfollowPlaylistResults = unfollowPlaylistEvents.asSharedFlow()

    fun followPlaylist(playlist: Content) {
        viewModelScope.launch {
            val loggedIn = isUserLoggedInUseCase.isLoggedIn()
            if (!loggedIn) {
                // Guests get an error result carrying "-1" instead of a request
                followPlaylistEvents.emit(UiResult.Error(errorMessage = "", errorCode = "-1"))
                return@launch
            }
            val userId = userIdUseCase.getUserId()
            val req = FollowPlaylistUseCase.FollowPlaylistRequest(
                userId,
                0,
                playlist.contentId,
                InteractionType.Follow.INSTANCE,
                ContentType.Playlist.INSTANCE
            )
            // Every value the use case flow emits is mapped and forwarded, not only the last, so
            // any non-success result reaches the UI too; collect keeps this coroutine running
            // until that flow completes.
            useCaseFollowPlaylist.execute(req)
                .map { converterFollowPlayList.convert(it) }
                .collect {
                    followPlaylistEvents.emit(it)
                    // Analytics runs only after emit has returned, so subscribers see the success
                    // first, and never for non-success values.
                    if (it is UiResult.Success) {
                        analyticsLogger.likeFollowArtistAlbumPlaylist(
                            null,
                            true,
                            "",
                            playlist.title,
                            ""
                        )
                    }
                }
        }
    }

    fun unfollowPlaylist(playlist: Content) {
        viewModelScope.launch {
            val userId = userIdUseCase.getUserId()
            val req = UnfollowPlaylistUseCase.Request(
                userId,
                0,
                playlist.contentId,
                InteractionType.Unfollow.INSTANCE,
                ContentType.Playlist.INSTANCE
            )
            useCaseUnfollowPlaylist.execute(req)
                .map { converterUnfollowPlaylist.convert(it) }
                .collect {
                    unfollowPlaylistEvents.emit(it)
                    // Same analytics call as in followPlaylist, with false in the second argument
                    // marking this as an unfollow.
                    if (it is UiResult.Success) {
                        analyticsLogger.likeFollowArtistAlbumPlaylist(
                            null,
                            false,
                            "",
                            playlist.title,
                            ""
                        )
                    }
                }
        }
    }
}
