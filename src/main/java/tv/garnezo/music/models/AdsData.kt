/*
 * Describes one ad as read from JSON, with each property bound to its key through SerializedName.
 * The preRoll, midRoll and endRoll flags mark when the ad plays. It can target all content through
 * forAllContent, or one item through forSpecificContent with contentId. Skip timing sits
 * alongside. Only thumbnail, streamingLink, duration and adCompleted are var, so only those can
 * change after parsing.
 */
package tv.garnezo.music.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the Parcelable code from the constructor properties, so any field added there
 * is also carried through a Parcel.
 */
@Parcelize
data class AdsData(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("title")
    val title: String?,
    @SerializedName("thumbnail") var thumbnail: String?,
    @SerializedName("thumbnailList") val adsThumbnailList: ContentThumbnailDto? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("streamingLink") var streamingLink: String? = null,
    @SerializedName("href")
    val href: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("forAllContent")
    val forAllContent: Boolean = false,
    @SerializedName("forSpecificContent")
    val forSpecificContent: Boolean = false,
    @SerializedName("contentId")
    val contentId: Int = 0,
    @SerializedName("timeToLive")
    val timeToLive: Int = 0,
    @SerializedName("skipAllowed")
    val skipAllowed: Boolean = false,
    @SerializedName("showSkipAfterSec")
    val showSkipAfterSec: Int = 0,
    @SerializedName("preRoll")
    val preRoll: Boolean = false,
    @SerializedName("midRoll")
    val midRoll: Boolean = false,
    @SerializedName("endRoll")
    val endRoll: Boolean = false,
    @SerializedName("duration")
    var duration: Int = 0,
    @SerializedName("adCompleted") var adCompleted: Boolean = false
) : Parcelable
