/*
 * Maps a user-playlist response into one Content entry per playlist, keeping response order. The
 * response's type and id are shared by every entry.
 */
package app.data.mapper;

import com.dornenix.data_home_remote.networking.model.userplaylist.PlayLists;
import com.dornenix.data_home_remote.networking.model.userplaylist.ThumbnailList;
import com.dornenix.data_home_remote.networking.model.userplaylist.UserPlaylistApiResponse;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class UserPlaylistMapper {
    public List<Content> mapPlaylists(UserPlaylistApiResponse domainModel) {
        Intrinsics.checkNotNullParameter(domainModel, "domainModel");
        // Both the response data and its playlist list must be present, otherwise an empty
        // read-only list is returned.
        if (domainModel.getRespData() != null && domainModel.getRespData().getPlayLists() != null) {
            List<PlayLists> playlists = domainModel.getRespData().getPlayLists();
            List<Content> finalPlaylist = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(playlists, 10));
            for (PlayLists lists : playlists) {
                ThumbnailList thumbnailList = lists.getThumbnailList();
                finalPlaylist.add(new Content(
                        (lists.getId() == null ? 0L : lists.getId()),
                        lists.getTitle(),
                        domainModel.getRespData().getType(),
                        (thumbnailList != null ? thumbnailList.getMobileSquare() : null),
                        (thumbnailList != null ? thumbnailList.getMobileHorizontal() : null),
                        lists.getTotalContent(),
                        lists.getTotalFollowers(),
                        null,
                        domainModel.getRespData().getId(),
                        false,
                        false,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        8388096,
                        null
                ));
            }
            return finalPlaylist;
        }

        return CollectionsKt.emptyList();
    }
}
