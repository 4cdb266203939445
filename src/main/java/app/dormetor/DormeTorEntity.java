/*
 * Holds one user's followed and liked content as nine lists of long ids, keyed by a user id
 * string, and gives it value semantics through equals, hashCode and toString. The constructor
 * refuses null for all ten arguments, so every getter returns a non-null value. Lists are kept as
 * the same objects the caller passed, not copied. DormeTorDaoImpl builds one from each row it
 * reads and flattens one into a row on insert.
 */
package app.dormetor;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DormeTorEntity {
    /**
     * Never null after construction; it is also the value getDormeTor filters rows on.
     */
    private final String userId;

    /**
     * Each list field is non-null after construction, though a list may be empty. The declaration
     * order of these nine fields is the order used by the constructor, hashCode, equals and
     * toString.
     */
    private final List<Long> followedAlbumIds;
    private final List<Long> followedArtistIds;
    private final List<Long> followedContentIds;
    private final List<Long> followedPlaylistIds;
    private final List<Long> likedAlbumIds;
    private final List<Long> likedArtistIds;
    private final List<Long> dormeTorIds;
    private final List<Long> likedPlaylistIds;
    private final List<Long> mostPlayedIds;

    public DormeTorEntity(String userId, List<Long> followedAlbumIds, List<Long> followedArtistIds, List<Long> followedContentIds, List<Long> followedPlaylistIds, List<Long> likedAlbumIds, List<Long> likedArtistIds, List<Long> dormeTorIds, List<Long> likedPlaylistIds, List<Long> mostPlayedIds) {
        // Each check throws, naming its parameter, before any field is set, so a half-built entity
        // never exists.
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(followedAlbumIds, "followedAlbumIds");
        Intrinsics.checkNotNullParameter(followedArtistIds, "followedArtistIds");
        Intrinsics.checkNotNullParameter(followedContentIds, "followedContentIds");
        Intrinsics.checkNotNullParameter(followedPlaylistIds, "followedPlaylistIds");
        Intrinsics.checkNotNullParameter(likedAlbumIds, "likedAlbumIds");
        Intrinsics.checkNotNullParameter(likedArtistIds, "likedArtistIds");
        Intrinsics.checkNotNullParameter(dormeTorIds, "dormeTorIds");
        Intrinsics.checkNotNullParameter(likedPlaylistIds, "likedPlaylistIds");
        Intrinsics.checkNotNullParameter(mostPlayedIds, "mostPlayedIds");
        // The fields hold references to the passed lists, so the caller's later changes to those
        // lists show through the getters.
        this.userId = userId;
        this.followedAlbumIds = followedAlbumIds;
        this.followedArtistIds = followedArtistIds;
        this.followedContentIds = followedContentIds;
        this.followedPlaylistIds = followedPlaylistIds;
        this.likedAlbumIds = likedAlbumIds;
        this.likedArtistIds = likedArtistIds;
        this.dormeTorIds = dormeTorIds;
        this.likedPlaylistIds = likedPlaylistIds;
        this.mostPlayedIds = mostPlayedIds;
    }

    public final List<Long> getFollowedAlbumIds() {
        return followedAlbumIds;
    }

    public final List<Long> getFollowedArtistIds() {
        return followedArtistIds;
    }

    public final List<Long> getFollowedContentIds() {
        return followedContentIds;
    }

    public final List<Long> getFollowedPlaylistIds() {
        return followedPlaylistIds;
    }

    public final List<Long> getLikedAlbumIds() {
        return likedAlbumIds;
    }

    public final List<Long> getLikedArtistIds() {
        return likedArtistIds;
    }

    public final List<Long> getDormeTorIds() {
        return dormeTorIds;
    }

    public final List<Long> getLikedPlaylistIds() {
        return likedPlaylistIds;
    }

    public final List<Long> getMostPlayedIds() {
        return mostPlayedIds;
    }

    public final String getUserId() {
        return userId;
    }

    /**
     * Prints every field in declaration order, for example DormeTorEntity(userId=u1,
     * followedAlbumIds=[1, 2], followedArtistIds=[], ...).
     */
    public String toString() {
        return "DormeTorEntity(userId=" + userId + ", followedAlbumIds=" + followedAlbumIds + ", followedArtistIds=" + followedArtistIds + ", followedContentIds=" + followedContentIds + ", followedPlaylistIds=" + followedPlaylistIds + ", likedAlbumIds=" + likedAlbumIds + ", likedArtistIds=" + likedArtistIds + ", dormeTorIds=" + dormeTorIds + ", likedPlaylistIds=" + likedPlaylistIds + ", mostPlayedIds=" + mostPlayedIds + ")";
    }

    /**
     * Folds the ten field hashes in field order as h = h * 31 + next, letting int overflow wrap.
     * The userId hash ends up multiplied by 31 nine times. Lists hash by their elements, so
     * entities holding equal lists hash equally.
     */
    public int hashCode() {
        return (((((((((((((((((this.userId.hashCode() * 31) + this.followedAlbumIds.hashCode()) * 31) + this.followedArtistIds.hashCode()) * 31) + this.followedContentIds.hashCode()) * 31) + this.followedPlaylistIds.hashCode()) * 31) + this.likedAlbumIds.hashCode()) * 31) + this.likedArtistIds.hashCode()) * 31) + this.dormeTorIds.hashCode()) * 31) + this.likedPlaylistIds.hashCode()) * 31) + this.mostPlayedIds.hashCode();
    }

    /**
     * The same instance is equal at once. Anything that is not a DormeTorEntity, including null,
     * is unequal. Otherwise all ten fields are compared with Intrinsics.areEqual, a null-safe
     * equals, so distinct lists holding the same elements in the same order still match.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DormeTorEntity)) {
            return false;
        }
        DormeTorEntity dormeTorEntity = (DormeTorEntity) other;
        if (Intrinsics.areEqual(this.userId, dormeTorEntity.userId) && Intrinsics.areEqual(this.followedAlbumIds, dormeTorEntity.followedAlbumIds) && Intrinsics.areEqual(this.followedArtistIds, dormeTorEntity.followedArtistIds) && Intrinsics.areEqual(this.followedContentIds, dormeTorEntity.followedContentIds) && Intrinsics.areEqual(this.followedPlaylistIds, dormeTorEntity.followedPlaylistIds) && Intrinsics.areEqual(this.likedAlbumIds, dormeTorEntity.likedAlbumIds) && Intrinsics.areEqual(this.likedArtistIds, dormeTorEntity.likedArtistIds) && Intrinsics.areEqual(this.dormeTorIds, dormeTorEntity.dormeTorIds) && Intrinsics.areEqual(this.likedPlaylistIds, dormeTorEntity.likedPlaylistIds) && Intrinsics.areEqual(this.mostPlayedIds, dormeTorEntity.mostPlayedIds)) {
            return true;
        }
        return false;
    }
}
