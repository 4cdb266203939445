/*
 * Turns a banner API response into a list of Content entries, one per response item and in the
 * same order. Each entry's id is picked from the item field that matches its type, while title,
 * type, image, artist id and link are copied across. A response without items yields an empty
 * list.
 */
package app.data.mapper;

import com.dornenix.data_home_remote.networking.model.banner.BannerApiResponse;
import com.dornenix.data_home_remote.networking.model.banner.RespData;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class BannerMapper {

    public List<Content> mapBanners(BannerApiResponse domainModel) {
        Intrinsics.checkNotNullParameter(domainModel, "domainModel");
        List<RespData> respData = domainModel.getRespData();
        if (respData != null) {
            // Presized to the item count, since exactly one Content is added per item.
            List<Content> banners = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(respData, 10));
            for (RespData data : respData) {
                String type = data.getType();
                long id = 0L;
                if (type != null) {
                    // the id comes from the field matching the banner type; stream URLs and other types keep 0
                    Long typeId = null;
                    // Matching is exact and case-sensitive: type "ALBUM" with album id 55 gives id
                    // 55, while "album" falls to default and keeps 0.
                    switch (type) {
                        case "PLAYLIST":
                            typeId = data.getPlaylistId();
                            break;
                        case "ALBUM":
                            typeId = data.getAlbumId();
                            break;
                        case "ARTIST":
                            typeId = data.getArtistId();
                            break;
                        case "VIDEO":
                        case "FULLTRACK":
                            typeId = data.getContentId();
                            break;
                        default:
                            break;
                    }
                    // A type that matches but whose id field is null also leaves the id at 0.
                    if (typeId != null) {
                        id = typeId;
                    }
                }
                // The image name fills both image slots, and the artist id is passed for every
                // type, not only ARTIST.
                banners.add(new Content(
                        id,
                        data.getTitle(),
                        data.getType(),
                        data.getImageName(),
                        data.getImageName(),
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        data.getArtistId(),
                        0L,
                        1,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        data.getHref(),
                        4173312,
                        null
                ));
            }
            return banners;
        }
        // A null item list gives an empty read-only list rather than null.
        return CollectionsKt.emptyList();
    }
}
