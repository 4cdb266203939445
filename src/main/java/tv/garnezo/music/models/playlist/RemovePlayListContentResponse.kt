/*
 * Status-only response with a success flag, message and response code, and no payload.
 */
package tv.garnezo.music.models.playlist

data class RemovePlayListContentResponse(
    val isSuccess: Boolean,
    val msg: String,
    val respCode: String,
)
