/*
 * Runs the startup screen: it queues a one-off downloads worker, reads the install referrer on the
 * first launch, and then fetches the remote configuration before routing to the dashboard or the
 * offline screen. Control moves through a chain of asynchronous callbacks, not return values.
 * configurationApi leads to checkIfUserLoggedIn. For a verified user, that queries Play Billing
 * subscriptions, reports them through subscribeViaInAppBillingApiCall and refreshes them in
 * getUserSubscriptionStatus. Successful responses along this chain end in launchActivityIntent,
 * which starts DashboardActivity, forwards notification extras and finishes this screen. Shared
 * state lives in ProfileSharedPref, ConfigSharedPref and SharedPref; the only field the flow
 * relies on is the referrer client.
 */
package tv.garnezo.music

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.util.Base64
import android.widget.Toast
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tv.garnezo.music.models.AppInstallDto
import tv.garnezo.music.models.ConfigurationResponseDto
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.NotificationDto
import tv.garnezo.music.models.RegisterDeviceDto
import tv.garnezo.music.models.SubscriptionResponseDto
import tv.garnezo.music.models.paymentModels.PaymentsDto
import tv.garnezo.music.modules.DashboardActivity
import tv.garnezo.music.modules.downloads.PrivatizeDownloadsWorker
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.sharedprefs.SharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.FileUtils
import tv.garnezo.music.utils.LastLoginUtil
import tv.garnezo.music.utils.Utils
import tv.garnezo.music.utils.analytics.FirebaseFunnelEventUtils
import tv.garnezo.music.utils.analytics.logInitiateCheckout
import tv.garnezo.music.utils.deviceidentity.DeviceIdentity
import tv.garnezo.music.utils.internet.InternetServiceUtils
import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener
import tv.garnezo.music.utils.views.dialog.SplashVideoDialog
import tv.garnezo.music.utils.ISimpleCallback
import tv.garnezo.music.webservices.apis.ConfigurationApi
import tv.garnezo.music.webservices.apis.GetAllPaymentDetailsApi
import tv.garnezo.music.webservices.apis.install.InstallApi
import tv.garnezo.music.webservices.apis.subscription.SubscribeViaInAppBillingApi
import tv.garnezo.music.webservices.apis.subscription.SubscriptionStatusApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

/**
 * Implements PurchasesUpdatedListener because the billing client built in checkPurchaseStatus
 * passes this activity to setListener.
 */
class SplashActivity : FontConfigurationAppCompatActivity(), PurchasesUpdatedListener {


    companion object {

        val TAG: String = "SplashActivity"
        /**
         * Transaction type sent with every in-app subscription report made by
         * subscribeViaInAppBillingApiCall.
         */
        private const val IN_APP_TRANS_TYPE = "S"
        /**
         * Package id passed to both the checkout analytics event and the subscription report, so
         * the two always carry the same value.
         */
        private const val IN_APP_MONTHLY_SUBSCRIPTION_PACKAGE_ID = 8
        private const val BILLING_SUBSCRIPTION_ID = "subscription_monthly_01"
        /**
         * Delay in milliseconds for the posted splash runnables. At 0 they still run on a later
         * turn of the main looper, after the current callback has returned.
         */
        private const val SPLASH_TIME = 0
        /**
         * Prefix that turns the bare referrer query string into a full URI, so
         * Uri.getQueryParameter can read its utm values.
         */
        private const val PLACE_HOLDER_CAMPAIGN_URL = "https://play.google.com/store/apps/details?"
    }

    private var appOpenCount: Int = 0
    /**
     * Kept as a field so the referrer listener can read the referrer details and close the
     * connection once setup has finished.
     */
    var referrerClient: InstallReferrerClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // The returned id is discarded here; setAnalyticsUserProfile requests it again further
        // down.
        DeviceIdentity.getDeviceID(this)

