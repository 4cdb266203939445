/*
 * Plain data holder for a success flag, message and response code.
 */
package tv.garnezo.music.models.playlist

data class DeletePlayListResponse(
    val isSuccess: Boolean,
    val msg: String,
    val respCode: String
)
