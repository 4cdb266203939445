/*
 * Describes the configuration payload as a Gson-mapped data class. Each property's JSON key is
 * fixed by its SerializedName, so Kotlin names can differ from the keys: IS_FORCE_UPDATE_ENABLED
 * becomes forceUpdate, and NUMBER_OF_SKIPS becomes totalSkips. Nested language entries map through
 * LanguageApiModel, and the nullable types let those keys be absent or null.
 */
package com.raltevia.data_session_remote.networking.model.configuration

import com.google.gson.annotations.SerializedName

/**
 * Properties declared with var, such as timeStamp and dbbsTimeout, can be reassigned after
 * parsing. Nullable properties without a default, such as isVotingForNayiAwaazEnabled,
 * webPaymentAllowed and subscriptionSMSEnabled, must still be passed explicitly, even as null,
 * when built in Kotlin.
 */
data class ConfigurationApiModel(
    @SerializedName("availableLanguages")
    val availableLanguages: List<LanguageApiModel>,
    @SerializedName("defaultFetchSize")
    val defaultFetchSize: Int,
    @SerializedName("countryId")
    val countryId: Int,
    @SerializedName("defaultLang")
    val defaultLang: String,
    @SerializedName("ip")
    val ip: String,
    @SerializedName("IS_FORCE_UPDATE_ENABLED")
    val forceUpdate: Boolean?,
    @SerializedName("IS_SKIP_ALLOWED")
    val isSkipAllowed: Boolean?,
    @SerializedName("NUMBER_OF_SKIPS")
    val totalSkips: Int?,
    @SerializedName("DURATION_OF_SKIPS_IN_HOUR")
    val totalSkipHours: Double?,
    @SerializedName("SUBSCRIPTION_MESSAGE_AFTER_SKIP")
    val skipMsg: String?,
    @SerializedName("SPLASH_SCREEN_VIDEO_AD")
    val videoAd: String? = null,

    @SerializedName("dbbsTimeout")
    var dbbsTimeout: Long? = null,
    @SerializedName("timeStamp")
    var timeStamp: Long = 0L,
    @SerializedName("IS_VOTING_FOR_NAYI_AWAZ_ENABLED")
    var isVotingForNayiAwaazEnabled: Boolean?,
    @SerializedName("NAYI_AWAZ_TUTORIAL_VIDEO")
    var nayiAwaazTutorialVideoLink: String? = null,
    @SerializedName("ACTIVATE_ACCOUNT_MESSAGE")
    var activateAccountMessage: String? = null,
    @SerializedName("CREATE_ACCOUNT_MESSAGE")
    var createAccountMessage: String? = null,
    @SerializedName("ACTIVATE_ACCOUNT_MESSAGE_BUTTON")
    var activateAccountButton: String? = null,
    @SerializedName("CREATE_ACCOUNT_MESSAGE_BUTTON")
    var createAccountButton: String? = null,
    @SerializedName("WHATSAPP_NUMBER")
    var whatsAppNumber: String? = null,
    @SerializedName("PAYMENTS_WEB_ALLOWED")
    var webPaymentAllowed: Boolean?,
    @SerializedName("SEND_SUB_SMS")
    var subscriptionSMSEnabled: String?,
)
