package tv.garnezo.music.models

import com.google.gson.annotations.SerializedName

/**
 * @param availableLanguages List<AvailableLanguagesItem>
 * @param defaultFetchSize Int
 * @param countryId Int
 * @param defaultLang String
 * @param ip String
 * @param forceUpdate Boolean
 * @param isSkipAllowed Boolean
 * @param totalSkips Int
 * @param totalSkipHours Double
 * @param skipMsg String
 * @param videoAd String?
 * @param dbbsTimeout Long?
 * @param isVotingForNayiAwaazEnabled Boolean this is to decide if the voting for nayi awaaz is enabled or not
 * @param nayiAwaazTutorialVideoLink String? contains the url of the tutorial video
 */
data class ConfigurationResponseDto(
	@field:SerializedName("availableLanguages") val availableLanguages: List<AvailableLanguagesItem>,
	@field:SerializedName("defaultFetchSize") val defaultFetchSize: Int,
	@field:SerializedName("countryId") val countryId: Int,
	@field:SerializedName("defaultLang") val defaultLang: String,
	@field:SerializedName("ip") val ip: String,
	@field:SerializedName("IS_FORCE_UPDATE_ENABLED") val forceUpdate: Boolean,
	@field:SerializedName("IS_SKIP_ALLOWED") val isSkipAllowed: Boolean,
	@field:SerializedName("NUMBER_OF_SKIPS") val totalSkips: Int,
	@field:SerializedName("DURATION_OF_SKIPS_IN_HOUR") val totalSkipHours: Double,
	@SerializedName("SUBSCRIPTION_MESSAGE_AFTER_SKIP") val skipMsg: String,
	@SerializedName("SPLASH_SCREEN_VIDEO_AD") val videoAd: String? = null,
	@SerializedName("dbssTimeoutInMiliSecond") var dbbsTimeout: Long? = null,
	var timeStamp: Long = 0,
	@SerializedName("IS_VOTING_FOR_NAYI_AWAZ_ENABLED") var isVotingForNayiAwaazEnabled: Boolean,
	@SerializedName("NAYI_AWAZ_TUTORIAL_VIDEO") var nayiAwaazTutorialVideoLink: String? = null,
	@SerializedName("ACTIVATE_ACCOUNT_MESSAGE") var activateAccountMessage: String?=null,
	@SerializedName("CREATE_ACCOUNT_MESSAGE") var createAccountMessage: String?=null,
	@SerializedName("ACTIVATE_ACCOUNT_MESSAGE_BUTTON") var activateAccountButton: String?=null,
	@SerializedName("CREATE_ACCOUNT_MESSAGE_BUTTON") var createAccountButton: String?=null,
	@SerializedName("WHATSAPP_NUMBER") var whatsAppNumber : String?= null,
	// this is to check if the web payments are allowed or not
	@SerializedName("PAYMENTS_WEB_ALLOWED") var webPaymentAllowed: Boolean,
)
