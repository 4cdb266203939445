/*
 * Repository that forwards filter-category requests to one FilterCategoriesSource and turns its
 * flow into Flow<List<Filter>> through XKt.mapResult. It keeps no other state.
 */
package app.search.data;

import app.filter.Filter;
import app.search.repositories.FilterCategoryRepository;
import app.search.FilterCategoriesSource;
import com.raltevia.data_common.XKt;
import com.dornenix.domain_search.usecase.GetFilterCategoriesUseCase;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;

public final class FilterCategoriesRepositoryImpl implements FilterCategoryRepository {

	private final FilterCategoriesSource remoteSource;

	public FilterCategoriesRepositoryImpl(FilterCategoriesSource remoteSource) {
		// A null source is rejected at construction time.
		Intrinsics.checkNotNullParameter(remoteSource, "remoteSource");
		this.remoteSource = remoteSource;
	}

	@Override
	public Flow<List<Filter>> getFilterCategories(GetFilterCategoriesUseCase.FilterCategoriesRequest request) {
		// A null request fails immediately, before the source is touched.
		Intrinsics.checkNotNullParameter(request, "request");

		return XKt.mapResult(this.remoteSource.getFilterCategories(request));
	}
}
