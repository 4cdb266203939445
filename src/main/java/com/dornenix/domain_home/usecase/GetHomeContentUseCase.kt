/*
 * Loads home page categories from the home repository and marks each content item with the user's
 * like and follow state before returning it. Every list the repository emits triggers a fresh
 * like-status lookup for request.userId. The Content objects inside the categories are changed in
 * place, so the response holds the same objects the repository handed over. The refresh flag sent
 * to the repository comes from the public forceRefresh property, not from the buildFlow parameter,
 * so callers must set that property before buildFlow is called.
 */
package com.dornenix.domain_home.usecase

import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import com.dornenix.domain_musicplayer.entitity.content.Category
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.favorite.SongLikeStatusSource
import contenttype.ContentType
import home.HomeRepository

class GetHomeContentUseCase(
    configuration: UseCaseConfiguration,
    private val repo: HomeRepository,
    private val dormeTorRepo: SongLikeStatusSource
) : UseCase<GetHomeContentUseCase.HomeContentRequest, GetHomeContentUseCase.HomeContentResponse>(configuration) {

    data class HomeContentRequest(
        val contentType: ContentType,
        val userId: String,
        val startIndex: Int,
        val fetchSize: Int,
        val contentSize: Int?
    ) : UseCaseRequest

    data class HomeContentResponse(val homeContent: List<Category>) : UseCaseResponse

    var forceRefresh = false

    val TAG = GetHomeContentUseCase::class.java.simpleName
    override fun buildFlow(
        request: HomeContentRequest,
        forceRefresh: Boolean
    ): Flow<HomeContentResponse> {
        return repo.getHomeContent(this.forceRefresh, request).map { categoryList ->
            val likeStatus = dormeTorRepo.getLikeStatus(request.userId)
            categoryList.forEach {
                it.contentList.forEach {
                    // Type matching ignores case, so "album" counts as ALBUM; items of any other
                    // type keep their flags unchanged.
                    when {
                        it.type.equals("ALBUM", true) -> {
                            it.isLiked = likeStatus?.likedAlbumIds?.contains(it.contentId) == true
                            it.isFollowed = likeStatus?.followedAlbumIds?.contains(
                                it.contentId
                            ) == true
                        }
                        it.type.equals("PLAYLIST", true) -> {
                            it.isLiked = likeStatus?.likedPlaylistIds?.contains(it.contentId) == true
                        }
                        it.type.equals("FULLTRACK", true) -> {
                            it.isLiked = likeStatus?.dormeTorIds?.contains(it.contentId) == true
                        }
                        it.type.equals("ARTIST", true) -> {
                            it.isFollowed = likeStatus?.followedArtistIds?.contains(
                                it.contentId
                            ) == true
                        }
                    }
                }
            }
            HomeContentResponse(categoryList)
        }
    }

}
