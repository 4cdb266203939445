/*
 * Builds one album Content from the first entry of a content-details response, and returns null
 * when the response has no entries. The id and the title each prefer the entry's own field and
 * fall back to the album fields.
 */
package app.mapping;

import com.dornenix.data_contentdetails_remote.networking.model.contentdetails.ContentDetailsResponse;
import com.dornenix.data_contentdetails_remote.networking.model.contentdetails.RespData;
import com.dornenix.data_contentdetails_remote.networking.model.contentdetails.ThumbnailList;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContentDetailsMapper {
    private final Content mapAlbum(RespData respData) {
        Long id = respData.getId();
        // id wins over albumId. For example, a null id with albumId 7 gives 7, and both null gives
        // 0.
        Long albumId = id == null ? respData.getAlbumId() : id;
        long longValue = albumId != null ? albumId.longValue() : 0L;
        // title wins over albumTitle. albumTitle is also passed on separately, so the same text
        // can appear twice in the result.
        String title = respData.getTitle() == null ? respData.getAlbumTitle() : respData.getTitle();
        ThumbnailList thumbnailList = respData.getThumbnailList();
        String mobileSquare = thumbnailList != null ? thumbnailList.getMobileSquare() : null;
        ThumbnailList thumbnailList2 = respData.getThumbnailList();
        String mobileHorizontal = thumbnailList2 != null ? thumbnailList2.getMobileHorizontal() : null;
        // The counts, followers and release date are copied straight from the entry, while the
        // content type and artist fields stay empty.
        return new Content(longValue, title, null, mobileSquare, mobileHorizontal, respData.getTotalAudioContent(), respData.getTotalFollowers(), null, null, false, false, respData.getReleasedDate(), null, 0L, null, null, null, respData.getAlbumTitle(), null, null, null, false, null, 8254976, null);
    }

    public Content map(ContentDetailsResponse contentDetailsResponse) {
        Intrinsics.checkNotNullParameter(contentDetailsResponse, "domainModel");
        List<RespData> respData = contentDetailsResponse.getRespData();
        // Only the first element is read, and any further entries are ignored.
        RespData albumData = respData != null ? (RespData) kotlin.collections.CollectionsKt.firstOrNull(respData) : null;
        // No Content is built when there is no first element.
        if (albumData == null) {
            return null;
        }
        return mapAlbum(albumData);
    }
}