        /*
      Schedule the downloads privatize worker while storage is not low.
     */
        if (FileUtils.isWriteStoragePermissionGranted(this)) {
            // The worker is only queued when write storage permission is granted. The
            // storage-not-low constraint holds it back until the device no longer reports low
            // storage.
            val privatizeWorkerRequest =
                    OneTimeWorkRequest.Builder(PrivatizeDownloadsWorker::class.java)
                            .setConstraints(Constraints.Builder()
                                    .setRequiresStorageNotLow(true)
                                    .build())
                            .build()
            // KEEP with a fixed unique name means a pending or running privatize request is left
            // alone and no new one is queued, so at most one exists at a time.
            WorkManager.getInstance(applicationContext)
                    .beginUniqueWork(
                            "garnezo.music.privatize.downloads",
                            ExistingWorkPolicy.KEEP,
                            privatizeWorkerRequest)
                    .enqueue()
        }

        /*
        * On the first launch after install, read the install referrer before calling the splash apis.
        * */
        if (ProfileSharedPref.isAppLaunchAfterInstall()) {
            // Exactly one of the two paths runs. On the referrer path, each branch of the setup
            // handler leads to callSplashApis, so the configuration is still fetched on the first
            // launch.
            ProfileSharedPref.setAppLaunchAfterInstall()
            handleFirstAppLaunch()
        } else {
            callSplashApis()
        }

