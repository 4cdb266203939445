/*
 * Status-only response with a success flag, message and code, and no returned data.
 */
package tv.garnezo.music.models.playlist

data class RenamePlayListResponse(
    val isSuccess: Boolean,
    val msg: String,
    val respCode: String
)
