/*
 * Turns a favorites API response into a FavoriteResponse holding nine id lists: followed
 * playlists, contents, artists and albums, liked playlists, artists and albums, the dormeTor ids,
 * and most-played ids. Each list is read on its own from the response's RespData. A missing
 * RespData or a missing single list only empties that one list, and no error is raised.
 */
package favorites2;

import app.favorites.FavoriteResponse;
import com.dornenix.data_favorite_remote.networking.model.FavoriteApiResponse;
import com.dornenix.data_favorite_remote.networking.model.RespData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps API response to domain model; missing lists become empty lists.
 */
public final class FavoriteResponseMapper {
    /**
     * Throws at once if domainModel is null. Past that check, no null from the response reaches
     * FavoriteResponse.
     */
    public FavoriteResponse toDomain(FavoriteApiResponse domainModel) {
        Intrinsics.checkNotNullParameter(domainModel, "domainModel");
        RespData respData = domainModel.getRespData();
        List followedPlaylistIds;
        // The assignment inside the condition runs only when respData is non-null, because of
        // short-circuit evaluation. So the getter is never called on null, and a null result falls
        // through to the empty list.
        if (respData == null || (followedPlaylistIds = respData.getFollowedPlaylistIds()) == null) {
            followedPlaylistIds = kotlin.collections.CollectionsKt.emptyList();
        }
        // getRespData is called again for each list rather than reused. Every block repeats the
        // same null checks on its own.
        RespData respDataForContents = domainModel.getRespData();
        List followedContentIds;
        if (respDataForContents == null || (followedContentIds = respDataForContents.getFollowedContentIds()) == null) {
            followedContentIds = kotlin.collections.CollectionsKt.emptyList();
        }
        RespData respDataForArtists = domainModel.getRespData();
        List followedArtistIds;
        if (respDataForArtists == null || (followedArtistIds = respDataForArtists.getFollowedArtistIds()) == null) {
            followedArtistIds = kotlin.collections.CollectionsKt.emptyList();
        }
        RespData respDataForAlbums = domainModel.getRespData();
        List followedAlbumIds;
        if (respDataForAlbums == null || (followedAlbumIds = respDataForAlbums.getFollowedAlbumIds()) == null) {
            followedAlbumIds = kotlin.collections.CollectionsKt.emptyList();
        }
        RespData respDataForLikedPlaylists = domainModel.getRespData();
        List likedPlaylistIds;
        if (respDataForLikedPlaylists == null || (likedPlaylistIds = respDataForLikedPlaylists.getLikedPlaylistIds()) == null) {
            likedPlaylistIds = kotlin.collections.CollectionsKt.emptyList();
        }
        RespData respDataForLikedContents = domainModel.getRespData();
        List dormeTorIds;
        // The dormeTor ids are read in the liked-contents step and passed seventh to the
        // constructor, between likedArtistIds and likedPlaylistIds.
        if (respDataForLikedContents == null || (dormeTorIds = respDataForLikedContents.getDormeTorIds()) == null) {
            dormeTorIds = kotlin.collections.CollectionsKt.emptyList();
        }
        RespData respDataForLikedArtists = domainModel.getRespData();
        List likedArtistIds;
        if (respDataForLikedArtists == null || (likedArtistIds = respDataForLikedArtists.getLikedArtistIds()) == null) {
            likedArtistIds = kotlin.collections.CollectionsKt.emptyList();
        }
        RespData respDataForLikedAlbums = domainModel.getRespData();
        List likedAlbumIds;
        if (respDataForLikedAlbums == null || (likedAlbumIds = respDataForLikedAlbums.getLikedAlbumIds()) == null) {
            likedAlbumIds = kotlin.collections.CollectionsKt.emptyList();
        }
        RespData respDataForMostPlayed = domainModel.getRespData();
        List mostPlayedIds;
        if (respDataForMostPlayed == null || (mostPlayedIds = respDataForMostPlayed.getMostPlayedIds()) == null) {
            mostPlayedIds = kotlin.collections.CollectionsKt.emptyList();
        }
        // The arguments are not in reading order. The followed lists come first, then the liked
        // ones, each ordered albums, artists, the middle list, then playlists, with most played
        // last. Since the arguments are positional, reordering them would silently put ids in the
        // wrong fields.
        return new FavoriteResponse(
                followedAlbumIds,
                followedArtistIds,
                followedContentIds,
                followedPlaylistIds,
                likedAlbumIds,
                likedArtistIds,
                dormeTorIds,
                likedPlaylistIds,
                mostPlayedIds
        );
    }
}
