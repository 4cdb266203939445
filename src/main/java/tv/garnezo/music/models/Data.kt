/*
 * Gson-mapped record of a titled item with credits, release date, content and follower counts, and
 * a ThumbnailList, each field read from the JSON key of the same name.
 */
package tv.garnezo.music.models

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("releasedDate")
    val releasedDate: String,
    @SerializedName("thumbnailList")
    val thumbnailList: ThumbnailList,
    @SerializedName("director")
    val director: String,
    @SerializedName("producer")
    val producer: String,
    @SerializedName("totalContent")
    val totalContent: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("writer")
    val writer: String,
    @SerializedName("totalFollowers")
    val totalFollowers: Int,
    @SerializedName("title")
    val title: String
) {
    /**
     * Replaces the data-class toString and lists every field with its value in single quotes, even
     * the numbers, so id 7 prints as id = '7'; thumbnailList shows its own toString output.
     */
    override fun toString(): String {
        return "Data{" +
                "releasedDate = '" + releasedDate + '\'' +
                ",thumbnailList = '" + thumbnailList + '\'' +
                ",director = '" + director + '\'' +
                ",producer = '" + producer + '\'' +
                ",totalContent = '" + totalContent + '\'' +
                ",id = '" + id + '\'' +
                ",writer = '" + writer + '\'' +
                ",totalFollowers = '" + totalFollowers + '\'' +
                ",title = '" + title + '\'' +
                "}"
    }
}
