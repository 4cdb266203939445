/*
 * Converts each entry of a content-details response into a Content keyed by singer id, keeping the
 * input order. map rejects a null response and replaces an absent entry list with an empty list.
 */
package app.mapping;

import com.dornenix.data_contentdetails_remote.networking.model.contentdetails.ContentDetailsResponse;
import com.dornenix.data_contentdetails_remote.networking.model.contentdetails.RespData;
import com.dornenix.data_contentdetails_remote.networking.model.contentdetails.ThumbnailList;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SingerListMapper {
    private final List<Content> mapSingerList(List<RespData> list) {
        if (list == null) {
            return null;
        }
        ArrayList<Content> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (RespData respData : list) {
            Long singerId = respData.getSingerId();
            // A null singer id becomes 0, so all entries without one share id 0.
            long longValue = singerId != null ? singerId.longValue() : 0L;
            String title = respData.getTitle();
            ThumbnailList thumbnailList = respData.getThumbnailList();
            String mobileSquare = thumbnailList != null ? thumbnailList.getMobileSquare() : null;
            ThumbnailList thumbnailList2 = respData.getThumbnailList();
            // The entry title is passed twice, and the album title, counts and followers are
            // copied unchanged.
            arrayList.add(new Content(longValue, title, null, mobileSquare, thumbnailList2 != null ? thumbnailList2.getMobileHorizontal() : null, respData.getTotalContent(), respData.getTotalFollowers(), respData.getTitle(), null, false, false, null, null, 0L, null, null, null, respData.getAlbumTitle(), null, null, null, false, null, 8257024, null));
        }
        return arrayList;
    }

    public List<Content> map(ContentDetailsResponse contentDetailsResponse) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentDetailsResponse, "domainModel");
        List<Content> mapSingerList = mapSingerList(contentDetailsResponse.getRespData());
        // An absent list gives an immutable empty list rather than null.
        return mapSingerList == null ? CollectionsKt.emptyList() : mapSingerList;
    }
}
