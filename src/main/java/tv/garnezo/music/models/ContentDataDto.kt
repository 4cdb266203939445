/*
 * Describes one music content item that is used in three ways: it is a Room table row, a Gson
 * target for JSON, and a Parcelable that can be passed between Android components. Room stores
 * only the properties without @Ignore, and contentId is the key. Other properties exist only in
 * memory, JSON and parcels. writeToParcel and the Parcel constructor must handle the same values
 * in the same order. Equality and hashing use contentId alone, and getIsPlaying compares the item
 * with Constants.nowPlaying.
 */
package tv.garnezo.music.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The table holds localURI, localThumnail, isDownloaded, contentTitle, title, contentId,
 * artistTitle, contentType and duration. Each row is unique by contentId.
 */
@Entity(tableName = "ContentDataDto")
data class ContentDataDto(
    var localURI: String? = null,
    var localThumnail: String? = null,
    var isDownloaded: Boolean? = false,
    @Ignore
    var isFromLocalStorage: Boolean = false,
    @Ignore
    val id: Long = 0,
    var contentTitle: String? = null,
    @Ignore
    var albumId: Int = 0,
    @Ignore
    val categoryId: Int = 0,
    var title: String? = null,
    @Ignore
    var stationName: String? = null,
    @Ignore
    var stationUrl: String? = null,
    @PrimaryKey
    var contentId: Long = 0,
    @Ignore
    val videoId: Long = 0,
    var artistTitle: String? = null,
    @Ignore
    val artistType: String? = null,
    var contentType: String? = null,
    @Ignore
    val totalSongs: Int = 0,
    @Ignore
    val totalContent: Int = 0,
    @Ignore
    val totalFollowers: Int = 0,
    @Ignore
    val followers: Int = 0,
    @Ignore
    val albumTitle: String? = null,
    @Ignore
    val releasedDate: String? = null,
    @Ignore
    var isFree: Int = 0,
    @Ignore
    val audio: Int = 0,
    @Ignore
    val video: Int = 0,
    @Ignore
    val isFollowed: Boolean = false,
    @Ignore
    var isliked: Boolean = false,
    @Ignore
    private var isPlaying: Boolean = false,
    @Ignore
    val streamCount: Int = 0,
    @SerializedName("duration")
    var duration: Int = 0,
    @Ignore
    var fanHits: Int = 0,
    @Ignore
    val description: String? = null,
    @Ignore
    val freeStreamDuration: Int = 0,
    @Ignore
    val freeStreamVideoDuration: Int = 0,
    @SerializedName("thumbnailList")
    @Ignore
    val contentThumbnailList: ContentThumbnailDto? = null,
    @Ignore
    val albumThumbnailList: ContentThumbnailDto? = null,
    @Ignore
    val artistThumbnailList: ContentThumbnailDto? = null,
    @SerializedName("audioStreamLink")
    @Ignore
    val audioStreamList: String? = null,
    @Ignore
    val audioDownloadLink: String? = null,
    @SerializedName("standardStreamLinks")
    @Ignore
    val standardStreamLinks: StandardStreamLinks? = null,
    @SerializedName("audioStreamLinks")
    @Ignore
    val audioQualityBitRates: AudioQualityBitRates? = null,
    @Ignore
    var adaptiveStreamLink: String? = null,
    @Ignore
    var playlistId: Long = 0,
    @Ignore
    val playlistImage: String? = null,
    @Ignore
    val playlistImageSquare: String? = null,
    @Ignore
    val artistId: String? = null,
    @Ignore
    var isLoading: Boolean = false,
    @Ignore
    val singerId: Long? = null,
    @Ignore
    val starId: Long? = null,
    @Ignore
    val labelTitle: String? = null,
    @Ignore
    val categoryTitle: String? = null,
    @Ignore
    val subcategoryTitle: String? = null,
    @Ignore
    val genreTitle: String? = null,
    @Ignore
    val moodId: String? = null,
    @Ignore
    val rbtId: String? = null,
    @SerializedName("ad")
    @Ignore
    val adsData: AdsData? = null,
) : Parcelable {

    // Reads values positionally, matching writeToParcel one for one, so a new property must go
    // into both at the same position. Booleans arrive as ints and only 1 becomes true. For
    // example, a stored 1 at the third slot gives isDownloaded = true, and 0 gives false.
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        1 == source.readInt(),
        1 == source.readInt(),
        source.readLong(),
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.readString(),

        source.readString(),
        source.readString(),
        source.readLong(),
        source.readLong(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.readParcelable(ContentThumbnailDto::class.java.classLoader),
        source.readParcelable(ContentThumbnailDto::class.java.classLoader),
        source.readParcelable(ContentThumbnailDto::class.java.classLoader),
        source.readString(),
        source.readString(),
        source.readParcelable(StandardStreamLinks::class.java.classLoader),
        source.readParcelable(AudioQualityBitRates::class.java.classLoader),
        source.readString(),
        source.readLong(),
        source.readString(),
        source.readString(),
        source.readString(),
        1 == source.readInt(),
        source.readLong(),
        source.readLong(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readParcelable(AdsData::class.java.classLoader)
    )

    // isFree is stored as an Int, and only the value 1 counts as free. A value of 0, 2 or -1
    // returns false.
    fun getIsFree(): Boolean {
        return isFree == 1
    }

    // Playing state follows the globally tracked now-playing content id
    fun getIsPlaying(): Boolean {
        // The result ignores the private isPlaying field. With Constants.nowPlaying = 42, only
        // items whose contentId is 42 report true.
        return Constants.nowPlaying == contentId
    }

    // Only the stored field changes here. writeToParcel writes this field, so it travels in
    // parcels, but getIsPlaying does not read it.
    fun setIsPlaying(isPlaying: Boolean) {
        this.isPlaying = isPlaying
    }


    // Identity is contentId alone, so two items with the same contentId but different titles or
    // links are equal. A null or another type is not equal. hashCode also comes from contentId
    // alone, so equal objects hash the same in sets and maps.
    override fun equals(other: Any?): Boolean {
        val other = other as? ContentDataDto ?: return false
        return this.contentId.equals(other.contentId)


    }

    override fun hashCode(): Int = contentId.hashCode()

    // dest is non-null, so every call runs. Each write lines up with one argument of the Parcel
    // constructor. Nested Parcelables are written with flags 0, and a null one reads back as null.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        this?.writeString(localURI)
        this?.writeString(localThumnail)
        // A null isDownloaded is written as 0, so after a round trip it becomes false rather than
        // null.
        this?.writeInt((if (isDownloaded == true) 1 else 0))
        this?.writeInt((if (isFromLocalStorage) 1 else 0))
        this?.writeLong(id)
        this?.writeString(contentTitle)
        this?.writeInt(albumId)
        this?.writeInt(categoryId)
        this?.writeString(title)
        this?.writeString(stationName)
        this?.writeString(stationUrl)
        this?.writeLong(contentId)
        this?.writeLong(videoId)
        this?.writeString(artistTitle)
        this?.writeString(artistType)
        this?.writeString(contentType)
        this?.writeInt(totalSongs)
        this?.writeInt(totalContent)
        this?.writeInt(totalFollowers)
        this?.writeInt(followers)
        this?.writeString(albumTitle)
        this?.writeString(releasedDate)
        this?.writeInt(isFree)
        this?.writeInt(audio)
        this?.writeInt(video)
        this?.writeInt((if (isFollowed) 1 else 0))
        this?.writeInt((if (isliked) 1 else 0))
        this?.writeInt((if (isPlaying) 1 else 0))
        this?.writeInt(streamCount)
        this?.writeInt(duration)
        this?.writeInt(fanHits)
        this?.writeString(description)
        this?.writeInt(freeStreamDuration)
        this?.writeInt(freeStreamVideoDuration)
        this?.writeParcelable(contentThumbnailList, 0)
        this?.writeParcelable(albumThumbnailList, 0)
        this?.writeParcelable(artistThumbnailList, 0)
        this?.writeString(audioStreamList)
        this?.writeString(audioDownloadLink)
        this?.writeParcelable(standardStreamLinks, 0)
        this?.writeParcelable(audioQualityBitRates, 0)
        this?.writeString(adaptiveStreamLink)
        this?.writeLong(playlistId)
        this?.writeString(playlistImage)
        this?.writeString(playlistImageSquare)
        this?.writeString(artistId)
        this?.writeInt((if (isLoading) 1 else 0))
        // A null singerId or starId is written as 0 and read back as 0L. After a parcel round
        // trip, null and 0 cannot be told apart.
        this?.writeLong(singerId ?: 0)
        this?.writeLong(starId ?: 0)
        this?.writeString(labelTitle)
        this?.writeString(categoryTitle)
        this?.writeString(subcategoryTitle)
        this?.writeString(genreTitle)
        this?.writeString(moodId)
        this?.writeString(rbtId)
        this?.writeParcelable(adsData,0)
        // The with block must end in Unit to match the return type of writeToParcel. Without this
        // line, the block would return the result of the last write call.
        Unit
    }

    // Returns 0 because no file descriptors or other special objects are written into the parcel.
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentDataDto> =
            object : Parcelable.Creator<ContentDataDto> {
                // Rebuilds the object through the positional Parcel constructor, so it depends on
                // the write order in writeToParcel.
                override fun createFromParcel(source: Parcel): ContentDataDto =
                    ContentDataDto(source)

                // Returns an array of the requested size filled with nulls, which Android then
                // fills with items read from the parcel.
                override fun newArray(size: Int): Array<ContentDataDto?> = arrayOfNulls(size)
            }
    }
}
