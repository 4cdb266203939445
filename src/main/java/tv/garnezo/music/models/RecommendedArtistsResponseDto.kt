/*
 * Wraps a recommended-artists reply: a success flag, message, code and a replaceable list of
 * artists.
 */
package tv.garnezo.music.models

data class RecommendedArtistsResponseDto(
        val isSuccess: Boolean,
        val msg: String,
        val respCode: String,
        var respData: List<ArtistDto>
)
