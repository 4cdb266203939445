/*
 * Parcelable search result group with a title, a nullable type and a list of items.
 */
package tv.garnezo.music.models.search

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RespData(
    @Expose @SerializedName("title") val title: String,
    @Expose @SerializedName("type")  val type: String?,
    @SerializedName("data") val data: List<SearchDataItem>
) : Parcelable
