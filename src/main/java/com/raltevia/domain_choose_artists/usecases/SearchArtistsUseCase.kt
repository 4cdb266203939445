/*
 * Turns an artist search request into a stream of artist lists. It passes the whole request to the
 * repository and wraps each emitted list in a response, while the base class handles the
 * dispatcher and failure wrapping.
 */
package com.raltevia.domain_choose_artists.usecases

import com.raltevia.domain_common.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.calbelia.Artist
import app.artists.ArtistRepository

class SearchArtistsUseCase (configuration: UseCaseConfiguration, private val repo: ArtistRepository) :
    UseCase<SearchArtistsUseCase.SearchArtistsRequest, SearchArtistsUseCase.SearchArtistsResponse>(configuration) {


    override fun buildFlow(request: SearchArtistsRequest, refresh: Boolean): Flow<SearchArtistsResponse> = repo.searchArtists(request).map { SearchArtistsResponse(it)  }

    /**
     * The repository receives this object unchanged, including the keyword, start index, fetch
     * size and user id.
     */
    data class SearchArtistsRequest(val keyWord: String, val startIndex:Int, val fetchSize: Int, val userId: String) : UseCaseRequest
    class SearchArtistsResponse(val artists:List<Artist>) : UseCaseResponse
}
