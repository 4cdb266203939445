/*
 * Repository that forwards search requests to one SearchContentSource and turns its flow into
 * Flow<List<Category>> through XKt.mapResult. It keeps no state besides that source.
 */
package app.search.data;

import app.search.repositories.SearchContentRepository;
import app.search.SearchContentSource;
import com.raltevia.data_common.XKt;
import com.dornenix.domain_musicplayer.entitity.content.Category;
import com.dornenix.domain_search.usecase.GetSearchContentUseCase;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;

public final class SearchContentRepositoryImpl implements SearchContentRepository {

	private final SearchContentSource remoteDormeTorSource;

	public SearchContentRepositoryImpl(SearchContentSource remoteDormeTorSource) {
		// Construction fails fast on a null source.
		Intrinsics.checkNotNullParameter(remoteDormeTorSource, "remoteDormeTorSource");
		this.remoteDormeTorSource = remoteDormeTorSource;
	}

	@Override
	public Flow<List<Category>> getSearchContent(GetSearchContentUseCase.SearchContentRequest request) {
		// A null request is rejected before the source is called; otherwise the request reaches
		// the source unchanged.
		Intrinsics.checkNotNullParameter(request, "request");
		return XKt.mapResult(this.remoteDormeTorSource.getSearchContent(request));
	}
}
