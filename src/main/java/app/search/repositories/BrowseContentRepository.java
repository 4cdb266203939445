/*
 * Contract that turns a browse content request into a Kotlin Flow emitting lists of Content
 * objects.
 */
package app.search.repositories;

import com.dornenix.domain_musicplayer.entitity.content.Content;
import com.dornenix.domain_search.usecase.GetBrowseContentUseCase;

import java.util.List;

public interface BrowseContentRepository {

    public abstract kotlinx.coroutines.flow.Flow<List<Content>> getBrowseContent(GetBrowseContentUseCase.BrowseContentRequest browseContentRequest);
}
