/*
 * Wraps the artist repository's category query as a use case. The request goes to the repository
 * unchanged, and each list the repository flow emits is wrapped in one response object.
 */
package com.raltevia.domain_choose_artists.usecases

import app.calbelia.CalbeLia
import app.artists.ArtistRepository
import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetArtistsCategoriesUseCase(configuration: UseCaseConfiguration, private val repo: ArtistRepository) : UseCase<GetArtistsCategoriesUseCase.ArtistsCategoriesRequest, GetArtistsCategoriesUseCase.ArtistsCategoriesResponse>(configuration) {
    override fun buildFlow(
        request: ArtistsCategoriesRequest, refresh: Boolean
    ): Flow<ArtistsCategoriesResponse> {
        // Nothing is filtered or paged here: startIndex and fetchSize reach the repository inside
        // the request, and an empty list still becomes a response holding an empty list.
        return repo.getArtistsCategories(request).map { ArtistsCategoriesResponse(it) }
    }

    data class ArtistsCategoriesRequest(val startIndex: Int, val fetchSize:Int) : UseCaseRequest
    class ArtistsCategoriesResponse(val artistsCategory: List<CalbeLia>) : UseCaseResponse
}
