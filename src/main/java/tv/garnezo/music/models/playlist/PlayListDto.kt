/*
 * Describes one playlist as Gson reads it, and implements Parcelable so it can travel in a Bundle
 * or Intent. SerializedName maps the snake_case keys created_date and updated_date to camelCase
 * properties.
 */
package tv.garnezo.music.models.playlist

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel writing and CREATOR from these constructor properties.
 */
@Parcelize
data class PlayListDto(
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("userId") val userId: String,
    @Expose @SerializedName("isActive") val isActive: Int,
    @Expose @SerializedName("created_date") val createdDate: String,
    @Expose @SerializedName("contentCount") val contentCount: String,
    @Expose @SerializedName("thumbnail") val thumbnail: String,
    @Expose @SerializedName("updated_date") val updatedDate: String
): Parcelable
