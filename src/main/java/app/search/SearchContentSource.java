/*
 * A source contract that returns search results for a request as a Flow of Result-wrapped Category
 * lists.
 */
package app.search;

import com.dornenix.domain_musicplayer.entitity.content.Category;
import com.dornenix.domain_search.usecase.GetSearchContentUseCase;

import app.result.Result;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface SearchContentSource {
    Flow<Result<List<Category>>> getSearchContent(GetSearchContentUseCase.SearchContentRequest request);
}
