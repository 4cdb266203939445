/*
 * Holds one row of now-playing data as twenty fields, which the constructor sets and getters read,
 * with no setters. NowPlayingDaoImpl binds these getters, in constructor order, to the columns of
 * table_now_playing. It rebuilds instances from a cursor through the first constructor. equals,
 * hashCode and toString cover all twenty fields, so two instances built from identical rows
 * compare equal. The second constructor takes a bit mask that names which parameters get default
 * values.
 */
package app.nowplaying2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NowPlayingContent {

   /**
    * Nullable; a null is written as SQL NULL in the roomId column and read back as null.
    */
   private final Long roomId;

   /**
    * Primitive, so it can never be null; the DAO binds and reads it with no null check.
    */
   private final long id;

   private final String title;

   private final String type;

   private final String imagePathSquare;

   private final String imagePathHorizontal;

   private final Integer totalAudioContent;

   private final Long totalFollowers;

   private final String artistsName;

   private final Long categoryId;

   private Long artistId;

   private final long videoId;

   /**
    * Kept as an Integer rather than a boolean, so a stored NULL stays distinct from 0.
    */
   private final Integer isFree;

   private final String recordLabel;

   private final String localUri;

   /**
    * Stored as the integer 1 or 0; when rows are read back, any nonzero value becomes true.
    */
   private final boolean isPlaying;

   private final String albumName;

   private final String categoryTitle;

   private final String subCategoryTitle;

   private final String href;

   /**
    * Parameter order matches the column order of the DAO's INSERT statement and the order in which
    * the cursor reader passes values. Adding or reordering a field therefore means changing all
    * three together.
    */
   public NowPlayingContent(Long roomId, long id, String title, String type, String imagePathSquare, String imagePathHorizontal, Integer totalAudioContent, Long totalFollowers, String artistsName, Long categoryId, Long artistId, long videoId, Integer isFree, String recordLabel, String localUri, boolean isPlaying, String albumName, String categoryTitle, String subCategoryTitle, String href) {
      this.roomId = roomId;
      this.id = id;
      this.title = title;
      this.type = type;
      this.imagePathSquare = imagePathSquare;
      this.imagePathHorizontal = imagePathHorizontal;
      this.totalAudioContent = totalAudioContent;
      this.totalFollowers = totalFollowers;
      this.artistsName = artistsName;
      this.categoryId = categoryId;
      this.artistId = artistId;
      this.videoId = videoId;
      this.isFree = isFree;
      this.recordLabel = recordLabel;
      this.localUri = localUri;
      this.isPlaying = isPlaying;
      this.albumName = albumName;
      this.categoryTitle = categoryTitle;
      this.subCategoryTitle = subCategoryTitle;
      this.href = href;
   }

   // Applies default values to the parameters whose bits are set in mask.
   public NowPlayingContent(Long roomId, long id, String title, String type, String imagePathSquare, String imagePathHorizontal, Integer totalAudioContent, Long totalFollowers, String artistsName, Long categoryId, Long artistId, long videoId, Integer isFree, String recordLabel, String localUri, boolean isPlaying, String albumName, String categoryTitle, String subCategoryTitle, String href, int mask, DefaultConstructorMarker marker) {
      // Bit 0x1 replaces roomId with null. Bits 0x400 up to 0x80000 each cover one parameter, from
      // artistId to href; videoId defaults to 0 and isPlaying to false, the rest to null. The
      // parameters from id to categoryId pass through unchanged, whatever the mask holds. Example:
      // mask 0x8001 gives roomId null and isPlaying false, with everything else as given.
      this((mask & 1) != 0 ? null : roomId, id, title, type, imagePathSquare, imagePathHorizontal, totalAudioContent, totalFollowers, artistsName, categoryId,
            (mask & 0x400) != 0 ? null : artistId, (mask & 0x800) != 0 ? 0L : videoId, (mask & 0x1000) != 0 ? null : isFree,
            (mask & 0x2000) != 0 ? null : recordLabel, (mask & 0x4000) != 0 ? null : localUri, (mask & 0x8000) != 0 ? false : isPlaying,
            (mask & 0x10000) != 0 ? null : albumName, (mask & 0x20000) != 0 ? null : categoryTitle,
            (mask & 0x40000) != 0 ? null : subCategoryTitle, (mask & 0x80000) != 0 ? null : href);
   }

   public String getAlbumName() {
      return albumName;
   }

   public Long getArtistId() {
      return artistId;
   }

   public String getArtistsName() {
      return artistsName;
   }

   public Long getCategoryId() {
      return categoryId;
   }

   public String getCategoryTitle() {
      return categoryTitle;
   }

   public String getHref() {
      return href;
   }

   public long getId() {
      return id;
   }

   public String getImagePathHorizontal() {
      return imagePathHorizontal;
   }

   public String getImagePathSquare() {
      return imagePathSquare;
   }

   public String getLocalUri() {
      return localUri;
   }

   public String getRecordLabel() {
      return recordLabel;
   }

   public Long getRoomId() {
      return roomId;
   }

   public String getSubCategoryTitle() {
      return subCategoryTitle;
   }

   public String getTitle() {
      return title;
   }

   public Integer getTotalAudioContent() {
      return totalAudioContent;
   }

   public Long getTotalFollowers() {
      return totalFollowers;
   }

   public String getType() {
      return type;
   }

   public long getVideoId() {
      return videoId;
   }

   public Integer getIsFree() {
      return isFree;
   }

   public boolean isPlaying() {
      return isPlaying;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof NowPlayingContent)) {
         return false;
      }
      NowPlayingContent that = (NowPlayingContent) other;
      if (!Intrinsics.areEqual(roomId, that.roomId)) {
         return false;
      }
      if (id != that.id) {
         return false;
      }
      if (!Intrinsics.areEqual(title, that.title)) {
         return false;
      }
      if (!Intrinsics.areEqual(type, that.type)) {
         return false;
      }
      if (!Intrinsics.areEqual(imagePathSquare, that.imagePathSquare)) {
         return false;
      }
      if (!Intrinsics.areEqual(imagePathHorizontal, that.imagePathHorizontal)) {
         return false;
      }
      if (!Intrinsics.areEqual(totalAudioContent, that.totalAudioContent)) {
         return false;
      }
      if (!Intrinsics.areEqual(totalFollowers, that.totalFollowers)) {
         return false;
      }
      if (!Intrinsics.areEqual(artistsName, that.artistsName)) {
         return false;
      }
      if (!Intrinsics.areEqual(categoryId, that.categoryId)) {
         return false;
      }
      if (!Intrinsics.areEqual(artistId, that.artistId)) {
         return false;
      }
      if (videoId != that.videoId) {
         return false;
      }
      if (!Intrinsics.areEqual(isFree, that.isFree)) {
         return false;
      }
      if (!Intrinsics.areEqual(recordLabel, that.recordLabel)) {
         return false;
      }
      if (!Intrinsics.areEqual(localUri, that.localUri)) {
         return false;
      }
      if (isPlaying != that.isPlaying) {
         return false;
      }
      if (!Intrinsics.areEqual(albumName, that.albumName)) {
         return false;
      }
      if (!Intrinsics.areEqual(categoryTitle, that.categoryTitle)) {
         return false;
      }
      if (!Intrinsics.areEqual(subCategoryTitle, that.subCategoryTitle)) {
         return false;
      }
      return Intrinsics.areEqual(href, that.href);
   }

   @Override
   public int hashCode() {
      int result = roomId == null ? 0 : roomId.hashCode();
      result = result * 31 + Long.hashCode(id);
      result = result * 31 + (title == null ? 0 : title.hashCode());
      result = result * 31 + (type == null ? 0 : type.hashCode());
      result = result * 31 + (imagePathSquare == null ? 0 : imagePathSquare.hashCode());
      result = result * 31 + (imagePathHorizontal == null ? 0 : imagePathHorizontal.hashCode());
      result = result * 31 + (totalAudioContent == null ? 0 : totalAudioContent.hashCode());
      result = result * 31 + (totalFollowers == null ? 0 : totalFollowers.hashCode());
      result = result * 31 + (artistsName == null ? 0 : artistsName.hashCode());
      result = result * 31 + (categoryId == null ? 0 : categoryId.hashCode());
      result = result * 31 + (artistId == null ? 0 : artistId.hashCode());
      result = result * 31 + Long.hashCode(videoId);
      result = result * 31 + (isFree == null ? 0 : isFree.hashCode());
      result = result * 31 + (recordLabel == null ? 0 : recordLabel.hashCode());
      result = result * 31 + (localUri == null ? 0 : localUri.hashCode());
      int result2 = result * 31 + (isPlaying ? 1 : 0);
      result = result2 * 31 + (albumName == null ? 0 : albumName.hashCode());
      result = result * 31 + (categoryTitle == null ? 0 : categoryTitle.hashCode());
      result = result * 31 + (subCategoryTitle == null ? 0 : subCategoryTitle.hashCode());
      return result * 31 + (href != null ? href.hashCode() : 0);
   }

   @Override
   public String toString() {
      return "NowPlayingContent(roomId=" + roomId + ", id=" + id + ", title=" + title + ", type=" + type + ", imagePathSquare=" + imagePathSquare + ", imagePathHorizontal=" + imagePathHorizontal + ", totalAudioContent=" + totalAudioContent + ", totalFollowers=" + totalFollowers + ", artistsName=" + artistsName + ", categoryId=" + categoryId + ", artistId=" + artistId + ", videoId=" + videoId + ", isFree=" + isFree + ", recordLabel=" + recordLabel + ", localUri=" + localUri + ", isPlaying=" + isPlaying + ", albumName=" + albumName + ", categoryTitle=" + categoryTitle + ", subCategoryTitle=" + subCategoryTitle + ", href=" + href + ")";
   }

}
