/*
 * Contract that turns a search content request into a Kotlin Flow emitting lists of Category
 * objects, one list per emission.
 */
package app.search.repositories;

import com.dornenix.domain_musicplayer.entitity.content.Category;
import com.dornenix.domain_search.usecase.GetSearchContentUseCase;

import java.util.List;

public interface SearchContentRepository {

    public abstract kotlinx.coroutines.flow.Flow<List<Category>> getSearchContent(GetSearchContentUseCase.SearchContentRequest searchContentRequest);
}
