/*
 * Turns a browse-content API response into a list of Content items, one per RespData entry. For
 * each entry it takes the id, title, counts and two images, preferring the mobile image variant
 * over the generic one. A missing list gives an empty result.
 */
package search;

import com.dornenix.data_search_remote.networking.models.browsecontent.BrowseContentApiResponse;
import com.dornenix.data_search_remote.networking.models.browsecontent.RespData;
import com.dornenix.data_search_remote.networking.models.browsecontent.ThumbnailListX;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BrowseContentMapper {

   /**
    * Returns null, not an empty list, when list is null; toContents turns that null into an empty
    * list. collectionSizeOrDefault sizes the ArrayList to the input's size when it is a
    * Collection, and to 10 otherwise.
    */
   private List<Content> mapContents(List<RespData> list) {
      ArrayList<Content> contents = null;
      if (list != null) {
         int capacity = CollectionsKt.collectionSizeOrDefault(list, 10);
         contents = new ArrayList<>(capacity);
         for (RespData data : list) {
            Long id = data.getId();
            // A missing id becomes 0L. Several entries without ids therefore all share id 0.
            long contentId = id != null ? id.longValue() : 0L;
            String title = data.getTitle();

            // Prefer the mobile thumbnails, fall back to the generic ones
            ThumbnailListX thumbnailList = data.getThumbnailList();
            String squareImage;
            // If the thumbnail list is absent or has no mobile square, the generic square is used.
            // If the thumbnail list itself is null, the image is null.
            if (thumbnailList == null || (squareImage = thumbnailList.getMobileSquare()) == null) {
               ThumbnailListX squareFallback = data.getThumbnailList();
               if (squareFallback != null) {
                  squareImage = squareFallback.getSquare();
               } else {
                  squareImage = null;
               }
            }

            ThumbnailListX horizontalList = data.getThumbnailList();
            String horizontalImage;
            // The same fallback as for the square image: mobile horizontal first, then the generic
            // horizontal, and null when there is no thumbnail list.
            if (horizontalList == null || (horizontalImage = horizontalList.getMobileHorizontal()) == null) {
               ThumbnailListX horizontalFallback = data.getThumbnailList();
               if (horizontalFallback != null) {
                  horizontalImage = horizontalFallback.getHorizontal();
               } else {
                  horizontalImage = null;
               }
            }

            Integer totalContent = data.getTotalContent();
            Long totalFollowers = data.getTotalFollowers();
            // Only the id, title, both images and the two totals come from the response; every
            // other argument is a fixed null, false or 0L.
            contents.add(new Content(contentId, title, null, squareImage, horizontalImage, totalContent, totalFollowers, null, null, false, false, null, null, 0L, null, null, null, null, null, null, null, false, null, 8388096, null));
         }
      }

      return contents;
   }

   public List<Content> toContents(BrowseContentApiResponse domainModel) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(domainModel, "domainModel");
      // Never returns null: a missing respData gives an empty list.
      List<Content> contents = this.mapContents(domainModel.getRespData());
      return contents == null ? CollectionsKt.emptyList() : contents;
   }
}
