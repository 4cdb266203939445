/*
 * Wraps a success flag, message and response code around one UserContentDto payload.
 */
package tv.garnezo.music.models

class UserDto(
    val isSuccess: Boolean,
    val msg: String,
    val respCode: String,
    val respData: UserContentDto
)
