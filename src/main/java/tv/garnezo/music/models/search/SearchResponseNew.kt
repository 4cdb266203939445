/*
 * Models a search reply whose respData is a list of entries, and where msg and respCode may be
 * null. Parcelize generates the Parcelable code from the constructor properties.
 */
package tv.garnezo.music.models.search

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SearchResponseNew(

  @Expose @SerializedName("isSuccess") val isSuccess: Boolean,
  @Expose @SerializedName("msg") val msg: String?,
  @Expose @SerializedName("respCode") val respCode: String?,
  @Expose @SerializedName("respData") val respData: ArrayList<RespData>,
): Parcelable