        // Any exception from the analytics setup is swallowed, so it cannot escape onCreate once
        // the splash flow has been started.
        try {
            setAnalyticsUserProfile()
        } catch (e: Exception) {
        }
    }


    /**
     * When online, this starts the configuration request. When offline, it skips every API and
     * posts the offline screen instead.
     */
    private fun callSplashApis() {
        if (InternetServiceUtils.isInternetAvailable(applicationContext)) {
            configurationApi()
        } else {
            val handler = Handler()
            handler.postDelayed(
                { launchOfflineActivity() },
                SPLASH_TIME.toLong()
            )
        }
    }


    /**
     * Computes a digest of each signing signature of this package and Base64-encodes it. Any
     * exception is printed rather than thrown.
     */
    fun printHashKey(pContext: Context) {
        try {
            val info = pContext.packageManager
                    .getPackageInfo(pContext.packageName, PackageManager.GET_SIGNATURES)
            for (signature in info.signatures) {
                // SHA is the standard alias for SHA-1 in Java's MessageDigest. A new instance per
                // signature means each digest covers one signature only.
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                // Flags 0 is Base64.DEFAULT, so the encoded text ends with a line break.
                val hashKey = String(Base64.encode(md.digest(), 0))

            }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * checkPurchaseStatus reads current purchases through queryPurchases, not through these update
     * callbacks.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {

    }

    /**
     * Branches on the stored MSISDN verification flag. Verified users go through the billing check
     * before navigation; everyone else goes straight to the next screen.
     */
    internal fun checkIfUserLoggedIn() {
        if (ProfileSharedPref.isMSISDNVerified()) {

            /**
             * User is already logged in, check the in-app purchase status
             */

            Utils.errorLogDebug(
                TAG,
                "callSplashApis: User is already logged in, update user subscription status & payment methods"
            )
            checkPurchaseStatus()

        } else {
            launchActivityIntent()
        }
    }


    /**
     * Builds a fresh billing client on each call; the Play Billing builder requires
     * enablePendingPurchases before build().
     */
    private fun checkPurchaseStatus() {

        val billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build()

        // startConnection is asynchronous, and the rest of the flow continues only from these
        // callbacks.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                Toast.makeText(applicationContext, "Service Disconnected", Toast.LENGTH_SHORT).show()
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Any non-OK setup result skips the purchase report and opens the next screen
                // directly.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                    // queryPurchases returns the billing library's cached subscription purchases
                    // synchronously, so no further callback is awaited here.
                    val purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
                    val purchasesList = purchasesResult.purchasesList

                    // Only the first purchase in the list is reported. When there is none, a null
                    // token and null date are sent with isNewPurchase set to true.
                    if (purchasesList != null && purchasesList.size > 0) {
                        val purchaseToken = purchasesList[0].purchaseToken
                        val purchaseTimeMillis = purchasesList[0].purchaseTime
                        val date = Date(purchaseTimeMillis)
                        // Formats the purchase time in the device's default time zone, because
                        // SimpleDateFormat uses that zone when none is set. The English locale
                        // keeps the digits ASCII.
                        val format = SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss",
                            Locale.ENGLISH
                        )
                        val purchasedDate = format.format(date)
                        subscribeViaInAppBillingApiCall(purchaseToken, purchasedDate, false)
                    } else {
                        subscribeViaInAppBillingApiCall(null, null, true)
                    }
                } else {
                    launchActivityIntent()
                }
            }
        })
    }


    /**
     * Fetches the remote configuration. Both the retry on failure and the continuation on success
     * are driven from the listener below, so this method returns before either of them runs.
     */
    internal fun configurationApi() {

        val listener = object : ICallBackListener<ConfigurationResponseDto> {
            override fun onFailure(errorDto: ErrorDto?) {
                val confirmOrCancelDialogListener = object : ConfirmOrCancelDialogListener {
                    override fun onPositiveButtonPressed() {
                        configurationApi()
                    }
                }
                when {
                    // A null error, or any code other than 500 or 502, falls back to a cached
                    // configuration when one exists. For example, a 404 with a stored
                    // configuration opens the next screen; a 404 without one shows the alert.
                    errorDto == null || (errorDto.serverCode != 500 && errorDto.serverCode != 502) -> if (ConfigSharedPref.getConfiguration() != null) {
                            launchActivityIntent()
                        } else {
                            AlertOP.showInternetAlert(
                                this@SplashActivity,
                                confirmOrCancelDialogListener
                            )
                        }
                    else -> {

                        // A 500 or 502 always shows the alert, even when a configuration is
                        // cached. Pressing its positive button calls configurationApi again.
                        AlertOP.showInternetAlert(
                            this@SplashActivity,
                            confirmOrCancelDialogListener
                        )

                    }
                }

            }

            override fun onSuccess(dto: ConfigurationResponseDto?) {
                // The video is shown once per distinct URL. Suppose the first response carries URL
                // A: it plays and A is stored. A later launch with A again skips it, and a launch
                // with URL B plays B.
                val splashVideoUrl = dto?.videoAd
                if (splashVideoUrl.isNullOrEmpty() || splashVideoUrl == SharedPref.INSTANCE.get(
                        "SPLASH_VIDEO_URL",
                        ""
                    )
                ) {
                    val handler = Handler()
                    // Either there is no video or it was already shown, so the flow continues to
                    // the login check after SPLASH_TIME.
                    handler.postDelayed(
                        {
                            checkIfUserLoggedIn()
                            LastLoginUtil.numberApiCall()
                        },
                        SPLASH_TIME.toLong()
                    )
                } else {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    val videoDialog = SplashVideoDialog()
                    videoDialog.showVideo(this@SplashActivity,
                            splashVideoUrl,
                            object : ISimpleCallback {
                                override fun onCallback() {
                                    // The URL is stored only inside this callback, so the same URL
                                    // is offered again on a later launch unless the callback has
                                    // run.
                                    SharedPref.INSTANCE.set(
                                        "SPLASH_VIDEO_URL",
                                        dto?.videoAd
                                    )
                                    checkIfUserLoggedIn()
                                    LastLoginUtil.numberApiCall()
                                }
                            })
                }
            }
        }

        val configurationApi = ConfigurationApi(this)
        configurationApi.getConfiguration(listener)
    }


    /**
     * Requests payment methods for the stored MSISDN and email and the configured country. Missing
     * user details become empty strings, and a missing configuration sends country 0. Success
     * opens the next screen.
     */
    internal fun getAllPaymentMethods() {

        // get User Id
        var msisdn: String?
        var email: String?
        var userDetails: RegisterDeviceDto? = ProfileSharedPref.getUserDetails()
        msisdn = userDetails?.msisdn ?: ""
        userDetails = ProfileSharedPref.getUserDetails()
        email = userDetails?.email ?: ""
        var defaultLang: String? = ""
        var countryId = 0

        val config = ConfigSharedPref.getConfiguration()

        if (config != null) {
            countryId = config.countryId
            defaultLang = config.defaultLang
        }


        val getAllPaymentDetailsApi =
            GetAllPaymentDetailsApi(applicationContext)
        getAllPaymentDetailsApi.getPaymentMethods(
            msisdn,
            email,
            countryId,
            object : ICallBackListener<PaymentsDto> {
                override fun onFailure(errorDto: ErrorDto?) {
                    // Only 500 and 502 failures show the retry alert, whose positive button calls
                    // this method again. Other failures leave the screen as it is.
                    if (errorDto != null && (errorDto.serverCode == 500 || errorDto.serverCode == 502)) {
                        AlertOP.showInternetAlert(this@SplashActivity,
                                object : ConfirmOrCancelDialogListener {

                                    override fun onPositiveButtonPressed() {
                                        getAllPaymentMethods()
                                    }
                                })
                    }
                }

                override fun onSuccess(dto: PaymentsDto?) {
                    launchActivityIntent()
                }
            })
    }


    /**
     * Get user subscription status, then launch the next screen.
     */
    internal fun getUserSubscriptionStatus() {
        // A blank or missing MSISDN or user id is sent as an empty string rather than null.
        var msisdn =
                if (ProfileSharedPref.getUserDetails()?.msisdn != null && ProfileSharedPref.getUserDetails()?.msisdn!!.isNotEmpty()) ProfileSharedPref.getUserDetails()?.msisdn else ""
        var userId =
                if (ProfileSharedPref.getUserDetails()?.userId != null && ProfileSharedPref.getUserDetails()?.userId!!.isNotEmpty()) ProfileSharedPref.getUserDetails()?.userId else ""

        val config = ConfigSharedPref.getConfiguration()

        var defaultLang =
                if (config?.defaultLang != null && config.defaultLang!!.isNotEmpty()) config.defaultLang else ""

        val listener = object : ICallBackListener<SubscriptionResponseDto> {
            override fun onFailure(errorDto: ErrorDto?) {
                val confirmOrCancelDialogListener = object : ConfirmOrCancelDialogListener {
                    override fun onPositiveButtonPressed() {
                        getUserSubscriptionStatus()
                    }
                }
                // As with payment methods, only 500 and 502 failures show the alert. Retrying it
                // repeats the whole status request.
                if (errorDto != null && (errorDto.serverCode == 500 || errorDto.serverCode == 502)) {
                    AlertOP.showInternetAlert(
                        this@SplashActivity,
                        confirmOrCancelDialogListener
                    )
                }
            }

            override fun onSuccess(dto: SubscriptionResponseDto?) {
                // The response body is not read here; success only moves on to the next screen.
                launchActivityIntent()
            }
        }
        val subscriptionStatusApi = SubscriptionStatusApi(applicationContext)
        subscriptionStatusApi.getSubscriptionStatus(userId, msisdn, null, listener)
    }

    /**
     * Connects to the Play install referrer service. The result arrives in
     * onInstallReferrerSetupFinished, which reads the referrer through the referrerClient field
     * set below.
     */
    private fun handleFirstAppLaunch() {
        val listener = object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    // A RemoteException or missing referrer details go straight to
                    // callSplashApis; OK otherwise continues through
                    // notifyAppInstall, whose callbacks call callSplashApis.
                    InstallReferrerClient.InstallReferrerResponse.OK -> try {
                        // If the client or its referrer details are null, the run block is skipped
                        // and the elvis branch calls callSplashApis instead.
                        referrerClient?.installReferrer?.run {
                            val referrerUrl = installReferrer
                            googlePlayInstantParam
                            // For example, the referrer "utm_source=a&utm_campaign=b" is appended
                            // to the prefix and parsed. That gives utm_source "a" and utm_campaign
                            // "b", and every other parameter comes back null.
                            val uri = Uri.parse(PLACE_HOLDER_CAMPAIGN_URL + referrerUrl)
                            // Missing parameters become empty strings, so the campaign and install
                            // calls always receive non-null values.
                            val utmCampaign = uri.getQueryParameter("utm_campaign")?.let { it } ?: ""
                            val utmSource = uri.getQueryParameter("utm_source")?.let { it } ?: ""
                            val utmMedium = uri.getQueryParameter("utm_medium")?.let { it } ?: ""
                            val utmTerm = uri.getQueryParameter("utm_term")?.let { it } ?: ""
                            val utmContent = uri.getQueryParameter("utm_content")?.let { it } ?: ""
                            val gClid = uri.getQueryParameter("gclid")?.let { it } ?: ""

                            FirebaseFunnelEventUtils.generateCampaign(
                                this@SplashActivity,
                                utmSource,
                                utmMedium,
                                utmTerm,
                                utmContent,
                                utmCampaign,
                                gClid
                            )
                            // Keep the campaign name in shared prefs
                            if (utmCampaign.isNotEmpty()) {
                                // An empty campaign is not written, so a value stored earlier is
                                // not replaced with a blank one here.
                                ProfileSharedPref.setCampaignParam(utmCampaign)
                            }
                            // The campaign name is not among the install arguments; it goes only
                            // to the analytics campaign and to shared prefs.
                            notifyAppInstall(
                                utmSource,
                                utmMedium,
                                utmTerm,
                                utmContent,
                                gClid
                            )
                        } ?: callSplashApis()
                    } catch (e: RemoteException) {
                        Utils.errorLogDebug(
                            TAG,
                            "onInstallReferrerSetupFinished: Error occurred while getInstallReferrer, Error => ${e.message}"
                        )
                        callSplashApis()
                    }

                    // Any response code other than OK also goes to callSplashApis.
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> callSplashApis()
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> callSplashApis()
                    else -> callSplashApis()
                }
                // Runs after every branch, including before the asynchronous install report has
                // answered. The referrer details have already been read by this point.
                referrerClient?.endConnection()
            }

            override fun onInstallReferrerServiceDisconnected() {
            }
        }

        referrerClient = InstallReferrerClient.newBuilder(this).build()
        referrerClient?.startConnection(listener)
    }

    /**
     * Every branch builds a DashboardActivity intent. The branches differ only in how they update
     * the stored Facebook flag.
     */
    internal fun launchActivityIntent() {
        val activityClass: Intent =
            when {
                ProfileSharedPref.isMSISDNVerified() ->
                    // check whether the user is connected via Facebook
                    when {
                        // The flag is set to true when the stored login method is "FACEBOOK" or
                        // the flag was already true. Otherwise a verified user's flag is reset to
                        // false.
                        ProfileSharedPref.getUserDetails()?.loginVia == "FACEBOOK"
                                || ProfileSharedPref.isFacebookConnected() -> {
                            ProfileSharedPref.setIsFacebookConnected(true)
                            Intent(applicationContext, DashboardActivity::class.java)
                        }
                        else -> {
                            ProfileSharedPref.setIsFacebookConnected(false)
                            Intent(applicationContext, DashboardActivity::class.java)
                        }
                    }
                else -> {
                    // Users who are not verified also go to DashboardActivity, and their Facebook
                    // flag is left untouched.
                    Intent(applicationContext, DashboardActivity::class.java)
                }
            }

        try {
            val intent = intent
            val extras = intent.extras
            // Extras on the intent that launched the splash are copied into a NotificationDto. For
            // example, content "42" and playlist "7" become content id 42L and playlist 7.
            if (extras != null) {
                val pushNotificationDto = NotificationDto()
                // Values are converted with toString, so both string and numeric extras parse. A
                // non-numeric value throws NumberFormatException, which the catch below logs, and
                // the notification extra is then not attached.
                if (extras.get("content") != null) {
                    pushNotificationDto.notificationContentId =
                        java.lang.Long.parseLong(extras.get("content")!!.toString())
                }
                if (extras.get("playlist") != null) {
                    pushNotificationDto.notificationPlaylist =
                        Integer.parseInt(extras.get("playlist")!!.toString())
                }
                if (extras.get("album") != null) {
                    pushNotificationDto.notificationAlbum =
                        Integer.parseInt(extras.get("album")!!.toString())
                }
                if (extras.get("artist") != null) {
                    pushNotificationDto.notificationArtist =
                        Integer.parseInt(extras.get("artist")!!.toString())
                }
                if (extras.get("webURL") != null) {
                    pushNotificationDto.notificationURL = extras.get("webURL")!!.toString()
                }
                activityClass.putExtra(
                    "PushNotificationDto",
                    pushNotificationDto
                )
            }
        } catch (e: Exception) {
            Utils.errorLogDebug(
                TAG,
                "exception occurred : message: " + e.message
            )
        }
        // Runs even when parsing the extras failed. Calling finish removes the splash from the
        // back stack, so Back does not return to it.
        startActivity(activityClass)
        finish()
    }

    private fun launchOfflineActivity() {
        launchOfflineActivityIntent()
    }

    /**
     * Reports the install with the referrer values and the build's callback flag. Success and
     * failure both continue to callSplashApis, so a failed report does not hold up startup.
     */
    private fun notifyAppInstall(
        utmSource: String,
        utmMedium: String,
        utmTerm: String,
        utmContent: String,
        gClid: String
    ) {
        ProfileSharedPref.getUserDetails()?.msisdn?.let {
            if (it.isNotEmpty()) it
        }
        ConfigSharedPref.getConfiguration()?.let { it.defaultLang }
        val listener = object : ICallBackListener<AppInstallDto> {
            override fun onFailure(errorDto: ErrorDto?) {
                callSplashApis()
            }

            override fun onSuccess(dto: AppInstallDto?) {
                callSplashApis()
            }
        }

        InstallApi(
            applicationContext
        ).notifyAppInstall(
            utmSource,
            utmMedium,
            utmTerm,
            utmContent,
            gClid,
            BuildConfig.IS_SEND_CALLBACK_ENABLED,
            listener
        )
    }

    private fun setAnalyticsUserProfile() {
        val deviceId = DeviceIdentity.getDeviceID(this)

    }

    /**
     * Reports the current Play subscription to the server, or reports that there is none when
     * isNewPurchase is true, and then chains to the status refresh.
     */
    internal fun subscribeViaInAppBillingApiCall(
        purchaseToken: String?,
        purchasedDate: String?,
        isNewPurchase: Boolean
    ) {
        val userDetails = ProfileSharedPref.getUserDetails()
        val model = ProfileSharedPref.getSubscriptionModel()
        // Prefers the user id from the stored subscription model, then the one in the user
        // details, then an empty string. For example, a blank model id with details id "u1" sends
        // "u1".
        var userId =
                if (model?.userId != null && model.userId!!.isNotEmpty()) model.userId else if (userDetails?.userId != null && userDetails.userId!!.isNotEmpty()) userDetails.userId else ""
        var countryId = 0
        val configuration = ConfigSharedPref.getConfiguration()
        if (configuration != null) {
            countryId = configuration.countryId
        }
        // An initiate-checkout analytics event is logged on every call, whether a purchase is
        // being reported or not.
        logInitiateCheckout(
            this,
            IN_APP_MONTHLY_SUBSCRIPTION_PACKAGE_ID,
            "IAP",
            "110"
        )
        val api = SubscribeViaInAppBillingApi(this)
        // Null token and date are sent as empty strings. The two false flags are sent unchanged on
        // every call.
        api.subscribeInAppBilling(
            userId!!, countryId,
            IN_APP_MONTHLY_SUBSCRIPTION_PACKAGE_ID, IN_APP_TRANS_TYPE,
            purchaseToken ?: "", false, false, purchasedDate ?: "", isNewPurchase,
            object : ICallBackListener<SubscriptionResponseDto> {
                // Failure skips the status refresh and opens the next screen at once.
                override fun onFailure(errorDto: ErrorDto?) {
                    launchActivityIntent()
                }

                override fun onSuccess(dto: SubscriptionResponseDto?) {
                    // Success refreshes the subscription status first, and that refresh then opens
                    // the next screen.
                    getUserSubscriptionStatus()
                }
            }
        )
    }

}
