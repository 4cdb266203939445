/*
 * Holds one user's account and subscription values, lists of followed and liked item ids, and two
 * nested objects in model and userPackage.
 */
package tv.garnezo.music.models

/**
 * Being a data class, instances compare by value and can be copied with changes.
 */
data class UserContentDto (
    val userId: String,
    val email: String,
    val msisdn: String,
    val pkgplan: String,
    val userType: Int,
    val remainingDownloads: Int,
    val chargingMode: String,
    val dateExpiry: String,
    val subFrom: String,
    val status: Int,
    val suspended: Int,
    val followedPlaylistIds: List<Long>,
    val followedArtistIds: List<Long>,
    val followedAlbumIds: List<Long>,
    val followedContentIds: List<Long>,
    val likedPlaylistIds: List<Long>,
    val likedArtistIds: List<Long>,
    val likedAlbumIds: List<Long>,
    val dormeTorIds: List<Long>,
    val model: FinjaPaymentDto,
    val userPackage: PackageDto
)
