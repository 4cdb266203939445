/*
 * Turns a followed-albums response into a list of Content items, one per response entry and in the
 * same order. toContents hands the entry list to toContentList, which returns null when the
 * response carries no entry list; toContents then substitutes an empty list, so callers never
 * receive null.
 */
package app.mapper2;

import com.dornenix.data_mymusic_local.networking.model.follwedalbums.FollowedAlbumsResponse;
import com.dornenix.data_mymusic_local.networking.model.follwedalbums.RespData;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FollowedAlbumsMapper {

    public List<Content> toContents(FollowedAlbumsResponse domainModel) {
        List<Content> albums = toContentList(domainModel.getRespData());
        return albums == null ? CollectionsKt.emptyList() : albums;
    }

    private List<Content> toContentList(List<RespData> list) {
        List<Content> albums =null;
        if(list!=null){
             // The capacity is the entry count when the input is a Collection, otherwise 10;
             // either way the list grows as needed.
             albums = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (RespData  data : list) {
                // Both thumbnail URLs come from one thumbnail object; when that object is null,
                // both slots are null instead of throwing. The id, title, content total and
                // follower total are copied unchanged.
                Content content = new Content(data.getId(), data.getTitle(), null, data.getThumbnailList()!=null?data.getThumbnailList().getMobileSquare():null, data.getThumbnailList()!=null?data.getThumbnailList().getMobileHorizontal():null, data.getTotalContent(), data.getTotalFollowers(), null, null, false, false, null, null, 0,null, null, null, null, null, null, null, false, null, 8388096, null);
                albums.add(content);
            }
        }
        return albums ;
    }

}
