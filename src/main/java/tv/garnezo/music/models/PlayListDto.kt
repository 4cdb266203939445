/*
 * Wraps one ContentDataDto that Gson reads from the JSON "data" key.
 */
package tv.garnezo.music.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PlayListDto(
        @SerializedName("data")
        val playListData: ContentDataDto
) : Parcelable
