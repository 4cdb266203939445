/*
 * Contract that turns a trending content request into a Kotlin Flow emitting lists of Content
 * objects, one list per emission.
 */
package app.search.repositories;

import com.dornenix.domain_musicplayer.entitity.content.Content;
import com.dornenix.domain_search.usecase.GetTrendingContentUseCase;

import java.util.List;

public interface TrendingContentRepository {

    public abstract kotlinx.coroutines.flow.Flow<List<Content>> getTrendingContent(GetTrendingContentUseCase.TrendingContentRequest trendingContentRequest);
}
