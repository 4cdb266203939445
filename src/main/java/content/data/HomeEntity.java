/*
 * Holds one row of the home-content table: an optional key, an id, title, image path, content type
 * and a list of ContentEntity records. The constructor requires a non-null content type, and
 * hashCode depends on that rule by hashing contentType with no null check. equals and hashCode
 * cover the same six fields in the same order, so equal entities always hash alike.
 */
package content.data;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeEntity {

    private final List<ContentEntity> contentList;
    private final String contentType;
    private final long id;
    private final String imagePath;
    /**
     * Nullable; the DAO insert binds a null roomId as NULL, and a NULL column reads back as null.
     */
    private final Long roomId;
    private final String title;

    public HomeEntity(Long roomId, long id, String title, List<ContentEntity> contentList, String imagePath, String contentType) {
        // Throws at once when contentType is null, before any field is assigned.
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        this.roomId = roomId;
        this.id = id;
        this.title = title;
        this.contentList = contentList;
        this.imagePath = imagePath;
        this.contentType = contentType;
    }

    public HomeEntity(Long roomId, long id, String title, List contentList, String imagePath, String contentType, int mask, DefaultConstructorMarker marker) {
        // Only bit 1 of mask is tested: when set, roomId becomes null, and the other five
        // arguments always pass through. Example: mask 1 with roomId 7 builds an entity whose
        // roomId is null.
        this((mask & 1) != 0 ? null : roomId, id, title, contentList, imagePath, contentType);
    }

    public final List<ContentEntity> getContentList() {
        return this.contentList;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final long getId() {
        return this.id;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final Long getRoomId() {
        return this.roomId;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Compares identity, then type, then roomId, id, title, contentList, imagePath and
     * contentType; object fields use the null-safe helper, while id uses plain != because it is
     * primitive.
     */
    public boolean equals(Object obj) {

        boolean result;
        if (this == obj) {
            result = true;
        } else if (!(obj instanceof HomeEntity)) {
            result = false;
        } else {
            HomeEntity other = (HomeEntity) obj;
            if (!Intrinsics.areEqual(this.roomId, other.roomId)) {
                result = false;
            } else if (this.id != other.id) {
                result = false;
            } else if (!Intrinsics.areEqual(this.title, other.title)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.contentList, other.contentList)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.imagePath, other.imagePath)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.contentType, other.contentType)) {
                result = false;
            } else {
                result = true;
            }
        }

        return result;
    }

    public int hashCode() {
        Long roomIdValue = this.roomId;
        int imagePathHash = 0;
        int roomIdHash;
        if (roomIdValue == null) {
            roomIdHash = 0;
        } else {
            roomIdHash = roomIdValue.hashCode();
        }

        int idHash = Long.hashCode(this.id);
        String text = this.title;
        int titleHash;
        if (text == null) {
            titleHash = 0;
        } else {
            titleHash = text.hashCode();
        }

        List list = this.contentList;
        int contentListHash;
        if (list == null) {
            contentListHash = 0;
        } else {
            contentListHash = list.hashCode();
        }

        text = this.imagePath;
        if (text != null) {
            imagePathHash = text.hashCode();
        }

        // contentType is hashed without a null check, relying on the constructor's non-null rule;
        // every other null field adds 0.
        return ((((roomIdHash * 31 + idHash) * 31 + titleHash) * 31 + contentListHash) * 31 + imagePathHash) * 31 + this.contentType.hashCode();
    }

    /**
     * Prints all six fields; the content list prints through each nested ContentEntity.toString.
     */
    public String toString() {
        return "HomeContentEntity(roomId=" + this.roomId + ", id=" + this.id + ", title=" + this.title + ", contentList=" + this.contentList + ", imagePath="
                + this.imagePath + ", contentType=" + this.contentType  + ")";
    }
}
