/*
 * Runs a search through SearchContentRepository. For each list of categories it emits, the
 * contents inside are marked as liked or followed using the requesting user's status from
 * SongLikeStatusSource. These flags are set on the content objects in place, and the same list is
 * then wrapped in a Response. The status is fetched again on every emission rather than once per
 * call.
 */
package com.dornenix.domain_search.usecase

import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import com.dornenix.domain_musicplayer.entitity.content.Category
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.favorite.SongLikeStatusSource
import app.search.repositories.SearchContentRepository

class GetSearchContentUseCase (
        configuration: UseCaseConfiguration,
        private val repo: SearchContentRepository,
        private val dormeTorRepo: SongLikeStatusSource
    ) : UseCase<GetSearchContentUseCase.SearchContentRequest, GetSearchContentUseCase.Response>(configuration) {
        override fun buildFlow(request: SearchContentRequest, refresh: Boolean): Flow<Response> {
            // The whole request goes to the repository, and only userId is also read here.
            return repo.getSearchContent(request).map { searchContentResponse ->
                val dormeTor = dormeTorRepo.getLikeStatus(request.userId)
                // Mark each result's liked/followed state from the user's saved likes
                for (category in searchContentResponse) {
                    for (content in category.contentList) {
                        // Types are compared ignoring case, so "album" and "Album" both match.
                        // Content of any other type keeps whatever isLiked and isFollowed values
                        // it arrived with.
                        if (content.type.equals("ALBUM", true)) {
                            // The `== true` turns a null status or a null id list into false, so
                            // the flag is cleared rather than left alone. For example, contentId 7
                            // with likedAlbumIds [3, 7] gives true, and a null status gives false.
                            content.isLiked = dormeTor?.likedAlbumIds?.contains(content.contentId) == true
                            content.isFollowed = dormeTor?.followedAlbumIds?.contains(content.contentId) == true
                        } else if (content.type.equals("ARTIST", true)) {
                            // Artists get only a follow flag, and their isLiked is left untouched.
                            content.isFollowed = dormeTor?.followedArtistIds?.contains(content.contentId) == true
                        }else if (content.type.equals("FULLTRACK", true)|| content.type.equals("SONG", true)  ) {
                            // FULLTRACK and SONG are both checked against dormeTorIds, and their
                            // isFollowed is left untouched.
                            content.isLiked = dormeTor?.dormeTorIds?.contains(content.contentId) == true
                        }
                    }
                }
                Response(
                    searchResults = searchContentResponse
                )
            }

        }


        /**
         * Offset, limit, page and the search fields reach the repository inside this object. This
         * class itself reads only userId.
         */
        class SearchContentRequest(
            val offset: Int,
            val type: String,
            val keyword: String,
            val limit: Int,
            val page: Int,
            val userId: String,
            val category: String,
            val subCategory: String,

            ) : UseCaseRequest

        data class Response(
            val searchResults: List<Category>,
        ) : UseCaseResponse


}
