package com.raltevia.domain_choose_artists.usecases

import com.raltevia.domain_common.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.calbelia.Artist
import repository.ArtistRepository

/**
 * Emits one response per list the repository emits for this request.
 */
class SearchArtistsUseCase (configuration: UseCaseConfiguration, private val repo: ArtistRepository) :
    UseCase<SearchArtistsUseCase.Request, SearchArtistsUseCase.SearchArtistsResponse>(configuration) {


    /**
     * The whole request, including userId and paging fields, goes to the repository; nothing here
     * checks the keyword or ranges.
     */
    override fun process(request: Request, refresh: Boolean): Flow<SearchArtistsResponse> = repo.search(request).map { SearchArtistsResponse(it)  }

    /**
     * startIndex and fetchSize select a page of results.
     */
    data class Request(val keyWord: String, val startIndex:Int, val fetchSize: Int, val userId: String) : UseCaseRequest
    class SearchArtistsResponse(val artists:List<Artist>) : UseCaseResponse
}
