/*
 * Turns a followed-artists response into a list of Content items, one per entry and in order.
 * Unlike the album mapper, it requires the entry list to be present and picks each item's id from
 * two optional id fields.
 */
package app.mapper2;

import com.dornenix.data_mymusic_local.networking.model.followeddartists.FollowedArtistsResponse;
import com.dornenix.data_mymusic_local.networking.model.followeddartists.RespData;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class FollowedArtistsMapper {


    public List<Content> toContents(FollowedArtistsResponse domainModel) {
        Iterable<RespData> respData = domainModel.getRespData();
        // Throws NullPointerException when the response has no entry list, so a missing list fails
        // here instead of producing an empty result.
        Intrinsics.checkNotNull(respData);
        List<Content> artists = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(respData, 10));
        for (RespData data : respData) {
            // A non-null, non-zero singer id wins, then the star id, then 0. For example, singer 0
            // and star 42 give 42, and both null give 0. The title fills two slots.
            Content content = new Content( data.getSingerId()!=null && data.getSingerId()!=0 ? data.getSingerId() : (data.getStarId()!=null ? data.getStarId(): 0), data.getTitle(), null, data.getThumbnailList()!=null?data.getThumbnailList().getMobileSquare():null, data.getThumbnailList()!=null?data.getThumbnailList().getMobileHorizontal():null, data.getTotalContent(), data.getTotalFollowers(), data.getTitle(), null, false, false,  null, null, 0,null, null, null, null, null, null, null, false, null, 8388096, null);
            artists.add(content);
        }
        return artists ;
    }

}
