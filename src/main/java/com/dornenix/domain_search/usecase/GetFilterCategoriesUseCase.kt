/*
 * Exposes filter categories from FilterCategoryRepository as a use case. buildFlow passes the
 * request straight to the repository and wraps each emitted list of Filter in a Response without
 * changing it.
 */
package com.dornenix.domain_search.usecase

import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import app.filter.Filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.search.repositories.FilterCategoryRepository

class GetFilterCategoriesUseCase (
        configuration: UseCaseConfiguration,
        private val repo: FilterCategoryRepository
    ) : UseCase<GetFilterCategoriesUseCase.FilterCategoriesRequest, GetFilterCategoriesUseCase.Response>(configuration) {
        override fun buildFlow(request: FilterCategoriesRequest, refresh: Boolean): Flow<Response> {
            // Each list the repository emits becomes one Response. An empty list gives a Response
            // with an empty filters list.
            return repo.getFilterCategories(request).map { filterCategoriesResponse ->
                Response(filterCategoriesResponse
                )
            }

        }

        /**
         * Has no fields, so there is nothing to vary between calls; it only fills the request type
         * that the UseCase base class needs.
         */
        class FilterCategoriesRequest : UseCaseRequest

        data class Response(
            val filters: List<Filter>
        ) : UseCaseResponse

}
