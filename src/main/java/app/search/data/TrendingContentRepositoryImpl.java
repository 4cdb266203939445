/*
 * Repository that forwards trending-content requests to one TrendingContentSource and turns its
 * flow into Flow<List<Content>> through XKt.mapResult. The source is its only state.
 */
package app.search.data;

import app.search.repositories.TrendingContentRepository;
import app.search.TrendingContentSource;
import com.raltevia.data_common.XKt;
import com.dornenix.domain_musicplayer.entitity.content.Content;
import com.dornenix.domain_search.usecase.GetTrendingContentUseCase;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;

public final class TrendingContentRepositoryImpl implements TrendingContentRepository {

	private final TrendingContentSource remoteDormeTorSource;

	public TrendingContentRepositoryImpl(TrendingContentSource remoteDormeTorSource) {
		// Construction fails fast when the source is null.
		Intrinsics.checkNotNullParameter(remoteDormeTorSource, "remoteDormeTorSource");
		this.remoteDormeTorSource = remoteDormeTorSource;
	}

	@Override
	public Flow<List<Content>> getTrendingContent(GetTrendingContentUseCase.TrendingContentRequest request) {
		// A null request is rejected here; otherwise the request is handed to the source
		// unchanged.
		Intrinsics.checkNotNullParameter(request, "request");
		return XKt.mapResult(this.remoteDormeTorSource.getTrendingContent(request));
	}
}
