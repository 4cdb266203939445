/*
 * A ResultConverter step that reduces a filter categories use case response to its Filter list.
 * The override narrows the declared List<? extends Filter> to List<Filter>, which Java allows for
 * a return type.
 */
package mapping;

import app.core.mapping.ResultConverter;
import app.filter.Filter;
import com.dornenix.domain_search.usecase.GetFilterCategoriesUseCase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exposes the filter categories of the filter use case response.
 */
public final class FollowedArtistsApiMapper
        extends ResultConverter<GetFilterCategoriesUseCase.Response, List<? extends Filter>> {

    @Override
    protected List<Filter> map(GetFilterCategoriesUseCase.Response data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return data.getFilters();
    }
}
