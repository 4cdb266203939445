package app.dormetor;

import java.util.List;

import xm.j_2;

/**
 * One user's followed, liked and most-played id lists; the lists are stored as given, and the
 * getters return the same instances.
 */
public final class DormeTorEntity {
    private final String userId;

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
        // Every argument passes through j_2.f together with its own name before any field is
        // assigned.
        j_2.f(userId, "userId");
        j_2.f(followedAlbumIds, "followedAlbumIds");
        j_2.f(followedArtistIds, "followedArtistIds");
        j_2.f(followedContentIds, "followedContentIds");
        j_2.f(followedPlaylistIds, "followedPlaylistIds");
        j_2.f(likedAlbumIds, "likedAlbumIds");
        j_2.f(likedArtistIds, "likedArtistIds");
        j_2.f(dormeTorIds, "dormeTorIds");
        j_2.f(likedPlaylistIds, "likedPlaylistIds");
        j_2.f(mostPlayedIds, "mostPlayedIds");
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

    public String toString() {
        return "DormeTorEntity(userId=" + userId + ", followedAlbumIds=" + followedAlbumIds + ", followedArtistIds=" + followedArtistIds + ", followedContentIds=" + followedContentIds + ", followedPlaylistIds=" + followedPlaylistIds + ", likedAlbumIds=" + likedAlbumIds + ", likedArtistIds=" + likedArtistIds + ", dormeTorIds=" + dormeTorIds + ", likedPlaylistIds=" + likedPlaylistIds + ", mostPlayedIds=" + mostPlayedIds + ")";
    }

    public int hashCode() {
        // Each step multiplies by 31 and adds the next field in declaration order, covering the
        // same ten fields that equals compares.
        return (((((((((((((((((this.userId.hashCode() * 31) + this.followedAlbumIds.hashCode()) * 31) + this.followedArtistIds.hashCode()) * 31) + this.followedContentIds.hashCode()) * 31) + this.followedPlaylistIds.hashCode()) * 31) + this.likedAlbumIds.hashCode()) * 31) + this.likedArtistIds.hashCode()) * 31) + this.dormeTorIds.hashCode()) * 31) + this.likedPlaylistIds.hashCode()) * 31) + this.mostPlayedIds.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DormeTorEntity)) {
            return false;
        }
        DormeTorEntity dormeTorEntity = (DormeTorEntity) other;
        // Two entities are equal only when all ten fields match through j_2.a, the user id and
        // every list included.
        if (j_2.a(this.userId, dormeTorEntity.userId) && j_2.a(this.followedAlbumIds, dormeTorEntity.followedAlbumIds) && j_2.a(this.followedArtistIds, dormeTorEntity.followedArtistIds) && j_2.a(this.followedContentIds, dormeTorEntity.followedContentIds) && j_2.a(this.followedPlaylistIds, dormeTorEntity.followedPlaylistIds) && j_2.a(this.likedAlbumIds, dormeTorEntity.likedAlbumIds) && j_2.a(this.likedArtistIds, dormeTorEntity.likedArtistIds) && j_2.a(this.dormeTorIds, dormeTorEntity.dormeTorIds) && j_2.a(this.likedPlaylistIds, dormeTorEntity.likedPlaylistIds) && j_2.a(this.mostPlayedIds, dormeTorEntity.mostPlayedIds)) {
            return true;
        }
        return false;
    }
}
