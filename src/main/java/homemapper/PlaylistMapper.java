/*
 * Supplies the ResultConverter map step for a user playlist response. After the null check, the
 * Content list from its home-content getter is returned as the playlist contents.
 */
package homemapper;

import app.core.mapping.ResultConverter;

import com.dornenix.domain_home.usecase.GetUserPlaylistUseCase;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistMapper extends ResultConverter<GetUserPlaylistUseCase.PlaylistResponse, List<? extends Content>> {

    @Override
    protected List<Content> map(GetUserPlaylistUseCase.PlaylistResponse data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return data.getHomeContent();
    }
}
