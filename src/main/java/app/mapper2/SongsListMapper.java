/*
 * Maps a songs-list response into Content items, one per entry and in order, with an empty list in
 * place of null when the entry list is missing. Each item takes its fields directly from the
 * entry, except the artist id, which is parsed from the leading piece of a comma-separated text,
 * and the video id, which defaults to 0.
 */
package app.mapper2;

import com.dornenix.data_mymusic_local.networking.model.songslist.RespData;
import com.dornenix.data_mymusic_local.networking.model.songslist.SongsListApiResponse;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Converts songs list responses into content items.
 */
public final class SongsListMapper {


    public List<Content> toContents(SongsListApiResponse domainModel) {
        List<Content> songs = toContentList(domainModel.getRespData());
        return songs == null ? CollectionsKt.emptyList() : songs;
    }

    private List<Content> toContentList(List<RespData> list) {
        List<Content> songs =null;
        if(list!=null){
              songs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (RespData  data : list) {
                // first id of the comma separated artist ids
                String artistIdText = data.getArtistId();
                // Null unless the entry has artist id text whose first piece parses as a whole
                // number, for example "12,34" gives 12.
                Long artistId = null;
                if (artistIdText != null) {
                    // The delimiter is only a comma, so spaces stay in the piece: " 12,34" gives "
                    // 12", which does not parse and leaves the id null.
                    List<String> artistIds = StringsKt.split(artistIdText, new char[]{','}, false, 0);
                    // Takes the first element or null for an empty list; an empty or non-numeric
                    // first piece gives a null artist id.
                    String firstArtistId = artistIds != null ? (String) CollectionsKt.firstOrNull(artistIds) : null;
                    if (firstArtistId != null) {
                        artistId = StringsKt.toLongOrNull(firstArtistId);
                    }
                }
                // A null video id maps to 0. A null thumbnail object leaves both image slots null.
                // The artist title, label and free flag pass through unchanged.
                Content artist =new Content( data.getContentId(), data.getContentTitle(),data.getContentType(), data.getThumbnailList()!=null? data.getThumbnailList().getMobileSquare():null,  data.getThumbnailList()!=null? data.getThumbnailList().getMobileHorizontal():null, null, null, data.getArtistTitle(), null,false, false, null,  artistId  /*artistId for songs*/, data.getVideoId() != null ? data.getVideoId().longValue() : 0,data.isFree(), data.getLabelTitle(), null, null, null, null, null, false, null, 8326656, null ) ;
                songs.add(artist);
            }
        }
        return songs ;
    }


}
