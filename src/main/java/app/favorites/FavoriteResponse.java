/*
 * Carries nine lists of Long ids and hands each back through a getter, with no other logic. The
 * constructor keeps each reference as passed, so getters return the caller's own list objects, and
 * a null argument comes back as null.
 */
package app.favorites;

import java.util.List;

/**
 * One user's followed, liked and most-played id lists, as the favourites API returns them.
 */
public final class FavoriteResponse {
    /**
     * Final only fixes which list each field refers to; nothing here prevents the contents of
     * those lists from changing.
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

    /**
     * Arguments are positional and all of the same type, so swapping two of them still compiles
     * and silently fills the wrong field; keep call sites in this parameter order.
     */
    public FavoriteResponse(List<Long> followedAlbumIds, List<Long> followedArtistIds, List<Long> followedContentIds, List<Long> followedPlaylistIds, List<Long> likedAlbumIds, List<Long> likedArtistIds, List<Long> dormeTorIds, List<Long> likedPlaylistIds, List<Long> mostPlayedIds) {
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

    public List<Long> getFollowedAlbumIds() {
        return followedAlbumIds;
    }

    public List<Long> getFollowedArtistIds() {
        return followedArtistIds;
    }

    public List<Long> getFollowedContentIds() {
        return followedContentIds;
    }

    public List<Long> getFollowedPlaylistIds() {
        return followedPlaylistIds;
    }

    public List<Long> getLikedAlbumIds() {
        return likedAlbumIds;
    }

    public List<Long> getLikedArtistIds() {
        return likedArtistIds;
    }

    public List<Long> getDormeTorIds() {
        return dormeTorIds;
    }

    public List<Long> getLikedPlaylistIds() {
        return likedPlaylistIds;
    }

    public List<Long> getMostPlayedIds() {
        return mostPlayedIds;
    }
}
