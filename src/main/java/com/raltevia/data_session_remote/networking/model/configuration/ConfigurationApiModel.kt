package com.raltevia.data_session_remote.networking.model.configuration

import serialization.JsonKey

/**
 * Each property is read from the JSON key named in its JsonKey annotation, so renaming a property
 * leaves the wire format unchanged. Properties without a default must be present when the object
 * is built; nullable ones may hold null. timeStamp falls back to 0 and the var properties can be
 * reassigned after parsing. subscriptionSMSEnabled is a String, not a Boolean, so callers must
 * compare its text.
 */
data class ConfigurationApiModel(
    @JsonKey("availableLanguages")
    val availableLanguages: List<LanguageApiModel>,
    @JsonKey("defaultFetchSize")
    val defaultFetchSize: Int,
    @JsonKey("countryId")
    val countryId: Int,
    @JsonKey("defaultLang")
    val defaultLang: String,
    @JsonKey("ip")
    val ip: String,
    @JsonKey("IS_FORCE_UPDATE_ENABLED")
    val forceUpdate: Boolean?,
    @JsonKey("IS_SKIP_ALLOWED")
    val isSkipAllowed: Boolean?,
    @JsonKey("NUMBER_OF_SKIPS")
    val totalSkips: Int?,
    @JsonKey("DURATION_OF_SKIPS_IN_HOUR")
    val totalSkipHours: Double?,
    @JsonKey("SUBSCRIPTION_MESSAGE_AFTER_SKIP")
    val skipMsg: String?,
    @JsonKey("SPLASH_SCREEN_VIDEO_AD")
    val videoAd: String? = null,

    @JsonKey("dbbsTimeout")
    var dbbsTimeout: Long? = null,
    @JsonKey("timeStamp")
    var timeStamp: Long = 0L,
    @JsonKey("IS_VOTING_FOR_NAYI_AWAZ_ENABLED")
    var isVotingForNayiAwaazEnabled: Boolean?,
    @JsonKey("NAYI_AWAZ_TUTORIAL_VIDEO")
    var nayiAwaazTutorialVideoLink: String? = null,
    @JsonKey("ACTIVATE_ACCOUNT_MESSAGE")
    var activateAccountMessage: String? = null,
    @JsonKey("CREATE_ACCOUNT_MESSAGE")
    var createAccountMessage: String? = null,
    @JsonKey("ACTIVATE_ACCOUNT_MESSAGE_BUTTON")
    var activateAccountButton: String? = null,
    @JsonKey("CREATE_ACCOUNT_MESSAGE_BUTTON")
    var createAccountButton: String? = null,
    @JsonKey("WHATSAPP_NUMBER")
    var whatsAppNumber: String? = null,
    @JsonKey("PAYMENTS_WEB_ALLOWED")
    var webPaymentAllowed: Boolean?,
    @JsonKey("SEND_SUB_SMS")
    var subscriptionSMSEnabled: String?,
)
