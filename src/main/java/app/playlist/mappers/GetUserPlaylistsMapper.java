/*
 * Unwraps the list of playlist Content items from a user playlists use case response.
 */
package app.playlist.mappers;

import app.core.mapping.ResultConverter;

import com.dornenix.domain_musicplayer.entitity.content.Content;
import com.dornenix.domain_mymusic.usecase.GetUserPlayListsUseCase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GetUserPlaylistsMapper extends ResultConverter<GetUserPlayListsUseCase.PlaylistResponse, List<? extends Content>> {
    @Override // app.core.mapping.ResultConverter
    protected List<Content> map(GetUserPlayListsUseCase.PlaylistResponse data) {
        // Null data is rejected here; the list from getPlaylist is returned directly, and the
        // declared wildcard type narrows to List<Content>.
        Intrinsics.checkNotNullParameter(data, "data");
        return data.getPlaylist();
    }
}
