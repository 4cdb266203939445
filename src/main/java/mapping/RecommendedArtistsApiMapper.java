/*
 * A ResultConverter step that reduces a search content use case response to its list of result
 * categories.
 */
package mapping;

import app.core.mapping.ResultConverter;
import com.dornenix.domain_musicplayer.entitity.content.Category;
import com.dornenix.domain_search.usecase.GetSearchContentUseCase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exposes the search result categories of the search use case response.
 */
public final class RecommendedArtistsApiMapper
        extends ResultConverter<GetSearchContentUseCase.Response, List<? extends Category>> {

    @Override
    protected List<Category> map(GetSearchContentUseCase.Response data) {
        // Rejects a null response with an exception naming the data parameter, before
        // getSearchResults is read.
        Intrinsics.checkNotNullParameter(data, "data");
        return data.getSearchResults();
    }
}
