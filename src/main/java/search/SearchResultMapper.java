/*
 * Turns a search response into Category groups, each holding the Content items found for one
 * result section. toCategories reads the sections, mapCategories builds one Category per section,
 * and mapContents maps each section's items. Item fields are filled through chains of fallbacks:
 * the id, title, type, square image and artist name each try several source fields in turn. A
 * missing section list, item list or title becomes an empty value rather than null.
 */
package search;

import com.dornenix.data_search_remote.networking.models.searchcontent.Data;
import com.dornenix.data_search_remote.networking.models.searchcontent.RespData;
import com.dornenix.data_search_remote.networking.models.searchcontent.SearchResponse;
import com.dornenix.data_search_remote.networking.models.searchcontent.ThumbnailList;
import com.dornenix.domain_musicplayer.entitity.content.Category;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Maps data layer models to domain entities.
 */
public final class SearchResultMapper {

   /**
    * Returns null when list is null; toCategories turns that into an empty list.
    */
   private List<Category> mapCategories(List<RespData> list) {
      ArrayList<Category> categories;
      if (list != null) {
         categories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
         for (RespData data : list) {
            String title = data.getTitle();
            // A missing section title becomes "" because the Category is built with a non-null
            // title.
            if (title == null) {
               title = "";
            }

            List contents = this.mapContents(data);
            if (contents == null) {
               contents = CollectionsKt.emptyList();
            }

            // Every Category gets id 0L, whatever the section holds, so ids cannot tell categories
            // apart.
            categories.add(new Category(0L, title, contents, null));
         }
      } else {
         categories = null;
      }

      return categories;
   }

   /**
    * Returns null when the section has no data list; mapCategories then substitutes an empty list.
    */
   private List<Content> mapContents(RespData data) {
      Iterable items = data.getData();
      ArrayList<Content> contents;
      if (items != null) {
         int capacity = CollectionsKt.collectionSizeOrDefault(items, 10);
         contents = new ArrayList<>(capacity);
         // The raw Iterable from getData is cast to Iterable<Data>, so an element of another type
         // would throw ClassCastException here.
         for (Data item : (Iterable<Data>) items) {
            // Id falls back from content to a non-zero singer, then star, then the item's own id
            Long contentId = item.getContentId();
            long id;
            if (contentId == null) {
               Long singerId = item.getSingerId();
               // This holds only when singerId is non-null and non-zero. For example, with
               // contentId null, singerId 0 and starId 7, the id is 7. With everything null, the
               // id is 0.
               if ((singerId == null || singerId.longValue() != 0L) && item.getSingerId() != null) {
                  contentId = item.getSingerId();
                  id = contentId;
               } else {
                  contentId = item.getStarId();
                  if (contentId == null) {
                     contentId = item.getId();
                     if (contentId == null) {
                        id = 0L;
                     } else {
                        id = contentId;
                     }
                  } else {
                     id = contentId;
                  }
               }
            } else {
               id = contentId;
            }

            String contentTitle = item.getContentTitle();
            if (contentTitle == null) {
               contentTitle = item.getTitle();
            }

            // The type comes from the item's contentType, then the item's type, and then the
            // enclosing section's type. So an item with no type still inherits one from its
            // section.
            String contentType = item.getContentType();
            if (contentType == null) {
               contentType = item.getType();
               if (contentType == null) {
                  contentType = data.getType();
               }
            }

            ThumbnailList thumbnailList = item.getThumbnailList();
            String squareImage;
            // If there is no mobile square image, the item's plain thumb is used, even when a
            // thumbnail list exists.
            if (thumbnailList == null || (squareImage = thumbnailList.getMobileSquare()) == null) {
               squareImage = item.getThumb();
            }

            ThumbnailList horizontalList = item.getThumbnailList();
            // The horizontal image has no fallback; it is null whenever the mobile horizontal
            // variant is missing.
            String horizontalImage = horizontalList != null ? horizontalList.getMobileHorizontal() : null;

            Integer totalContent = item.getTotalContent();
            Long totalFollowers = item.getTotalFollowers();

            // Songs carry the artist name in their description
            String artistTitle = item.getArtistTitle();
            if (artistTitle == null) {
               // The comparison ignores case, so "song" or "Song" also match. A null type matches
               // nothing and gives no artist title.
               if (StringsKt.equals(item.getType(), "SONG", true)) {
                  artistTitle = item.getDescription();
               } else {
                  artistTitle = null;
               }
            }

            // Only the first of the comma-separated artist ids is used
            String artistIds = item.getArtistId();
            List artistIdParts;
            String firstArtistId;
            Long artistId;
            // For "12,34" the artist id is 12. A first part that is not a number, or an empty one
            // as in ",34", gives a null artist id.
            if (artistIds != null && (artistIdParts = StringsKt.split(artistIds, new char[]{','}, false, 0)) != null
                  && (firstArtistId = (String) CollectionsKt.firstOrNull(artistIdParts)) != null) {
               artistId = StringsKt.toLongOrNull(firstArtistId);
            } else {
               artistId = null;
            }

            Long videoIdValue = item.getVideoId();
            // A missing video id becomes 0L.
            long videoId = videoIdValue != null ? videoIdValue.longValue() : 0L;

            Integer free = item.isFree();
            String labelTitle = item.getLabelTitle();
            // The content id, title, type, images, totals, artist title, artist id, video id, free
            // flag and label come from the item; the rest are fixed defaults.
            contents.add(new Content(id, contentTitle, contentType, squareImage, horizontalImage, totalContent, totalFollowers, artistTitle, null, false, false, null, artistId, videoId, free, labelTitle, null, null, null, null, null, false, null, 8326656, null));
         }
      } else {
         contents = null;
      }

      return contents;
   }

   /**
    * Never returns null: a missing respData gives an empty category list.
    */
   public List<Category> toCategories(SearchResponse domainModel) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(domainModel, "domainModel");
      List<Category> categories = this.mapCategories(domainModel.getRespData());
      return categories == null ? CollectionsKt.emptyList() : categories;
   }
}
