/*
 * Holds one downloaded-content record as fourteen values, set by the constructor and read back
 * through getters, with value-based equality, hashing and a readable text form.
 * RoomDownloadedContentDao writes these values into the columns of table_downloaded_content and
 * rebuilds instances from query rows in constructor order, so field order, types and nullability
 * here must stay in step with that class. Two instances are equal only when every field matches,
 * so two reads of the same row compare equal.
 */
package app.downloads.db;

import java.util.Objects;

public final class DownloadedContentEntity {
    /**
     * Delete in the DAO matches rows by this value alone; being primitive, it can never be null.
     */
    private final long id;
    private final String title;
    private final String type;
    private final String imagePathSquare;
    private final String imagePathHorizontal;
    /**
     * Boxed numeric fields, here and below, may be null; the DAO binds null as SQL NULL and reads
     * NULL back as null rather than 0.
     */
    private final Integer totalAudioContent;
    private final Long totalFollowers;
    private final String artistsName;
    private final Long categoryId;
    private Long artistId;
    /**
     * Second primitive value, stored and read with no null handling, like id.
     */
    private final long videoId;
    /**
     * An Integer rather than a boolean: it is written with bindLong and read with getInt, and null
     * stays distinct from 0.
     */
    private final Integer isFree;
    private final String localUri;
    private final String recordLabel;

    /**
     * Parameters follow the same order the DAO reads columns, and several neighbours share a type
     * (the two image paths, for instance), so swapping them would compile but silently mix up
     * data.
     */
    public DownloadedContentEntity(long id, String title, String type, String imagePathSquare,
            String imagePathHorizontal, Integer totalAudioContent, Long totalFollowers, String artistsName,
            Long categoryId, Long artistId, long videoId, Integer isFree, String localUri, String recordLabel) {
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
        this.localUri = localUri;
        this.recordLabel = recordLabel;
    }

    public final Long getArtistId() {
        return artistId;
    }

    public final String getArtistsName() {
        return artistsName;
    }

    public final Long getCategoryId() {
        return categoryId;
    }

    public final long getId() {
        return id;
    }

    public final String getImagePathHorizontal() {
        return imagePathHorizontal;
    }

    public final String getImagePathSquare() {
        return imagePathSquare;
    }

    public final String getLocalUri() {
        return localUri;
    }

    public final String getRecordLabel() {
        return recordLabel;
    }

    public final String getTitle() {
        return title;
    }

    public final Integer getTotalAudioContent() {
        return totalAudioContent;
    }

    public final Long getTotalFollowers() {
        return totalFollowers;
    }

    public final String getType() {
        return type;
    }

    public final long getVideoId() {
        return videoId;
    }

    /**
     * Returns the boxed value, not a boolean, so callers must handle null before unboxing.
     */
    public final Integer isFree() {
        return isFree;
    }

    /**
     * Checks identity first, then every field in declaration order, returning false at the first
     * mismatch; primitives compare with !=, nullable fields with Objects.equals so two nulls count
     * as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is also false for null, so equals(null) returns false without a separate
        // check.
        if (!(o instanceof DownloadedContentEntity)) {
            return false;
        }
        DownloadedContentEntity other = (DownloadedContentEntity) o;
        if (id != other.id) {
            return false;
        }
        if (!Objects.equals(title, other.title)) {
            return false;
        }
        if (!Objects.equals(type, other.type)) {
            return false;
        }
        if (!Objects.equals(imagePathSquare, other.imagePathSquare)) {
            return false;
        }
        if (!Objects.equals(imagePathHorizontal, other.imagePathHorizontal)) {
            return false;
        }
        if (!Objects.equals(totalAudioContent, other.totalAudioContent)) {
            return false;
        }
        if (!Objects.equals(totalFollowers, other.totalFollowers)) {
            return false;
        }
        if (!Objects.equals(artistsName, other.artistsName)) {
            return false;
        }
        if (!Objects.equals(categoryId, other.categoryId)) {
            return false;
        }
        if (!Objects.equals(artistId, other.artistId)) {
            return false;
        }
        if (videoId != other.videoId) {
            return false;
        }
        if (!Objects.equals(isFree, other.isFree)) {
            return false;
        }
        if (!Objects.equals(localUri, other.localUri)) {
            return false;
        }
        if (!Objects.equals(recordLabel, other.recordLabel)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds every field that equals compares into a base-31 polynomial with null as 0, so
        // equal objects always hash alike; overflow just wraps. Example: id 1 hashes to 1, then a
        // title of "a" (hash 97) gives 31*1+97 = 128 before the next field is folded in.
        int result = Long.hashCode(id);
        result = 31 * result + (title == null ? 0 : title.hashCode());
        result = 31 * result + (type == null ? 0 : type.hashCode());
        result = 31 * result + (imagePathSquare == null ? 0 : imagePathSquare.hashCode());
        result = 31 * result + (imagePathHorizontal == null ? 0 : imagePathHorizontal.hashCode());
        result = 31 * result + (totalAudioContent == null ? 0 : totalAudioContent.hashCode());
        result = 31 * result + (totalFollowers == null ? 0 : totalFollowers.hashCode());
        result = 31 * result + (artistsName == null ? 0 : artistsName.hashCode());
        result = 31 * result + (categoryId == null ? 0 : categoryId.hashCode());
        result = 31 * result + (artistId == null ? 0 : artistId.hashCode());
        // Long.hashCode XORs the high and low 32 bits, so values beyond the int range still change
        // the hash.
        result = 31 * result + Long.hashCode(videoId);
        result = 31 * result + (isFree == null ? 0 : isFree.hashCode());
        result = 31 * result + (localUri == null ? 0 : localUri.hashCode());
        result = 31 * result + (recordLabel == null ? 0 : recordLabel.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order; a null field appears as the text null.
        return "DownloadedContentEntity(id=" + id + ", title=" + title + ", type=" + type + ", imagePathSquare="
                + imagePathSquare + ", imagePathHorizontal=" + imagePathHorizontal + ", totalAudioContent="
                + totalAudioContent + ", totalFollowers=" + totalFollowers + ", artistsName=" + artistsName
                + ", categoryId=" + categoryId + ", artistId=" + artistId + ", videoId=" + videoId + ", isFree="
                + isFree + ", localUri=" + localUri + ", recordLabel=" + recordLabel + ")";
    }
}
