/*
 * Describes a user's subscription as read from JSON: identity, status flags, package, dates and a
 * display message, plus a custom string form.
 */
package tv.garnezo.music.models

import com.google.gson.annotations.SerializedName

data class SubscriptionDto(
        @SerializedName("userId") val userId: String,
        val msisdn: String,
        @SerializedName("exist") val isExist: Boolean = false,
        @SerializedName("active") var isActive: Boolean = false,
        @SerializedName("suspended") var isSuspended: Boolean= true,
        @SerializedName("trialAvailed") val isTrialAvailed: Boolean = false,
        @SerializedName("isDataFreeConsumed") val isDataFreeConsumed: Boolean = false,
        @SerializedName("isExpired") val isExpired: Boolean = false,
        @SerializedName("packageId") val packageId: Int,
        @SerializedName("packageName") val packageName: String,
        @SerializedName("subscriptionDate") val subscriptionDate: String,
        @SerializedName("expiryDate") val expiryDate: String,
        val operatorId: Int,
        @SerializedName("packageDateMessage") var packageDateMessage: String
) {
    /**
     * Overrides the generated data-class toString; equals and hashCode stay generated.
     */
    override fun toString(): String {
        // Lists every property except operatorId.
        return "SubscriptionDto(userId='$userId', msisdn='$msisdn', isExist=$isExist, isActive=$isActive, isSuspended=$isSuspended, isTrialAvailed=$isTrialAvailed, isDataFreeConsumed=$isDataFreeConsumed, isExpired=$isExpired, packageId=$packageId, packageName='$packageName', subscriptionDate='$subscriptionDate', expiryDate='$expiryDate', packageDateMessage='$packageDateMessage')"
    }
}
