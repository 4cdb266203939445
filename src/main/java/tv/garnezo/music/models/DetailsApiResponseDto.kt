/*
 * Describes the JSON reply to a details request as objects that Gson fills by reflection. The
 * outer class holds a success flag, a message and a response code, and nests a RespData payload
 * with one account's counters, dates, status values and lists of followed and liked ids. Each
 * property's SerializedName sets the JSON key it reads, so a Kotlin property can be renamed
 * without breaking parsing as long as the annotation keeps the same key.
 */
package tv.garnezo.music.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DetailsApiResponseDto(
    @SerializedName("isSuccess")
    @Expose
    val isSuccess: Boolean,
    @SerializedName("msg")
    @Expose
    val msg: String,
    @SerializedName("respCode")
    @Expose
    val respCode: String,
    @SerializedName("respData")
    @Expose
    val respData: RespData
) {
    /**
     * Every property here is private, so Kotlin code outside the class cannot read these values,
     * while Gson still writes them and the generated equals, hashCode and toString still include
     * them. Properties typed Any, and list elements, get Gson's generic mapping, where numbers
     * become Double, objects become maps and arrays become lists, so "likedAlbumIds": [7, 9]
     * yields 7.0 and 9.0. Int properties do not accept fractional input, so 2.5 for totalDownloads
     * makes parsing fail, whereas Float ones such as remainingDownloads accept it.
     */
    data class RespData(
        @SerializedName("seqId")
        @Expose
        private val seqId: Int,
        @SerializedName("userId")
        @Expose
        private val userId: String,
        @SerializedName("dateCreated")
        @Expose
        private val dateCreated: String,
        @SerializedName("pkgplan")
        @Expose
        private val pkgplan: Any,
        @SerializedName("userType")
        @Expose
        private val userType: Int,
        @SerializedName("remainingDownloads")
        @Expose
        private val remainingDownloads: Float,
        @SerializedName("totalAmountPaid")
        @Expose
        private val totalAmountPaid: Float,
        @SerializedName("accountUpdateCredit")
        @Expose
        private val accountUpdateCredit: Float,
        @SerializedName("accountUpdateTime")
        @Expose
        private val accountUpdateTime: Any,
        @SerializedName("chargingMode")
        @Expose
        private val chargingMode: String,
        @SerializedName("dateExpiry")
        @Expose
        private val dateExpiry: Any,
        @SerializedName("lastLoginDate")
        @Expose
        private val lastLoginDate: Any,
        @SerializedName("loginRemoteAddr")
        @Expose
        private val loginRemoteAddr: Any,
        @SerializedName("subFrom")
        @Expose
        private val subFrom: String,
        @SerializedName("status")
        @Expose
        private val status: Int,
        @SerializedName("updateTime")
        @Expose
        private val updateTime: Any,
        @SerializedName("uuid")
        @Expose
        private val uuid: String,
        @SerializedName("vendor")
        @Expose
        private val vendor: Any,
        @SerializedName("model")
        @Expose
        private val model: Any,
        @SerializedName("lastDownloadCategory")
        @Expose
        private val lastDownloadCategory: Int,
        @SerializedName("totalDownloads")
        @Expose
        private val totalDownloads: Int,
        @SerializedName("totalLikes")
        @Expose
        private val totalLikes: Int,
        @SerializedName("totalMostPlayed")
        @Expose
        private val totalMostPlayed: Int,
        @SerializedName("totalAlbumsFollowed")
        @Expose
        private val totalAlbumsFollowed: Int,
        @SerializedName("totalPlaylistsPersonal")
        @Expose
        private val totalPlaylistsPersonal: Int,
        @SerializedName("totalPlaylistsFollowed")
        @Expose
        private val totalPlaylistsFollowed: Int,
        @SerializedName("totalArtistsFollowed")
        @Expose
        private val totalArtistsFollowed: Int,
        @SerializedName("lastDownloadDate")
        @Expose
        private val lastDownloadDate: Int,
        @SerializedName("ua")
        @Expose
        private val ua: Any,
        @SerializedName("streamTicket")
        @Expose
        private val streamTicket: Any,
        @SerializedName("downloadTimer")
        @Expose
        private val downloadTimer: Int,
        @SerializedName("subType")
        @Expose
        private val subType: Int,
        @SerializedName("ticket")
        @Expose
        private val ticket: Any,
        @SerializedName("pinCode")
        @Expose
        private val pinCode: Any,
        @SerializedName("billCycleFailed")
        @Expose
        private val billCycleFailed: Int,
        @SerializedName("isTrialAvailed")
        @Expose
        private val isTrialAvailed: Int,
        @SerializedName("usageCredits")
        @Expose
        private val usageCredits: Int,
        @SerializedName("suspended")
        @Expose
        private val suspended: Float,
        @SerializedName("followedPlaylistIds")
        @Expose
        private val followedPlaylistIds: List<Any>,
        @SerializedName("followedArtistIds")
        @Expose
        private val followedArtistIds: List<Any>,
        @SerializedName("followedAlbumIds")
        @Expose
        private val followedAlbumIds: List<Any>,
        @SerializedName("followedContentIds")
        @Expose
        private val followedContentIds: List<Any>,
        @SerializedName("likedPlaylistIds")
        @Expose
        private val likedPlaylistIds: List<Any>,
        @SerializedName("likedArtistIds")
        @Expose
        private val likedArtistIds: List<Any>,
        @SerializedName("likedAlbumIds")
        @Expose
        private val likedAlbumIds: List<Any>,
        @SerializedName("dormeTorIds")
        @Expose
        private val dormeTorIds: List<Any>
    )
}
