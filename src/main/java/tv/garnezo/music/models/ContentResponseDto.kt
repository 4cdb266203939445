/*
 * Parcelable pairing of playlist, content and priority numbers with a nested ContentDataDto
 * payload.
 */
package tv.garnezo.music.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ContentResponseDto(val playlistId: Int, val contentId: Int, val priority: Int, val respData: ContentDataDto):Parcelable
