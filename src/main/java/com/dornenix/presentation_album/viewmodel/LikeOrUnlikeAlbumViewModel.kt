/*
 * Holds the like and unlike actions for an album and reports their results to the UI as streams of
 * UiResult. A call to likeAlbum or unlikeAlbum runs in viewModelScope, which cancels the work when
 * the ViewModel is cleared. Each call builds a request from the user id and the album's contentId,
 * runs the matching use case, converts each value it returns through the matching mapper, and
 * emits it on likeFlow or unlikeFlow. Results that arrive as Success are also reported to
 * analyticsLogger.
 */
package com.dornenix.presentation_album.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.usecase.GetUserIdUseCase
import app.auth.usecase.IsLoggedInUseCase
import app.favorites.FavoriteResponse
import app.interaction.model.ContentType
import app.interaction.model.InteractionType
import app.mapper.LikeAlbumMapper
import app.mapper.UnlikeAlbumMapper
import app.core.mapping.UiResult
import app.core.mapping.convert
import com.dornenix.analytics.analytics.AnalyticsLogger
import com.dornenix.domain_favorite.usecase.LikeAlbumUseCase
import com.dornenix.domain_favorite.usecase.UnlikeAlbumUseCase
import com.dornenix.domain_musicplayer.entitity.content.Content
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class LikeOrUnlikeAlbumViewModel(
    private val likeAlbumUseCase: LikeAlbumUseCase,
    private val unlikeAlbumUseCase: UnlikeAlbumUseCase,
    private val likeAlbumConverter: LikeAlbumMapper,
    private val unlikeAlbumConverter: UnlikeAlbumMapper,
    private val userIdUseCase: GetUserIdUseCase,
    private val isUserLoggedInUseCase: IsLoggedInUseCase,
    private val analyticsLogger: AnalyticsLogger
): ViewModel() {

    /**
     * A MutableSharedFlow built with no arguments keeps no replay, so only screens already
     * collecting likeFlow see a result; a value emitted with no subscriber is lost.
     */
    private val likeMutableFlow = MutableSharedFlow<UiResult<FavoriteResponse>>()
    val likeFlow = likeMutableFlow.asSharedFlow()

    /**
     * Unlike results use their own stream, so a collector of likeFlow never sees them.
     */
    private val unlikeMutableFlow = MutableSharedFlow<UiResult<FavoriteResponse>>()
    val unlikeFlow = unlikeMutableFlow.asSharedFlow()

    fun likeAlbum(album: Content) {
        viewModelScope.launch {
            // When the user is logged out, likeFlow gets one Error and no request is sent.
            if(!isUserLoggedInUseCase.isLoggedIn()){
                likeMutableFlow.emit(UiResult.Error("", "-1"))
                return@launch
            }
            val userId = userIdUseCase.getUserId()
            // contentSize is fixed at 0, and the album is identified to the use case only by its
            // contentId.
            LikeAlbumUseCase.LikeAlbumRequest(
                userId = userId,
                contentSize = 0,
                contentId = album.contentId,
                actionType = InteractionType.Like.INSTANCE,
                actionOn = ContentType.Album.INSTANCE
            ).run {
                // Each value from the use case's flow is turned into a UiResult by
                // likeAlbumConverter before it reaches likeFlow.
                likeAlbumUseCase.execute(this).map {
                    convert(
                        likeAlbumConverter,
                        it
                    )
                }
                    .collect {
                        likeMutableFlow.emit(it)

                        // Analytics are logged only for Success, after emit returns; other results
                        // only reach the flow.
                        if(it is UiResult.Success){
                            analyticsLogger.likeFollowArtistAlbumPlaylist(
                                liked = true,
                                followed = null,
                                albumName = album.title,
                                "",
                                ""
                            )
                        }
                    }
            }
        }
    }

    /**
     * Follows likeAlbum with the Unlike action and the unlike mapper, reports on unlikeFlow, and
     * logs liked = false.
     */
    fun unlikeAlbum(album: Content) {
        viewModelScope.launch {
            val userId = userIdUseCase.getUserId()
            UnlikeAlbumUseCase.UnlikeAlbumRequest(
                userId = userId,
                contentSize = 0,
                contentId = album.contentId,
                actionType = InteractionType.Unlike.INSTANCE,
                actionOn = ContentType.Album.INSTANCE
            ).run {
                unlikeAlbumUseCase.execute(this).map {
                    convert(
                        unlikeAlbumConverter,
                        it
                    )
                }
                    .collect {
                        unlikeMutableFlow.emit(it)

                        if(it is UiResult.Success){
                            analyticsLogger.likeFollowArtistAlbumPlaylist(
                                liked = false,
                                followed = null,
                                albumName = album.title,
                                "",
                                ""
                            )
                        }
                    }
            }
        }
    }
}
