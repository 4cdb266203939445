/*
 * Groups mutable ArrayList<Long> ID lists for liked, followed and most played content, with
 * dormeTorIds kept alongside them.
 */
package tv.garnezo.music.models

data class LikedFollowedContentListsDto(
    val likedPlaylistIds: ArrayList<Long>,
    val dormeTorIds: ArrayList<Long>,
    val likedAlbumIds: ArrayList<Long>,
    val likedArtistIds: ArrayList<Long>,
    val followedAlbumIds: ArrayList<Long>,
    val followedPlaylistIds: ArrayList<Long>,
    val followedArtistIds: ArrayList<Long>,
    val mostPlayedIds: ArrayList<Long>
)
