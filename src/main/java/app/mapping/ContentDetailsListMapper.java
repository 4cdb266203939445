/*
 * Turns a content-details network response into a list of Content items, one per RespData entry
 * and in the same order. map rejects a null response and delegates to mapRespDataList. It turns a
 * missing respData list into an empty list, so callers never receive null. Missing numeric ids
 * become 0, and missing thumbnails leave the image fields null.
 */
package app.mapping;

import com.dornenix.data_contentdetails_remote.networking.model.contentdetails.ContentDetailsResponse;
import com.dornenix.data_contentdetails_remote.networking.model.contentdetails.RespData;
import com.dornenix.data_contentdetails_remote.networking.model.contentdetails.ThumbnailList;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ContentDetailsListMapper {
    private final List<Content> mapRespDataList(List<RespData> list) {
        if (list == null) {
            return null;
        }
        // Presized to the input size. collectionSizeOrDefault falls back to 10 only for iterables
        // with no known size.
        ArrayList<Content> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (RespData respData : list) {
            Long contentId = respData.getContentId();
            // A missing content id becomes 0, so several items may share id 0.
            long longValue = contentId != null ? contentId.longValue() : 0L;
            String contentTitle = respData.getContentTitle();
            ThumbnailList thumbnailList = respData.getThumbnailList();
            // The square and horizontal image URLs come from the same thumbnail object, and each
            // is null when that object is absent.
            String mobileSquare = thumbnailList != null ? thumbnailList.getMobileSquare() : null;
            ThumbnailList thumbnailList2 = respData.getThumbnailList();
            String mobileHorizontal = thumbnailList2 != null ? thumbnailList2.getMobileHorizontal() : null;
            String contentType = respData.getContentType();
            String artistTitle = respData.getArtistTitle();
            String artistId = respData.getArtistId();
            // The artist id field may hold several comma-separated ids
            List artistIds;
            String artistIdPart;
            Long artistIdValue;
            if (artistId != null && (artistIds = StringsKt.split(artistId, new char[]{','}, false, 0)) != null
                    && (artistIdPart = (String) CollectionsKt.firstOrNull(artistIds)) != null) {
                // Only the first id is kept, e.g. "12,34" gives 12; a non-numeric or empty part
                // gives a null artist id for that item.
                artistIdValue = StringsKt.toLongOrNull(artistIdPart);
            } else {
                artistIdValue = null;
            }
            Long videoId = respData.getVideoId();
            // As with the content id, a null videoId gives 0 rather than null.
            long videoIdValue = videoId != null ? videoId.longValue() : 0L;
            arrayList.add(new Content(longValue, contentTitle, contentType, mobileSquare, mobileHorizontal, null, null, artistTitle, null, false, false, null, artistIdValue, videoIdValue, respData.isFree(), respData.getLabelTitle(), null, respData.getAlbumTitle(), null, null, null, false, null, 8195584, null));
        }
        return arrayList;
    }

    public List<Content> map(ContentDetailsResponse contentDetailsResponse) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentDetailsResponse, "domainModel");
        List<Content> mapRespDataList = mapRespDataList(contentDetailsResponse.getRespData());
        // An absent respData list gives an immutable empty list, while an empty one gives an empty
        // ArrayList.
        return mapRespDataList == null ? CollectionsKt.emptyList() : mapRespDataList;
    }
}
