/*
 * Carries a device registration for one user. Every field has a default, so callers can build it
 * with only the values they have. Fields without @SerializedName fall back to Gson's field naming.
 */
package tv.garnezo.music.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class RegisterDeviceDto(
    @SerializedName("userId")
    var userId: String = "",
    @SerializedName("msisdn")
    var msisdn: String = "",
    @SerializedName("operatorId")
    val operatorId: Int =0,
    val model: FinjaPaymentDto? = null,
    @SerializedName("email")
    val email: String? = null,
    val name: String? = null,
    val loginVia: String? = null,
    var isTrialAvailed: Boolean = true,
    var facebookId:String? = null,
    var operatorName:String? = null,
	var artistFollowersCollection: ArrayList<ArtistFollowed>? =null,
    var fcmToken: String?=null,
    val url: String = ""
)  {
    /**
     * Prints only the user ID, msisdn and operator ID. Email, tokens, payment model and the
     * remaining fields never appear in this text.
     */
    override fun toString(): String {
        return "RegisterDeviceDto{" +
                "userId='" + userId + '\'' +
                ", msisdn='" + msisdn + '\'' +
                ", operatorId=" + operatorId +
                '}'
    }
}
