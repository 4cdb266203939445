/*
 * Wraps the home repository's banner query as a use case: the BannersRequest goes unchanged to
 * repo.getBanners, and each list of Content the repository emits is wrapped in a BannersResponse.
 */
package com.dornenix.domain_home.usecase

import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import com.dornenix.domain_musicplayer.entitity.content.Content
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import home.HomeRepository

class GetBannersUseCase(
    configuration: UseCaseConfiguration,
    private val repo: HomeRepository
) : UseCase<GetBannersUseCase.BannersRequest, GetBannersUseCase.BannersResponse>(configuration) {
    /**
     * With the defaults, a request asks for 20 items from index 0 with no category; no field is
     * read here, since all of them go to the repository as they are.
     */
    data class BannersRequest(
        val startIndex: Int = 0,
        val fetchSize: Int = 20,
        val categoryId: String? = null,
        val active: Boolean = false,
        val href: Int = 1
    ): UseCaseRequest

    data class BannersResponse(val banners:List<Content>): UseCaseResponse

    override fun buildFlow(
        request: BannersRequest,
        forceRefresh: Boolean
    ): Flow<BannersResponse> {
        // Each repository emission becomes one response, in the same order, and an empty list
        // yields a response with an empty list.
        return repo.getBanners(request).map { banners ->
            BannersResponse(banners)
        }
    }

}
