/*
 * Maps a songs-list response into Content items, one per entry and in order, and returns an empty
 * list instead of null when the response has no entry list. Each item copies the entry's id,
 * title, type, thumbnails, artist title, label and free flag. It adds an artist id parsed from the
 * first comma-separated piece of the entry's artist id text, and the video id.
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
public final class SongsListDetailMapper {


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
                // Stays null when the entry has no artist id text at all.
                Long artistId = null;
                if (artistIdText != null) {
                    // Comma split: "12,34" yields "12" as the artist id; a non-numeric first piece
                    // gives a null artist id.
                    List<String> artistIds = StringsKt.split(artistIdText, new char[]{','}, false, 0);
                    // split always returns at least one piece, so an empty text gives one empty
                    // piece, and toLongOrNull turns that into null.
                    String firstArtistId = artistIds != null ? (String) CollectionsKt.firstOrNull(artistIds) : null;
                    if (firstArtistId != null) {
                        artistId = StringsKt.toLongOrNull(firstArtistId);
                    }
                }
                // A missing video id becomes 0, not null. Both thumbnails are read from one
                // thumbnail object and are null when it is absent. The total and follower slots
                // stay null for songs.
                Content artist =new Content( data.getContentId(), data.getContentTitle(),data.getContentType(), data.getThumbnailList()!=null? data.getThumbnailList().getMobileSquare():null,  data.getThumbnailList()!=null? data.getThumbnailList().getMobileHorizontal():null, null, null, data.getArtistTitle(), null,false, false, null,  artistId  /*artistId for songs*/, data.getVideoId() != null ? data.getVideoId().longValue() : 0,data.isFree(), data.getLabelTitle(), null, null, null, null, null, false, null, 8326656, null ) ;
                songs.add(artist);
            }
        }
        return songs ;
    }


}
