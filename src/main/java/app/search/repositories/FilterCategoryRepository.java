/*
 * Contract that turns a filter categories request into a Kotlin Flow emitting lists of Filter
 * objects.
 */
package app.search.repositories;

import app.filter.Filter;

import com.dornenix.domain_search.usecase.GetFilterCategoriesUseCase;

import java.util.List;

public interface FilterCategoryRepository {

    public abstract kotlinx.coroutines.flow.Flow<List<Filter>> getFilterCategories(GetFilterCategoriesUseCase.FilterCategoriesRequest filterCategoriesRequest);
}
