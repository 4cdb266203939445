/*
 * Holds one playlist group that Gson reads from JSON and Android passes between components as a
 * Parcelable. The group has its playlists, thumbnails, total count, ID, title and two image
 * strings.
 */
package tv.garnezo.music.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PlayListsItem(

	@field:SerializedName("thumbnailList")
	val playlistThumbnailList: ContentThumbnailDto,

	@field:SerializedName("dataList")
	val dataList: List<PlayListDto>,

	@field:SerializedName("totalContent")
	val totalContent: Int,

	@field:SerializedName("id")
	val id: Long,

	@field:SerializedName("title")
	val title: String,

	val playlistImage: String,
	val playlistImageSquare: String
): Parcelable {
	/**
	 * Quotes every field except the two image strings, so those strings never show in logs.
	 */
	override fun toString(): String {
		return "PlayListsItem{" +
				"playlistThumbnailList = '" + playlistThumbnailList + '\'' +
				",dataList = '" + dataList + '\'' +
				",totalContent = '" + totalContent + '\'' +
				",id = '" + id + '\'' +
				",title = '" + title + '\'' +
				"}"
	}
}
