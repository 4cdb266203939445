/*
 * Turns a trending-content response into a flat list of Content items, one per RespData entry.
 * toContents delegates to mapContents, which wraps mapContentList and replaces a null result with
 * an empty list. Each item takes only the mobile thumbnail variants, with no fallback to generic
 * images, and gets an artist id parsed from a comma-separated string. Unlike the search mappers,
 * it also fills the album title.
 */
package search;

import com.dornenix.data_search_remote.networking.models.trendingcontent.RespData;
import com.dornenix.data_search_remote.networking.models.trendingcontent.ThumbnailList;
import com.dornenix.data_search_remote.networking.models.trendingcontent.TrendingContentResponse;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Maps data layer models to domain entities.
 */
public final class TrendingContentMapper {

   /**
    * This is the only place null is turned into an empty list, so toContents never returns null.
    */
   private List<Content> mapContents(List<RespData> list) {
      List<Content> contents = this.mapContentList(list);
      return contents == null ? CollectionsKt.emptyList() : contents;
   }

   /**
    * Returns null when list is null. The ArrayList capacity is the input's size when it is a
    * Collection, and 10 otherwise.
    */
   private List<Content> mapContentList(List<RespData> list) {
      ArrayList<Content> contentList = null;
      if (list != null) {
         int capacity = CollectionsKt.collectionSizeOrDefault(list, 10);
         contentList = new ArrayList<>(capacity);
         for (RespData item : list) {
            Long contentIdValue = item.getContentId();
            // A missing content id becomes 0L, so several such items share id 0.
            long contentId = contentIdValue != null ? contentIdValue.longValue() : 0L;
            String contentTitle = item.getContentTitle();
            String contentType = item.getContentType();

            ThumbnailList thumbnailList = item.getThumbnailList();
            // Only the mobile square is read; a missing thumbnail list or mobile square gives a
            // null image.
            String squareImage = thumbnailList != null ? thumbnailList.getMobileSquare() : null;

            ThumbnailList horizontalList = item.getThumbnailList();
            // Likewise only the mobile horizontal variant is used.
            String horizontalImage = horizontalList != null ? horizontalList.getMobileHorizontal() : null;

            String artistTitle = item.getArtistTitle();

            // Only the first of the comma-separated artist ids is used
            String artistIds = item.getArtistId();
            List artistIdParts;
            String firstArtistId;
            Long artistId;
            // Only the first comma-separated id is used. An empty first part, or one that is not a
            // number, gives no artist id.
            if (artistIds != null && (artistIdParts = StringsKt.split(artistIds, new char[]{','}, false, 0)) != null
                  && (firstArtistId = (String) CollectionsKt.firstOrNull(artistIdParts)) != null
                  && !firstArtistId.isEmpty()) {
               artistId = StringsKt.toLongOrNull(firstArtistId);
            } else {
               artistId = null;
            }

            Long videoIdValue = item.getVideoId();
            // A missing video id becomes 0L.
            long videoId = videoIdValue != null ? videoIdValue.longValue() : 0L;

            Integer free = item.isFree();
            String labelTitle = item.getLabelTitle();
            String albumTitle = item.getAlbumTitle();
            // The total-content and total-follower arguments are always null here, because
            // trending items do not supply them. The album title is passed in the eighteenth
            // position.
            Content content = new Content(contentId, contentTitle, contentType, squareImage, horizontalImage, null, null, artistTitle, null, false, false, null, artistId, videoId, free, labelTitle, null, albumTitle, null, null, null, false, null, 8195584, null);
            contentList.add(content);
         }
      }

      return contentList;
   }

   /**
    * Throws at once if domainModel is null; otherwise the result is never null.
    */
   public List<Content> toContents(TrendingContentResponse domainModel) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(domainModel, "domainModel");
      return this.mapContents(domainModel.getRespData());
   }
}
