/*
 * Holds one content record (ids, titles, image paths, counts, flags and a nested list of further
 * records) and gives it value semantics. Equality and hashing both walk all seventeen fields in
 * the same order with null-safe comparisons, so records with equal field values, including equal
 * nested lists, behave as the same key in hashed collections. The nested moreContent list makes
 * the structure recursive: equals, hashCode and toString all descend into each child record. A
 * second constructor takes a bit mask that replaces some trailing arguments with defaults, then
 * delegates to the full constructor.
 */
package content.data;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContentEntity {

   private final String albumName;
   private Long artistId;
   private final String artistsName;
   private final Long categoryId;
   private final String categoryTitle;
   private final Long id;
   private final String imagePathHorizontal;
   private final String imagePathSquare;
   /**
    * Kept as a nullable Integer, so null stays distinct from any number; equals, hashCode and
    * getFree all carry the null through unchanged.
    */
   private final Integer isFree;
   /**
    * Child records of the same type; because equals and hashCode delegate to this list, comparing
    * two records compares every nested record too, at any depth.
    */
   private final List<ContentEntity> moreContent;
   private final String recordLabel;
   private final String subCategoryTitle;
   private final String title;
   private final String type;
   private final Long totalFollowers;
   private final Integer totalAudioContent;
   /**
    * The only primitive field, so it can never be null; the mask constructor substitutes 0 when
    * its bit is set, and equals compares it with != instead of the null-safe helper.
    */
   private final long videoId;


   /**
    * Assigns every argument as given, with no null checks or validation; the moreContent list
    * reference is stored directly, so later changes a caller makes to that list show through
    * getMoreContent, equals and hashCode.
    */
   public ContentEntity(Long id, String title, String type, String imagePathSquare, String imagePathHorizontal, Integer totalAudioContent, Long totalFollowers, String artistsName, Long categoryId, Long artistId, long videoId, Integer isFree, String recordLabel, List<ContentEntity> moreContent, String albumName, String categoryTitle, String subCategoryTitle) {
      this.id = id;
      this.title = title;
      this.type = type;
      this.imagePathSquare = imagePathSquare;
      this.imagePathHorizontal = imagePathHorizontal;
      this.totalAudioContent = totalAudioContent;
      this.totalFollowers = totalFollowers;
      this.artistsName = artistsName;
      this.categoryId = categoryId;
      this.artistId=artistId;
      this.videoId=videoId;
      this.isFree=isFree;
      this.recordLabel=recordLabel;
      this.moreContent=moreContent;
      this.albumName=albumName;
      this.categoryTitle=categoryTitle;
      this.subCategoryTitle=subCategoryTitle;

   }

   /**
    * Each set bit in mask replaces one argument before delegating: bit value 1<<n stands for
    * zero-based parameter n, from artistId (512) through subCategoryTitle (65536); object fields
    * become null and videoId becomes 0. Bits below 512 are never tested, so the first nine
    * arguments always pass through, and marker is ignored. Example: mask 1536 = 512 + 1024 sets
    * artistId to null and videoId to 0, while isFree and the rest keep their passed values.
    */
   public ContentEntity(Long id, String title, String type, String imagePathSquare, String imagePathHorizontal, Integer totalAudioContent, Long totalFollowers, String artistsName, Long categoryId, Long artistId, long videoId,Integer isFree,String  recordLabel,List moreContent,String albumName,String categoryTitle,String subCategoryTitle, int mask, DefaultConstructorMarker marker) {
      this(id, title, type, imagePathSquare, imagePathHorizontal, totalAudioContent, totalFollowers, artistsName, categoryId, (mask&512) !=0?null:artistId,(mask&1024) !=0?0:videoId,(mask&2048) !=0?null:isFree,(mask&4096) !=0?null:recordLabel,(mask&8192) !=0?null:moreContent,
              (mask&16384) !=0?null:albumName,(mask&32768) !=0?null:categoryTitle,(mask&65536) !=0?null:subCategoryTitle);
   }

   public final String getAlbumName() {
      return this.albumName;
   }
   public final Long getArtistId() {
      return this.artistId;
   }

   public final String getArtistsName() {
      return this.artistsName;
   }

   public final Long getCategoryId() {
      return this.categoryId;
   }

   public final Long getId() {
      return this.id;
   }

   public final String getImagePathHorizontal() {
      return this.imagePathHorizontal;
   }

   public final String getImagePathSquare() {
      return this.imagePathSquare;
   }

   /**
    * Returns the stored list itself, possibly null; a caller that modifies it also changes this
    * record's equality and hash.
    */
   public final List<ContentEntity> getMoreContent() {
      return this.moreContent;
   }

   /**
    * Checks identity first, then type, then all seventeen fields in constructor order, stopping at
    * the first mismatch; each object comparison is null-safe, so two nulls count as equal while
    * null against a value does not.
    */
   public boolean equals(Object obj) {
      boolean result;
      if(this == obj) {
         result = true;
      } else if(!(obj instanceof ContentEntity)) {
         result = false;
      } else {
         ContentEntity other = (ContentEntity)obj;
         if(!Intrinsics.areEqual(this.id, other.id)) {
            result = false;
         } else if(!Intrinsics.areEqual(this.title, other.title)) {
            result = false;
         } else if(!Intrinsics.areEqual(this.type, other.type)) {
            result = false;
         } else if(!Intrinsics.areEqual(this.imagePathSquare, other.imagePathSquare)) {
            result = false;
         } else if(!Intrinsics.areEqual(this.imagePathHorizontal, other.imagePathHorizontal)) {
            result = false;
         } else if(!Intrinsics.areEqual(this.totalAudioContent, other.totalAudioContent)) {
            result = false;
         } else if(!Intrinsics.areEqual(this.totalFollowers, other.totalFollowers)) {
            result = false;
         } else if(!Intrinsics.areEqual(this.artistsName, other.artistsName)) {
            result = false;
         } else if(!Intrinsics.areEqual(this.categoryId, other.categoryId)) {
            result = false;
         } else if(!Intrinsics.areEqual(this.artistId, other.artistId)) {
            result = false;
         }
         else if(this.videoId != other.videoId) {
            result = false;
         }else if(!Intrinsics.areEqual(this.isFree, other.isFree)) {
            result = false;
         }else if(!Intrinsics.areEqual(this.recordLabel, other.recordLabel)) {
            result = false;
         }else if(!Intrinsics.areEqual(this.moreContent, other.moreContent)) {
            result = false;
         }else if(!Intrinsics.areEqual(this.albumName, other.albumName)) {
            result = false;
         }else if(!Intrinsics.areEqual(this.categoryTitle, other.categoryTitle)) {
            result = false;
         }else if(!Intrinsics.areEqual(this.subCategoryTitle, other.subCategoryTitle)) {
            result = false;
         } else {
            result = true;
         }
      }

      return result;
   }

   public final String getTitle() {
      return this.title;
   }

   /**
    * Combines the same seventeen fields as equals, in the same order, so equal records always get
    * equal hashes; a null field contributes 0 and a present one its own hashCode, folded in by
    * multiplying by 31 and adding.
    */
   public int hashCode() {
      Long idValue = this.id;
      // Starts at 0 and is overwritten only when subCategoryTitle is present, so that field needs
      // no else branch below.
      int subCategoryTitleHash = 0;
      int idHash;
      if(idValue == null) {
         idHash = 0;
      } else {
         idHash = idValue.hashCode();
      }

      String text = this.title;
      int titleHash;
      if(text == null) {
         titleHash = 0;
      } else {
         titleHash = text.hashCode();
      }

      text = this.type;
      int typeHash;
      if(text == null) {
         typeHash = 0;
      } else {
         typeHash = text.hashCode();
      }

      text = this.imagePathSquare;
      int squareHash;
      if(text == null) {
         squareHash = 0;
      } else {
         squareHash = text.hashCode();
      }

      text = this.imagePathHorizontal;
      int horizontalHash;
      if(text == null) {
         horizontalHash = 0;
      } else {
         horizontalHash = text.hashCode();
      }

      Integer audioCount = this.totalAudioContent;
      int audioCountHash;
      if(audioCount == null) {
         audioCountHash = 0;
      } else {
         audioCountHash = audioCount.hashCode();
      }

      Long number = this.totalFollowers;
      int followersHash;
      if(number == null) {
         followersHash = 0;
      } else {
         followersHash = number.hashCode();
      }

      text = this.artistsName;
      int artistsNameHash;
      if(text == null) {
         artistsNameHash = 0;
      } else {
         artistsNameHash = text.hashCode();
      }
      number = this.categoryId;
      int categoryIdHash;
      if(number == null) {
         categoryIdHash = 0;
      } else {
         categoryIdHash = number.hashCode();
      }

      number = this.artistId;
      int artistIdHash;
      if(number == null) {
         artistIdHash = 0;
      } else {
         artistIdHash = number.hashCode();
      }

      // Long.hashCode folds the 64-bit value into 32 bits by XOR of its high and low halves; a
      // small id such as 5 hashes to 5.
      int videoIdHash = Long.hashCode(this.videoId);
      Integer free = this.isFree;
      int freeHash;
      if(free == null) {
         freeHash = 0;
      } else {
         freeHash = free.hashCode();
      }

      String label = this.recordLabel;
      int recordLabelHash;
      if(label == null) {
         recordLabelHash = 0;
      } else {
         recordLabelHash = label.hashCode();
      }


      List list = this.moreContent;
      int moreContentHash;
      if(list == null) {
         moreContentHash = 0;
      } else {
         moreContentHash = list.hashCode();
      }

      label = this.albumName;
      int albumNameHash;
      if(label == null) {
         albumNameHash = 0;
      } else {
         albumNameHash = label.hashCode();
      }

      label = this.categoryTitle;
      int categoryTitleHash;
      if(label == null) {
         categoryTitleHash = 0;
      } else {
         categoryTitleHash = label.hashCode();
      }

      label = this.subCategoryTitle;
      if(label != null) {
         subCategoryTitleHash = label.hashCode();
      }

      // Int arithmetic wraps silently on overflow. Example: with every object field null and
      // videoId 5, only videoIdHash is non-zero and it is multiplied by 31 six more times: 5 *
      // 887503681 = 4437518405, which wraps to 142551109.
      return (((((((((((((((idHash * 31 + titleHash) * 31 + typeHash) * 31 + squareHash) * 31 + horizontalHash) * 31 + audioCountHash) * 31 + followersHash) * 31 + artistsNameHash) * 31 + categoryIdHash) * 31 + artistIdHash)*31 + videoIdHash)*31 + freeHash)*31 + recordLabelHash)*31 + moreContentHash)*31 + albumNameHash ) * 31 + categoryTitleHash) * 31 + subCategoryTitleHash;
   }

   public final String getRecordLabel() {return recordLabel;}

   public final String getType() {
      return type;
   }

   public final Long getTotalFollowers() {return totalFollowers;}

   public final Integer getTotalAudioContent() {return totalAudioContent;}

   public final  long getVideoId(){return videoId;}

   /**
    * Returns isFree unchanged, so callers must handle null as well as any number.
    */
   public final  Integer getFree(){return isFree;}

   /**
    * Lists every field in constructor order; moreContent prints through the list's own toString,
    * which calls toString on each nested record.
    */
   public String toString() {
      return "ContentEntity(id=" + this.id + ", title=" + this.title + ", type=" + this.type + ", imagePathSquare=" + this.imagePathSquare + ", imagePathHorizontal="
              + this.imagePathHorizontal + ", totalAudioContent=" + this.totalAudioContent +", totalFollowers="+this.totalFollowers+", artistsName=" + this.artistsName  + ", categoryId=" + this.categoryId + ", artistId="+this.artistId+", videoId=" +this.videoId +", isFree="+ this.isFree+", recordLabel="

              + this.recordLabel + ", moreContent=" + this.moreContent + ", albumName=" + this.albumName + ", categoryTitle=" +this.categoryTitle + ", subCategoryTitle=" +this.subCategoryTitle  +")";
   }
}
