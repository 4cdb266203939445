/*
 * Maps a songs-list response into Content items, one per entry and in order, and returns an empty
 * list when the response has no entry list. It follows the same field mapping as the other
 * songs-list mappers here, except that it carries only the square thumbnail and leaves the
 * horizontal image slot null. The artist id is parsed from the first comma-separated piece of the
 * entry's artist id text.
 */
package app.mapper2;

import com.dornenix.data_mymusic_local.networking.model.songslist.RespData;
import com.dornenix.data_mymusic_local.networking.model.songslist.SongsListApiResponse;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SongsListSimpleMapper {


    public List<Content> toContents(SongsListApiResponse domainModel) {
        List<Content> songs = toContentList(domainModel.getRespData());
        return songs == null ? CollectionsKt.emptyList() : songs;
    }

    private List<Content> toContentList(List<RespData> list) {
        List<Content> albums = null;
        if (list != null) {
            // The size is the entry count when the input is a Collection, otherwise 10.
            albums = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (RespData data : list) {
                // first id of the comma separated artist ids
                String artistIdText = data.getArtistId();
                // Null when the entry has no artist id text or its first piece is not numeric.
                Long artistId = null;
                if (artistIdText != null) {
                    // "5,6" gives artist id 5; a blank or non-numeric first piece gives a null
                    // artist id.
                    List<String> artistIds = StringsKt.split(artistIdText, new char[]{','}, false, 0);
                    String firstArtistId = artistIds != null ? (String) CollectionsKt.firstOrNull(artistIds) : null;
                    if (firstArtistId != null) {
                        artistId = StringsKt.toLongOrNull(firstArtistId);
                    }
                }
                // The fifth argument is null, so no horizontal thumbnail is set even when the
                // entry has one. A null video id maps to 0, and the free flag and label pass
                // through.
                Content content = new Content( data.getContentId(), data.getContentTitle(),data.getContentType(), data.getThumbnailList()!=null? data.getThumbnailList().getMobileSquare():null, null, null, null, data.getArtistTitle(), null, false, false, null,  artistId  /*artistId for songs*/, data.getVideoId() != null ? data.getVideoId().longValue() : 0, data.isFree(), data.getLabelTitle(), null, null, null, null, null, false, null, 8326656, null );
                albums.add(content);
            }
        }
        return albums;
    }

}
