/*
 * Maps a single details response into one Content, taking the first usable identifier. The images
 * come from the thumbnail list or, failing that, from the playlist images. Unlike the list
 * mappers, it accepts a null respData and still returns a Content whose id is 0 and whose other
 * fields are null.
 */
package app.mapping;

import com.dornenix.data_contentdetails_remote.networking.model.details.DetailsApiResponse;
import com.dornenix.data_contentdetails_remote.networking.model.details.RespData;
import com.dornenix.data_contentdetails_remote.networking.model.details.ThumbnailList;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import kotlin.jvm.internal.Intrinsics;

public final class DetailsResponseMapper {
    private final Content mapSingleRespData(RespData respData) {
        Long starId;
        // Stays 0 when the singer, star and plain ids are all missing.
        long longValue = 0L;
        // A missing or zero singer id falls back to the star id, then to the id
        Long singerId = respData != null ? respData.getSingerId() : null;
        if (singerId != null && singerId.longValue() != 0L) {
            longValue = respData.getSingerId();
        } else if (respData != null && (starId = respData.getStarId()) != null) {
            longValue = starId.longValue();
        } else {
            Long id = respData != null ? respData.getId() : null;
            if (id != null) {
                longValue = id.longValue();
            }
        }
        String title = respData != null ? respData.getTitle() : null;
        ThumbnailList thumbnailList = respData != null ? respData.getThumbnailList() : null;
        String mobileSquare = thumbnailList != null ? thumbnailList.getMobileSquare() : null;
        // Each image falls back to a playlist image only when the thumbnail list or that
        // particular thumbnail field is null.
        if (mobileSquare == null) {
            mobileSquare = respData != null ? respData.getPlaylistImageSquare() : null;
        }
        ThumbnailList thumbnailList2 = respData != null ? respData.getThumbnailList() : null;
        String mobileHorizontal = thumbnailList2 != null ? thumbnailList2.getMobileHorizontal() : null;
        if (mobileHorizontal == null) {
            mobileHorizontal = respData != null ? respData.getPlaylistImage() : null;
        }
        // The title is passed twice. The raw singer id is passed in its own slot, so that slot
        // stays null or 0 when the id came from the star id or the plain id.
        return new Content(longValue, title, null, mobileSquare, mobileHorizontal, respData != null ? respData.getTotalContent() : null, respData != null ? respData.getTotalFollowers() : null, respData != null ? respData.getTitle() : null, null, false, false, null, respData != null ? respData.getSingerId() : null, 0L, null, null, null, null, null, null, null, false, null, 8384000, null);
    }

    public Content map(DetailsApiResponse detailsApiResponse) {
        Intrinsics.checkNotNullParameter(detailsApiResponse, "domainModel");
        return mapSingleRespData(detailsApiResponse.getRespData());
    }
}
