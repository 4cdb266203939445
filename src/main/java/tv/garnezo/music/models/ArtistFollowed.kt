/*
 * Carries the id of a single artist as a plain value with no parceling.
 */
package tv.garnezo.music.models

data class ArtistFollowed(val artistId: Int)
