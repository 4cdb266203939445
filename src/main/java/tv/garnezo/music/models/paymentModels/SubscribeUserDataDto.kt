/*
 * Holds one user's subscription and account record as Gson decodes it from JSON, with each
 * property bound to its JSON key by @SerializedName, so a property name can differ from its key,
 * as isIsTrialAvailed does for "isTrialAvailed".
 */
package tv.garnezo.music.models.paymentModels

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the fields by reflection, so a key missing from the JSON can leave a non-null
 * property null. Fields typed Any, and ArrayList<Any> elements, receive Gson's generic values such
 * as maps, strings or doubles, and the date fields stay as unparsed strings.
 */
data class SubscribeUserDataDto(
    @SerializedName("id")
    val id: Long,
    @SerializedName("dateCreated")
    val dateCreated: String,
    @SerializedName("pkgplan")
    val pkgplan: Long,
    @SerializedName("userType")
    val userType: Any,
    @SerializedName("accountUpdateTime")
    val accountUpdateTime: String,
    @SerializedName("dateExpiry")
    val dateExpiry: String,
    @SerializedName("lastLoginDate")
    val lastLoginDate: String,
    @SerializedName("updateTime")
    val updateTime: String,
    @SerializedName("subType")
    val subType: Any,
    @SerializedName("isTrialAvailed")
    val isIsTrialAvailed: Boolean,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: Any,
    @SerializedName("status")
    val status: Long,
    @SerializedName("loginRemoteAddr")
    val loginRemoteAddr: String,
    @SerializedName("chargingMode")
    val chargingMode: String,
    @SerializedName("subFrom")
    val subFrom: String,
    @SerializedName("userHistoryCollection")
    val userHistoryCollection: ArrayList<Any>,
    @SerializedName("albumFollowersCollection")
    val albumFollowersCollection: ArrayList<Any>,
    @SerializedName("artistFollowersCollection")
    val artistFollowersCollection: ArrayList<ArtistFollowersCollection>,
    @SerializedName("contentFollowersCollection")
    val contentFollowersCollection: ArrayList<Any>
)
