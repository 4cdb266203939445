/*
 * Wraps a reply with a success flag, message, code and a respData list of content items.
 */
package tv.garnezo.music.models

import java.util.ArrayList

data class AlbumApiResponse(
	val isSuccess: Boolean,
	val msg: String,
	val respCode: String,
	val respData: ArrayList<ContentDataDto>
)
