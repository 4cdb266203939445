/*
 * A source contract that returns trending content for a request as a Flow of Result-wrapped
 * Content lists.
 */
package app.search;

import com.dornenix.domain_musicplayer.entitity.content.Content;
import com.dornenix.domain_search.usecase.GetTrendingContentUseCase;

import app.result.Result;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface TrendingContentSource {
    Flow<Result<List<Content>>> getTrendingContent(GetTrendingContentUseCase.TrendingContentRequest request);
}
