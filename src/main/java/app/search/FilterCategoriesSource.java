/*
 * A source contract that returns filter categories for a request as a Flow of Result-wrapped
 * Filter lists.
 */
package app.search;

import com.dornenix.domain_search.usecase.GetFilterCategoriesUseCase;

import app.filter.Filter;
import app.result.Result;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface FilterCategoriesSource {
    Flow<Result<List<Filter>>> getFilterCategories(GetFilterCategoriesUseCase.FilterCategoriesRequest request);
}
