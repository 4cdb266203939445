/*
 * Repository that passes browse-content requests to one BrowseContentSource and turns its flow
 * into Flow<List<Content>> through XKt.mapResult. It holds no state beyond that source.
 */
package app.search.data;

import app.search.repositories.BrowseContentRepository;
import app.search.BrowseContentSource;
import com.raltevia.data_common.XKt;
import com.dornenix.domain_musicplayer.entitity.content.Content;
import com.dornenix.domain_search.usecase.GetBrowseContentUseCase;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;

public final class BrowseContentRepositoryImpl implements BrowseContentRepository {

	private final BrowseContentSource remoteBrowseContentSource;

	public BrowseContentRepositoryImpl(BrowseContentSource remoteBrowseContentSource) {
		// A null source fails at construction instead of on the first request.
		Intrinsics.checkNotNullParameter(remoteBrowseContentSource, "remoteBrowseContentSource");
		this.remoteBrowseContentSource = remoteBrowseContentSource;
	}

	@Override
	public Flow<List<Content>> getBrowseContent(GetBrowseContentUseCase.BrowseContentRequest request) {
		// A null request fails here, before the source is called; the request is otherwise passed
		// on unchanged.
		Intrinsics.checkNotNullParameter(request, "request");
		return XKt.mapResult(this.remoteBrowseContentSource.getBrowseContent(request));
	}
}
