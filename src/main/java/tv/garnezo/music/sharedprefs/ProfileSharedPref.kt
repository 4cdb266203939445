/*
 * Persists user profile data, session flags, cached API responses and preferences as key/value
 * entries through the store `SharedPref.INSTANCE`, in a single object so callers need no instance.
 * Simple flags and strings go straight to the store and are read back with a default. DTOs are
 * turned into JSON with Gson on save and parsed back on read, and an empty string means nothing is
 * stored. Derived checks such as the operator id, subscription state and cast availability re-read
 * these stored DTOs on every call, so they reflect whatever was last saved. Search history alone
 * skips `SharedPref` and writes to the app's default SharedPreferences.
 */
package tv.garnezo.music.sharedprefs

import android.preference.PreferenceManager
import android.text.TextUtils
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tv.garnezo.music.JazzMusicApp
import tv.garnezo.music.R
import tv.garnezo.music.models.AllCategoryResponse
import tv.garnezo.music.models.BannersApiResponseDto
import tv.garnezo.music.models.HomeSectionResponseDto
import tv.garnezo.music.models.LikedFollowedContentListsDto
import tv.garnezo.music.models.NumberIdentityDto
import tv.garnezo.music.models.RegisterDeviceDto
import tv.garnezo.music.models.SubscriptionDto
import tv.garnezo.music.utils.Utils

object ProfileSharedPref {
    private val TAG = "ProfileSharedPref"
    private const val IS_FACEBOOK_CONNECTED = "isFacebookConnected"
    private const val HomeSectionResponse = "HomeSectionResponse"
    private const val APP_PARAM_CAMPAIGNS = "AppParamCampaigns"
    private const val CategoryIds = "categories"
    private const val SubCategoryIds = "subcategories"
    private const val ChildSelectedModel = "ChildSelectedCat"
    private const val ParentSelectedModel = "ParentSelectedCat"
    private const val firstTimeUser = "firstTimeUser"
    private const val GenresIds = "genresids"
    private const val UserDetailsDto = "UserDetailsDto"
    private const val LogedIN = "LogedIN"
    private const val subscriptionDto = "SubscriptionDto"
    private const val LikedFollowedListsDto = "LikedFollowedListsDto"
    private const val PREFERRED_VIDEO_STREAM_QUALITY = "PreferredStreamQuality"
    private const val PREFERRED_AUDIO_STREAM_QUALITY = "PreferredStreamQuality"
    private const val IN_APP_PURCHASE = "InAppPurchase"
    private const val APP_LAUNCH_AFTER_INSTALL = "AppLaunchAfterInstall"
    private const val AppReviewStatus = "AppReviewStatus"

    private const val HeadSetPlugged = "HeadSetPluged"




    fun setIsFacebookConnected(isConnected: Boolean) {
        SharedPref.INSTANCE.set(IS_FACEBOOK_CONNECTED, isConnected)
    }

    /**
     * Reads false until `setIsFacebookConnected` has stored a value.
     */
    fun isFacebookConnected(): Boolean = SharedPref.INSTANCE[IS_FACEBOOK_CONNECTED, false]!!

    @JvmStatic
    fun getCampaignParam(): String? = SharedPref.INSTANCE[APP_PARAM_CAMPAIGNS, ""]
    @JvmStatic
    fun setCampaignParam(param: String?) {
            SharedPref.INSTANCE[APP_PARAM_CAMPAIGNS] = param
        }

    /**
     * Writes the same "LOGIN" key that `isMSISDNVerified` reads, so a value set here decides what
     * `isMSISDNVerified` and `isCastFeatureAvailable` report.
     */
    fun setIsLoggedIn(value: Boolean) {
        SharedPref.INSTANCE["LOGIN"] = value
    }

    @JvmStatic
    fun isMSISDNVerified(): Boolean =
        SharedPref.INSTANCE.get("LOGIN", false)!!

