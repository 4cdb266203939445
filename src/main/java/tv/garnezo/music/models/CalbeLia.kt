/*
 * Holds a titled, numbered group of ArtistDto items read from the JSON keys title, id and data,
 * plus paging state.
 */
package tv.garnezo.music.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * isLastPageReached and startIndex have no SerializedName and default to false and 0 when the
 * object is built in Kotlin.
 */
@Parcelize data class CalbeLia(@SerializedName("title") var title: String,
                                     @SerializedName("id") var id: Int,
                                     @SerializedName("data") var data: ArrayList<ArtistDto>,
                                     var isLastPageReached:Boolean = false, var startIndex: Int = 0) : Parcelable
