/*
 * Supplies the ResultConverter map step for home categories. A null response throws; otherwise the
 * Category list from the response's home-content getter becomes the result.
 */
package homemapper;

import app.core.mapping.ResultConverter;

import com.dornenix.domain_home.usecase.GetHomeContentUseCase;
import com.dornenix.domain_musicplayer.entitity.content.Category;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoriesMapper extends ResultConverter<GetHomeContentUseCase.HomeContentResponse, List<? extends Category>> {


    @Override
    protected List<Category> map(GetHomeContentUseCase.HomeContentResponse data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return data.getHomeContent();
    }
}
