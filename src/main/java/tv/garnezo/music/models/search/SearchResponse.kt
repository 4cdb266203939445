/*
 * Models a search reply for Gson. An outer envelope with a success flag, message and code wraps
 * RespData, which groups results into top hits, songs, artists, albums and playlists.
 * SerializedName binds each property to its JSON key, and Expose keeps it when Gson skips
 * unannotated fields.
 */
package tv.garnezo.music.models.search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import tv.garnezo.music.models.ArtistDto
import tv.garnezo.music.models.ContentApiDataDto
import tv.garnezo.music.models.ContentDataDto

data class SearchResponse(
  @Expose @SerializedName("isSuccess") val isSuccess: Boolean,
  @Expose @SerializedName("msg") val msg: String,
  @Expose @SerializedName("respCode") val respCode: String,
  @Expose @SerializedName("respData") val respData: RespData
) {

  /**
   * The playList property is read from the JSON key sectionPlayList. Songs and albums share one
   * element type.
   */
  data class RespData(
    @Expose @SerializedName("top") val top: ArrayList<Top>,
    @Expose @SerializedName("songs") val songs: ArrayList<ContentDataDto>,
    @Expose @SerializedName("artist") val artist: ArrayList<ArtistDto>,
    @Expose @SerializedName("albums") val albums: ArrayList<ContentDataDto>,
    @Expose @SerializedName("sectionPlayList") val playList: ArrayList<ContentApiDataDto>
     )

  data class Top(
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("title") val title: String,
    @Expose @SerializedName("type") val type: String,
    @Expose @SerializedName("thumb") val thumb: String,
    @Expose @SerializedName("description") val description: String
  )
}