    fun saveCategoryPrefrences(catIds: String?) {
        SharedPref.INSTANCE.set(CategoryIds, catIds)
    }

    fun readCategoryPrefrences(): String? {
        return SharedPref.INSTANCE.get(CategoryIds, "")
    }

    fun saveSubCategoryPrefrences(catIds: String?) {
        SharedPref.INSTANCE.set(SubCategoryIds, catIds)
    }

    fun readSubCategoryPrefrences(): String? {
        return SharedPref.INSTANCE.get(SubCategoryIds, "")
    }

    /**
     * Joins the stored category and subcategory ids with a comma, so "3,7" and "12" give "3,7,12".
     * When the category string is null or empty the result is "", whatever subcategories are
     * stored.
     */
    fun readAllCategoryPrefrences(): String {
        var catSelected: String? = readCategoryPrefrences()
        var subCatSelected: String? = readSubCategoryPrefrences()

        if (!TextUtils.isEmpty(catSelected))
            return "${catSelected},${subCatSelected}"
        else
            return ""
    }


    /**
     * Stores the list as JSON under the parent key, and a null list stores an empty string, which
     * `readCategoryParentModels` treats as nothing saved. If serialization throws, the exception
     * is printed and the stored value is not changed, because the set is never reached.
     */
    fun saveCategoryParentModels(childModels: List<AllCategoryResponse.RespDatum?>?) {
        try {
            var json = ""
            if (childModels != null) {
                json = Gson().toJson(childModels)
            }
            SharedPref.INSTANCE.set(ParentSelectedModel, json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun saveCategoryChildModels(childModels: List<AllCategoryResponse.SubCategory?>?) {
        try {
            var json = ""
            if (childModels != null) {
                json = Gson().toJson(childModels)
            }
            SharedPref.INSTANCE.set(ChildSelectedModel, json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Parses the stored JSON back into a list. It returns a new empty list when nothing is stored
     * or parsing throws, so callers get an empty list instead of an exception.
     */
    fun readCategoryParentModels(): List<AllCategoryResponse.RespDatum> {
        val childSaveModels: MutableList<AllCategoryResponse.RespDatum> =
            java.util.ArrayList<AllCategoryResponse.RespDatum>()
        try {
            val childModelsData = SharedPref.INSTANCE.get(ParentSelectedModel, "")
            if (childModelsData!!.isNotEmpty()) {
                val type = object : TypeToken<List<AllCategoryResponse.RespDatum>>() {
                }.type
                return Gson().fromJson(childModelsData, type)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return childSaveModels
    }


    /**
     * Mirrors `readCategoryParentModels` for the child key, falling back to an empty list on empty
     * data or a parse error.
     */
    fun readCategoryChildModels(): List<AllCategoryResponse.SubCategory> {
        val childSaveModels: MutableList<AllCategoryResponse.SubCategory> =
            java.util.ArrayList<AllCategoryResponse.SubCategory>()
        try {
            val childModelsData = SharedPref.INSTANCE.get(ChildSelectedModel, "")
            if (childModelsData!!.isNotEmpty()) {
                val type = object : TypeToken<List<AllCategoryResponse.SubCategory>>() {
                }.type
                return Gson().fromJson(childModelsData, type)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return childSaveModels
    }

    fun saveFirstTimeUser(isFistTime: Boolean) {
        SharedPref.INSTANCE.set(firstTimeUser, isFistTime)
    }

    fun readFirstTimeUser(): Boolean {
        return SharedPref.INSTANCE.get(firstTimeUser, false)!!
    }

    fun saveGenresIds(genreIds: String?) {
        SharedPref.INSTANCE.set(GenresIds, genreIds)
    }

    fun readGenresIds(): String? {
        return SharedPref.INSTANCE.get(GenresIds, "")
    }

    /**
     * Stores the registration DTO as JSON. `getUserDetails`, `readIdentity` and `getOperatorId`
     * all read it back, so saving null makes them fall back to null or their defaults.
     */
    fun saveUserDetails(deviceDto: RegisterDeviceDto?) {
        try {
            var userDetailsDto = ""
            if (deviceDto != null) {
                userDetailsDto = Gson().toJson(deviceDto)
            }
            SharedPref.INSTANCE.set(UserDetailsDto, userDetailsDto)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun getUserDetails(): RegisterDeviceDto? {
            try {
                val obj = SharedPref.INSTANCE[UserDetailsDto, ""]
                if (obj!!.isNotEmpty()) {
                    return Gson().fromJson(obj, RegisterDeviceDto::class.java)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

    /**
     * The subscriber identity of the stored user (only the number is known here).
     */
    @JvmStatic
    fun readIdentity(): NumberIdentityDto = NumberIdentityDto().apply { userMSISDN = getUserDetails()?.msisdn }

    /**
     * Falls back to 2 both when no user details are stored and when the stored `operatorId` is
     * zero or negative. For example, a stored 5 returns 5 and a stored 0 returns 2.
     */
    @JvmStatic
    fun getOperatorId(): Int {
            var operatorId = 2 // default operator id
            getUserDetails()?.let { userDetailsDto ->
                operatorId = if (userDetailsDto.operatorId > 0) {
                    userDetailsDto.operatorId
                } else {
                    2
                }

            }
            return operatorId
        }

    /**
     * Saving null clears the stored subscription to an empty string, after which
     * `getSubscriptionModel` returns null and `isSubscribed` reports false.
     */
    fun saveSubscriptionModel(subscription: SubscriptionDto?) {
        try {
            var json = ""
            if (subscription != null) {
                json = Gson().toJson(subscription)
            }
            SharedPref.INSTANCE.set(subscriptionDto, json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @JvmStatic
    fun getSubscriptionModel(): SubscriptionDto? {
            try {
                val obj = SharedPref.INSTANCE[subscriptionDto, ""]
                if (obj!!.isNotEmpty()) {
                    return Gson().fromJson(obj, SubscriptionDto::class.java)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

    /**
     * True only when a subscription DTO is stored, active and not suspended. An active but
     * suspended subscription gives false, and so does no stored DTO.
     */
    @JvmStatic
    fun isSubscribed(): Boolean {
            var isSubscribed = false
            getSubscriptionModel()?.let { subscriptionDto ->
                isSubscribed = !subscriptionDto.isSuspended && subscriptionDto.isActive
            }
            return isSubscribed
        }

    /**
     * Evaluates left to right and stops at the first false, so `Utils.isCastApiAvailable` is
     * called only when the number is verified and the subscription counts as active.
     */
    @JvmStatic
    fun isCastFeatureAvailable(): Boolean =
        isMSISDNVerified() && isSubscribed() && Utils.isCastApiAvailable()

    /**
     * Uses the same JSON pattern as the other DTO savers: null writes an empty string, which
     * `getUserLikedFollowedLists` reads back as null.
     */
    @JvmStatic
    fun saveUserLikedFollowedLists(listDto: LikedFollowedContentListsDto?) {
        try {
            var json = ""
            if (listDto != null) {
                json = Gson().toJson(listDto)
            }
            SharedPref.INSTANCE.set(LikedFollowedListsDto, json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun getUserLikedFollowedLists(): LikedFollowedContentListsDto? {
            try {
                val obj = SharedPref.INSTANCE[LikedFollowedListsDto, ""]
                if (obj!!.isNotEmpty()) {
                    return Gson().fromJson(obj, LikedFollowedContentListsDto::class.java)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

    /**
     * Caches the home sections response as JSON, and `getAllHomeSectionsResponse` returns it until
     * it is replaced or cleared with null.
     */
    fun setAllHomeSectionsResponse(homeSectionResponseDto: HomeSectionResponseDto?) {
        try {
            var json = ""
            if (homeSectionResponseDto != null) {
                json = Gson().toJson(homeSectionResponseDto)
            }
            SharedPref.INSTANCE.set(HomeSectionResponse, json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getAllHomeSectionsResponse(): HomeSectionResponseDto? {
        try {
            val obj = SharedPref.INSTANCE[HomeSectionResponse, ""]
            if (obj!!.isNotEmpty()) {
                return Gson().fromJson(obj, HomeSectionResponseDto::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Reads "auto" when no quality has been saved.
     */
    @JvmStatic
    var preferredVideoQuality: String?
        get() = SharedPref.INSTANCE[PREFERRED_VIDEO_STREAM_QUALITY, "auto"]
        set(quality) {
            SharedPref.INSTANCE[PREFERRED_VIDEO_STREAM_QUALITY] = quality
        }


    @JvmStatic
    var preferredAudioQuality: String?
        get() = SharedPref.INSTANCE[PREFERRED_AUDIO_STREAM_QUALITY, "auto"]
        set(quality) {
            SharedPref.INSTANCE[PREFERRED_AUDIO_STREAM_QUALITY] = quality
        }

    /**
     * Gson rebuilds the `Purchase` from the JSON that `setInAppPurchase` wrote. The method returns
     * null when nothing is stored or parsing fails.
     */
    @JvmStatic
    fun getInAppPurchase(): Purchase? {
            try {
                val obj = SharedPref.INSTANCE[IN_APP_PURCHASE, ""]
                if (obj!!.isNotEmpty()) {
                    return Gson().fromJson(obj, Purchase::class.java)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    @JvmStatic
    fun setInAppPurchase(purchase: Purchase?) {
            try {
                var json = ""
                if (purchase != null) {
                    json = Gson().toJson(purchase)
                }
                SharedPref.INSTANCE.set(IN_APP_PURCHASE, json)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    /**
     * Only ever writes false, so `isAppLaunchAfterInstall` reads true until this has been called
     * and false from then on.
     */
    fun setAppLaunchAfterInstall() {
        SharedPref.INSTANCE[APP_LAUNCH_AFTER_INSTALL] = false
    }

    fun isAppLaunchAfterInstall(): Boolean {
        return SharedPref.INSTANCE[APP_LAUNCH_AFTER_INSTALL, true]!!
    }

    /**
     * Notifications count as enabled until `setNotificationEnabled` stores false.
     */
    fun isNotificationEnabled(): Boolean {
        return SharedPref.INSTANCE["NotificationEnabled", true]!!
    }

    fun setNotificationEnabled(isNotificationEnabled: Boolean) {
        try {
            SharedPref.INSTANCE["NotificationEnabled"] = isNotificationEnabled
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun saveAppReviewStatus(status: Boolean) {
        try {
            SharedPref.INSTANCE[AppReviewStatus] = status
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Reads false until `saveAppReviewStatus` stores true.
     */
    fun isAppReviewed(): Boolean {
        return SharedPref.INSTANCE[AppReviewStatus, false]!!
    }

    /**
     * Uses the literal key "HomeBannersResponse", which must match the one in
     * `setHomeBannersResponse`. It returns null when nothing is stored or parsing fails.
     */
    fun getHomeBannersResponse(): BannersApiResponseDto? {
        try {
            val obj = SharedPref.INSTANCE["HomeBannersResponse", ""]
            if (obj!!.isNotEmpty()) {
                return Gson().fromJson(obj, BannersApiResponseDto::class.java) as BannersApiResponseDto
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun setHomeBannersResponse(bannersApiResponseDto: BannersApiResponseDto?) {
        try {
            var json = ""
            if (bannersApiResponseDto != null) {
                json = Gson().toJson(bannersApiResponseDto)
            }
            SharedPref.INSTANCE["HomeBannersResponse"] = json
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun setSavedDeviceId(deviceId: String) {
        SharedPref.INSTANCE.set("SavedDeviceId", deviceId)
    }

    /**
     * Returns an empty string when no device id has been saved.
     */
    fun getSavedDeviceId(): String {
        return SharedPref.INSTANCE["SavedDeviceId", ""]!!
    }

    fun setAppOpenCount(count: Int) {
        SharedPref.INSTANCE.set("AppOpenCount", count)
    }

    /**
     * Reads 0 until a count is saved. No increment happens here, so callers read the count, change
     * it and write it back with `setAppOpenCount`.
     */
    fun getAppOpenCount(): Int {
        return SharedPref.INSTANCE.get("AppOpenCount", 0)!!
    }

    fun setLastPlayedVideoDuration(videoDuration: String) {
        try {
            SharedPref.INSTANCE.set("LastPlayedVideoDuration", videoDuration)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the duration string exactly as it was saved, or an empty string when none was saved.
     */
    fun getLastPlayedVideoDuration(): String {
        return SharedPref.INSTANCE["LastPlayedVideoDuration", ""]!!
    }


    /**
     * Reads false until `setHeaderEnrichment` stores true.
     */
    @JvmStatic
    fun isHeaderEnrichment(): Boolean = SharedPref.INSTANCE["HEADER_ENRICHMENT", false]!!
    @JvmStatic
    fun setHeaderEnrichment(isHeaderEnrichment: Boolean) {
            SharedPref.INSTANCE["HEADER_ENRICHMENT"] = isHeaderEnrichment
        }


    /**
     * Writes to the default SharedPreferences rather than `SharedPref.INSTANCE`, under a key taken
     * from string resources, so `getArrayListFromSharedPrefs` must use the same store and key. A
     * null list is written as the JSON text null, and `apply()` saves the change in the
     * background.
     */
    fun saveArrayListToSharedPrefs(list:List<String>?) {
        val preferenceManager = PreferenceManager.getDefaultSharedPreferences(JazzMusicApp.appContext)
        val editor = preferenceManager.edit()
        // Convert the ArrayList to a JSON string and save it
        val gson = Gson()
        val json = gson.toJson(list)
        // The `!!` throws if `JazzMusicApp.appContext` has not been set yet.
        editor.putString(JazzMusicApp.appContext!!.getString(R.string.key_prefs_search_history), json)
        editor.apply()
    }


    /**
     * Returns null when the key has never been written. Otherwise it parses the JSON into a list
     * of strings, so a saved null list also comes back as null.
     */
    fun getArrayListFromSharedPrefs(): List<String>? {
        val preferenceManager = PreferenceManager.getDefaultSharedPreferences(JazzMusicApp.appContext)
        val gson = Gson()
        val json = preferenceManager.getString(JazzMusicApp.appContext!!.getString(R.string.key_prefs_search_history), null)
        return if (json != null) {
            // Convert the JSON string back to an ArrayList
            val type = object : TypeToken<ArrayList<String>>() {}.type
            gson.fromJson(json, type)
        } else null
    }

    /**
     * Records the last reported headset state, which `isHeadSetPlugStatus` reads back with false
     * as the default.
     */
    @JvmStatic
    fun saveHeadSetPlugStatus(isConnected: Boolean) {
        try {
            SharedPref.INSTANCE.set(HeadSetPlugged, isConnected)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    val isHeadSetPlugStatus: Boolean
        get() = SharedPref.INSTANCE[HeadSetPlugged, false]!!


    /**
     * Stores the downloads sort direction, which `isDownloadsSortByAsc` reads back.
     */
    fun setDownloadsSortByAsc(isAsc: Boolean) {
        try {
            SharedPref.INSTANCE["DownloadsSortByAsc"] = isAsc
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isDownloadsSortByAsc(): Boolean {
        // Default is Ascending (true)
        return SharedPref.INSTANCE["DownloadsSortByAsc", true]!!
    }
}
