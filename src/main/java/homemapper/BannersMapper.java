/*
 * Supplies the ResultConverter map step for home banners. The response is null-checked, then its
 * Content list is returned unchanged as the mapped banner list.
 */
package homemapper;

import app.core.mapping.ResultConverter;

import com.dornenix.domain_home.usecase.GetBannersUseCase;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BannersMapper extends ResultConverter<GetBannersUseCase.BannersResponse, List<? extends Content>> {

    @Override
    protected List<Content> map(GetBannersUseCase.BannersResponse data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return data.getBanners();
    }
}
