/*
 * A ResultConverter step that reduces a trending content use case response to its list of trending
 * Content.
 */
package mapper;

import app.core.mapping.ResultConverter;
import com.dornenix.domain_musicplayer.entitity.content.Content;
import com.dornenix.domain_search.usecase.GetTrendingContentUseCase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exposes the trending content of the trending use case response.
 */
public final class SearchArtistsApiMapper
        extends ResultConverter<GetTrendingContentUseCase.Response, List<? extends Content>> {

    @Override
    protected List<Content> map(GetTrendingContentUseCase.Response data) {
        // A null data fails here with an exception naming the parameter, before getTrendingContent
        // is read.
        Intrinsics.checkNotNullParameter(data, "data");
        return data.getTrendingContent();
    }
}
