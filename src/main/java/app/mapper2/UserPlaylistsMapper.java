/*
 * Maps a user-playlists response into Content items, one per playlist entry and in order. A
 * missing entry list gives an empty list instead of null. Each item takes the entry's id, name,
 * thumbnail and content count, plus an artist id parsed from the first comma-separated piece of
 * the entry's artist id text.
 */
package app.mapper2;

import com.dornenix.data_mymusic_local.networking.model.userplaylists.RespData;
import com.dornenix.data_mymusic_local.networking.model.userplaylists.UserPlaylistsApiResponse;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class UserPlaylistsMapper {

    public List<Content> toContents(UserPlaylistsApiResponse domainModel) {
        List<Content> genres = toContentList(domainModel.getRespData());
        return genres == null ? CollectionsKt.emptyList() : genres;
    }

    private List<Content> toContentList(List<RespData> list) {
        List<Content> contents=null;
        if(list!=null){
            contents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for(RespData data: list){
                // first id of the comma separated artist ids
                String artistIdText = data.getArtistId();
                // Null unless artist id text is present and its first piece parses as a number.
                Long artistId = null;
                if (artistIdText != null) {
                    // Only the first comma-separated id is kept, e.g. "7,9" gives 7; an empty or
                    // non-numeric piece gives a null artist id.
                    List<String> artistIds = StringsKt.split(artistIdText, new char[]{','}, false, 0);
                    String firstArtistId = artistIds != null ? (String) CollectionsKt.firstOrNull(artistIds) : null;
                    if (firstArtistId != null) {
                        artistId = StringsKt.toLongOrNull(firstArtistId);
                    }
                }
                // A null content count becomes 0, so playlists without a count show zero. Only a
                // single thumbnail is set. The video id slot is always 0.
                Content   content = new Content(data.getId(),data.getName(),null,data.getThumbnail(),null,data.getContentCount()!=null?data.getContentCount():0,null,null,null,false,false,null,artistId,0,null, null, null, null, null, null, null, false, null, 8384000, null);
                contents.add(content);

            }
         }
        return contents ;
    }


}
