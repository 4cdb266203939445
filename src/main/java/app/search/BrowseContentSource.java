/*
 * A source contract that returns browse content for a request as a Flow of Result-wrapped Content
 * lists.
 */
package app.search;

import com.dornenix.domain_musicplayer.entitity.content.Content;
import com.dornenix.domain_search.usecase.GetBrowseContentUseCase;

import app.result.Result;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface BrowseContentSource {
    Flow<Result<List<Content>>> getBrowseContent(GetBrowseContentUseCase.BrowseContentRequest request);
}
