/*
 * Runs the subscription upgrade screen, from showing the offered package to registering a
 * completed store purchase with the backend. When the view is created it loads a web payment page
 * into the embedded WebView if configuration allows and the backend returns a URL; otherwise it
 * shows the native panel, filled from the first in-app entry of the payment methods response.
 * Tapping the try button connects a BillingClient, asks the user to confirm, queries the monthly
 * subscription SKU and launches the billing flow. Results come back through onPurchasesUpdated,
 * which acknowledges the purchase if needed and then posts it to the subscribe API. The fields
 * mContext, purchase and inAppPackageId carry state between these asynchronous callbacks, and
 * mContext must be set in onViewCreated before any of them run.
 */
package tv.garnezo.music.modules.login

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tv.garnezo.music.FontConfigurationAppCompatActivity
import tv.garnezo.music.R
import tv.garnezo.music.databinding.FragmentInAppGoProBinding
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.GetPaymentUrlApiResponse
import tv.garnezo.music.models.SubscriptionResponseDto
import tv.garnezo.music.models.paymentModels.PaymentsDto
import tv.garnezo.music.models.paymentModels.RespDatum
import com.dornenix.presentation_dashboard.activity.DashboardActivity
import tv.garnezo.music.modules.baseclasses.ToolbarUtil
import tv.garnezo.music.modules.baseclasses.activity.ActivityUtil
import tv.garnezo.music.modules.baseclasses.activity.BaseActivity
import tv.garnezo.music.modules.baseclasses.activity.BaseActivityBottomNav
import tv.garnezo.music.modules.baseclasses.fragment.BaseFragment
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.sharedprefs.SharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.AppOP
import tv.garnezo.music.utils.analytics.CleverTapEventUtils
import tv.garnezo.music.utils.analytics.FirebaseFunnelEventUtils
import tv.garnezo.music.utils.analytics.logInitiateCheckout
import tv.garnezo.music.utils.views.SnackBarUtil
import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener
import tv.garnezo.music.utils.views.dialog.GeneralDialogListener
import tv.garnezo.music.utils.views.dialog.LoaderDialog
import tv.garnezo.music.utils.views.dialog.SubscriptionDialogListener
import tv.garnezo.music.webservices.apis.GetAllPaymentDetailsApi
import tv.garnezo.music.webservices.apis.subscription.GetPaymentUrlApi
import tv.garnezo.music.webservices.apis.subscription.SubscribeViaInAppBillingApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

/**
 * Implements PurchasesUpdatedListener so the BillingClient built in handleInApp, which registers
 * this fragment with setListener, delivers purchase results to onPurchasesUpdated.
 */
class InAppGoProFragment : BaseFragment(), PurchasesUpdatedListener,
    DialogInterface.OnShowListener {
    /**
     * Assigned the hosting activity in onViewCreated; later code casts it to BaseActivity,
     * BaseActivityBottomNav, FontConfigurationAppCompatActivity and Activity, so the host must be
     * of those types.
     */
    private var mContext: Context? = null
    private var mListener: SubscriptionDialogListener? = null
    /**
     * Stays null until the try button is tapped; each tap builds and connects a new client and
     * replaces this one.
     */
    private var billingClient: BillingClient? = null
    private var binding: FragmentInAppGoProBinding? = null
    /**
     * Last purchase passed to verifyPurchase; subscribeViaInAppBillingApiCall dereferences it with
     * !!, so it must be set before that call.
     */
    private var purchase: Purchase? = null
    /**
     * Filled from the stored profile just before the payment methods call; keeps an empty string
     * when the profile or its email is missing.
     */
    private var email: String = ""
    private var mobileNumber: String = ""
    /**
     * Taken from the stored configuration's countryId; stays 0 when no configuration is stored.
     */
    private var countryCode: Int = 0
    /**
     * Starts at the default package id 8, is replaced by the backend package id on a button tap,
     * and is sent to the subscribe API and the analytics events.
     */
    private var inAppPackageId: Int = IN_APP_MONTHLY_SUBSCRIPTION_PACKAGE_ID

    /**
     * Continues the purchase once an unacknowledged purchase has been acknowledged; any response
     * code other than OK ends the chain here with no message.
     */
    private val acknowledgePurchaseResponseListener =
        AcknowledgePurchaseResponseListener { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                //if purchase is acknowledged
                mContext?.let {
                    SnackBarUtil.showSnackBarIfAllowed(it, "Purchase success, Save Purchase Model locally", false)
                }

                // Stores the purchase kept in the field by verifyPurchase, then registers it with
                // the backend as a non-renewal subscription.
                ProfileSharedPref.setInAppPurchase(purchase)
                subscribeViaInAppBillingApiCall(false)

            }
        }

    override fun getExtras(extras: ArrayList<Any>?) {

    }

    /**
     * Loads the payment methods for the current user and, when the response has in-app entries,
     * fills the native panel through renderInAppData.
     */
    private fun getPaymentMethodsApiCall() {

        // Shows the wait dialog; each callback below dismisses it before or while handling the
        // response.
        showWaitDialog()

        val configurationResponseDto = ConfigSharedPref.getConfiguration()
        if (configurationResponseDto != null) {
            countryCode = configurationResponseDto.countryId
        }

        val userDetails = ProfileSharedPref.getUserDetails()
        if (null != userDetails) {
            val msisdn: String? = userDetails.msisdn
            mobileNumber = msisdn ?: ""
            val mail: String? = userDetails.email
            email = mail ?: ""
        }

        GetAllPaymentDetailsApi(mContext).getPaymentMethods(
            mobileNumber, email, countryCode,
            object : ICallBackListener<PaymentsDto> {
                override fun onSuccess(dto: PaymentsDto?) {
                    // Leaves the response unused when the fragment has lost its activity or view,
                    // because renderInAppData writes to the binding's views.
                    if (activity == null || view == null) {
                        return
                    }
                    dismissWaitDialog()
                    if (null != dto && null != dto.respData) {
                        // Renders only a non-empty inApp list; renderInAppData reads index 0, so a
                        // list of three entries shows only the first.
                        if (null != dto.respData?.inApp && dto.respData?.inApp?.size ?: 0 > 0) {
                            renderInAppData(dto.respData?.inApp!!)
                        }
                    }
                }

                override fun onFailure(dto: ErrorDto?) {
                    dismissWaitDialog()
                }
            })

    }

    private fun getPaymentUrl() {
        // The value sent is the stored profile's userId, or an empty string when no profile is
        // stored.
        val msisdn: String = ProfileSharedPref.getUserDetails()?.userId ?: ""

        GetPaymentUrlApi(mContext!!).getPaymentUrl(msisdn,
            object : ICallBackListener<GetPaymentUrlApiResponse> {
                override fun onSuccess(paymentResponse: GetPaymentUrlApiResponse?) {
                    // Needs both isSuccess true and a non-empty URL to open the web page; any
                    // other successful response falls back to the native panel.
                    if (paymentResponse?.isSuccess == true && !paymentResponse.respData.isNullOrEmpty()) {
                        initWebView(paymentResponse.respData)
                    } else {
                        initGoPro()
                    }
                }

                override fun onFailure(dto: ErrorDto?) {

                }
            })
    }

    /**
     * Casts the context to AppCompatActivity and returns the display height in pixels, e.g. 2340
     * on a 1080x2340 screen in portrait.
     */
    private fun getScreenHeight(context: Context?): Int {
        val displayMetrics = DisplayMetrics()
        (context as AppCompatActivity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    override fun onShow(dialog: DialogInterface) {
        setBottomSheetDialogHeight(getScreenHeight(context))
    }

    private fun setBottomSheetDialogHeight(height: Int) {
    }

    /**
     * Re-fetches the subscription status after web payment; when the stored subscribed flag is
     * then set, it selects the home tab, drops the go pro tab and hides the activation view.
     */
    private fun getUserSubscriptionStatus() {
        showWaitDialog()
        AppOP.getUserSubscriptionStatus(
            mContext,
            object : ICallBackListener<SubscriptionResponseDto> {
                override fun onFailure(dto: ErrorDto?) {
                    dismissWaitDialog()

                    // Only server codes 500 and 502 offer a retry through the internet alert;
                    // pressing its positive button reruns this whole method, wait dialog included,
                    // and any other failure just closes the wait dialog.
                    if (dto!!.serverCode == 500 || dto.serverCode == 502) {
                        mContext?.let {
                            AlertOP.showInternetAlert(it, object : ConfirmOrCancelDialogListener {
                                override fun onPositiveButtonPressed() {
                                    getUserSubscriptionStatus()
                                }
                            })
                        }
                    }
                }

                override fun onSuccess(dto: SubscriptionResponseDto?) {
                    dismissWaitDialog()
                    if (dto?.isSuccess == true) {
                        // Reads the stored subscribed flag rather than a field of dto, so the
                        // result depends on what the status call saved.
                        if (ProfileSharedPref.isSubscribed()) {
                            (mContext as BaseActivityBottomNav).setBottomMenuByItemID(R.id.bbn_home)
                            (mContext as BaseActivityBottomNav).removeGoProFromBottomNav()
                            (mContext as BaseActivityBottomNav).handleActivateGarnezoView(false)
                        }
                    }
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false for attachToParent because the fragment manager attaches the returned root
        // view itself.
        binding = DataBindingUtil.inflate<FragmentInAppGoProBinding>(
            inflater,
            R.layout.fragment_in_app_go_pro,
            container,
            false
        )
        return binding?.root
    }

    /**
     * Builds a BillingClient that reports purchases to this fragment; enablePendingPurchases is
     * called on the builder before build, and startConnection returns at once, with setup
     * finishing later in onBillingSetupFinished.
     */
    private fun handleInApp() {
        mContext?.let {
            billingClient = BillingClient.newBuilder(it)
                .setListener(this)
                .enablePendingPurchases()
                .build()
            billingClient?.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // No response code triggers any work here, so the SKU query in renderInAppData
                    // is not ordered after this callback.
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            // The BillingClient is ready. You can query purchases here.
                        }
                    }
                }

                override fun onBillingServiceDisconnected() {
                    // Try to restart the connection on the next request to
                    // Google Play by calling the startConnection() method.
                }
            })
        }
    }

    /**
     * Acts only when the user is subscribed and the host is BaseActivityBottomNav: removes the
     * current fragment, selects the home tab and removes the go pro tab.
     */
    private fun hideGoProFromBottomNav() {
        if (ProfileSharedPref.isSubscribed()) {
            if (mContext is BaseActivityBottomNav) {
                FragmentUtil(mContext as AppCompatActivity).removeCurrentFragment()
                (mContext as BaseActivityBottomNav).setBottomMenuByItemID(R.id.bbn_home)
                (mContext as BaseActivityBottomNav).removeGoProFromBottomNav()
            }
        }
    }

    /**
     * Order matters here: mContext is set before any helper that uses it, the branding is chosen,
     * then either the web page or the native panel is started.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closes any loader still showing from the previous screen so it does not cover this one.
        if (LoaderDialog.isShowing()) {
            LoaderDialog.dismissDialog()
        }

        mContext = requireActivity()
        ToolbarUtil(mContext as BaseActivity).hide()

        FirebaseFunnelEventUtils.screenViewEvent(mContext!!, "Go Pro Screen")
        CleverTapEventUtils.screenViewEvent(mContext!!, "Go Pro Screen")

        // With the light theme flag set, which defaults to false, swaps in the light logo;
        // otherwise the layout's default image stays.
        if (SharedPref.INSTANCE.get("AppLightTheme", false)) {
            binding?.idGarnezoProLogo?.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext!!,
                    R.drawable.garnezo_pro_light
                )
            )
        }

        // A missing configuration counts as web payment not allowed and leads to the native panel.
        if (ConfigSharedPref.getConfiguration()?.webPaymentAllowed == true) {
            getPaymentUrl()
        } else {
            initGoPro()
        }

        initListners()
        getPaymentMethodsApiCall()
        (mContext as BaseActivityBottomNav).setBottomMenuByItemID(R.id.bbn_more)
    }

    private fun initListners() {
        // The skip button and hidden bottom navigation appear only on the first visit, because the
        // first-time flag is cleared immediately after.
        if (ProfileSharedPref.readFirstTimeUser()) {
            binding?.btnSkipGoPro?.visibility = View.VISIBLE
            (mContext as BaseActivityBottomNav).hideBottomNav()
            ProfileSharedPref.saveFirstTimeUser(false)
        }
        // Click listeners
        binding?.btnSkipGoPro?.setOnClickListener {
            mContext?.let {
                // Skipping opens the dashboard and clears the activity stack, so back does not
                // return here.
                ActivityUtil.launchActivityAndClearAll(it, DashboardActivity::class.java)
            }
        }
    }

    /**
     * Shows the web payment page in the binding's WebView, with the settings applied to that same
     * WebView.
     */
    private fun initWebView(url: String?) {
        // Hides the native panel and shows the WebView frame, so only one payment path is visible.
        binding?.llGoPro?.visibility = View.GONE
        binding?.flWebView?.visibility = View.VISIBLE
        val myWebView = binding!!.webView
        // JavaScript is enabled for the payment page; wide viewport plus overview mode make the
        // page fit the screen width.
        myWebView.settings.javaScriptEnabled = true
        myWebView.settings.useWideViewPort = true
        myWebView.settings.loadWithOverviewMode = true
        binding?.webView?.requestFocus()
        binding?.webView?.loadUrl(url)
        binding?.webView?.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Reaching either home address on the web page is taken as the end of web payment,
                // so the subscription status is fetched again.
                if (url == "https://staging.app.example/home" || url == "https://app.example/home") {
                    getUserSubscriptionStatus()
                }
            }
        }
    }

    /**
     * Shows the native panel, then sets up listeners and reloads payment methods, which fill the
     * panel through renderInAppData.
     */
    private fun initGoPro() {
        binding?.llGoPro?.visibility = View.VISIBLE
        initListners()
        getPaymentMethodsApiCall()
    }

    private fun renderInAppData(inAppHeader: ArrayList<RespDatum>) {
        // The first package's name goes into packageDescription and its description into
        // packagePrice.
        binding?.packageDescription?.text = inAppHeader[0].paymentPackagesMappingCollection[0].packages.name
        binding?.packagePrice?.text = inAppHeader[0].paymentPackagesMappingCollection[0].packages.description

        val responseDto: RespDatum = inAppHeader[0]
        // Redirect to Subscription Alert
        binding?.btnTryProNow?.setOnClickListener {
            handleInApp()

            if (responseDto.paymentPackagesMappingCollection != null
                && responseDto.paymentPackagesMappingCollection.size > 0
                && responseDto.paymentPackagesMappingCollection[0] != null
                && responseDto.paymentPackagesMappingCollection[0].packages != null
            ) {
                // Replaces the default 8 with the backend id, e.g. an id of 12 is what the
                // subscribe API and analytics receive.
                inAppPackageId = responseDto.paymentPackagesMappingCollection[0].packages.id

                mContext?.let {
                    SnackBarUtil.showSnackBarIfAllowed(
                        it,
                        "inAppPackageId from Backend => $inAppPackageId",
                        false
                    )
                }
            }

            mContext?.let {
                AlertOP.showInAppBillingConfirmationAlert(
                    it,
                    object : ConfirmOrCancelDialogListener {
                        override fun onPositiveButtonPressed() {
                            // Queries exactly one product, the fixed monthly subscription id, with
                            // type SUBS.
                            val skuList = ArrayList<String>()
                            skuList.add(BILLING_SUBSCRIPTION_ID)
                            val params = SkuDetailsParams.newBuilder()
                            params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)

                            SnackBarUtil.showSnackBarIfAllowed(it, "Fetching Subscription Packages From Google", false)
                            // Launches the billing flow only for an OK result with at least one
                            // SKU, using the first detail; otherwise nothing further happens.
                            billingClient!!.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
                                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                                    && skuDetailsList != null && skuDetailsList.size > 0
                                ) {
                                    SnackBarUtil.showSnackBarIfAllowed(it, "BillingResponseCode.OK, Launch BillingFlow now", false)

                                    val flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetailsList[0])
                                        .build()

                                    // launchBillingFlow needs an Activity; mContext holds the one
                                    // returned by requireActivity.
                                    billingClient!!.launchBillingFlow(it as Activity, flowParams)
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Keeps the purchase for later steps; an already acknowledged purchase goes straight to the
     * backend, otherwise it is acknowledged first and acknowledgePurchaseResponseListener
     * continues. For a fresh purchase isAcknowledged is false, so the acknowledge call runs and an
     * OK result then saves it and calls the subscribe API.
     */
    private fun verifyPurchase(purchase: Purchase) {
        this.purchase = purchase
        if (purchase.isAcknowledged) {
            //if purchase is acknowledged
            mContext?.let {
                SnackBarUtil.showSnackBarIfAllowed(it, "Purchase success, Save Purchase Model locally", false)
            }
            ProfileSharedPref.setInAppPurchase(this.purchase)
            subscribeViaInAppBillingApiCall(false)
        } else {
            val acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(
                purchase.purchaseToken
            ).build()
            billingClient?.acknowledgePurchase(acknowledgeParams, acknowledgePurchaseResponseListener)
        }
    }

    /**
     * Processes only the first purchase in the list; both OK and ITEM_ALREADY_OWNED with a
     * non-empty list go through verifyPurchase, and other codes only show a snackbar.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchasesList: List<Purchase>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
            && purchasesList != null && purchasesList.isNotEmpty()
        ) {
            verifyPurchase(purchasesList[0])

        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
            && purchasesList != null && purchasesList.isNotEmpty()
        ) {
            mContext?.let {
                SnackBarUtil.showSnackBarIfAllowed(it, "RETURNING USER, ITEM WAS PREVIOUSLY PURCHASED BY THE USER", false)
            }
            verifyPurchase(purchasesList[0])

        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            mContext?.let {
                SnackBarUtil.showSnackBarIfAllowed(it, "USER_CANCELED", false)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_NOT_OWNED) {
            mContext?.let {
                SnackBarUtil.showSnackBarIfAllowed(it, "ITEM_NOT_OWNED", false)
            }
        } else {
            // Handle any other error codes.
            mContext?.let {
                SnackBarUtil.showSnackBarIfAllowed(
                    it,
                    "ResponseCode = ${billingResult.responseCode}, MSG = ${billingResult.debugMessage}",
                    false
                )
            }
        }
    }

    /**
     * Posts the purchase token to the backend and, on respCode 00, saves the subscription and
     * updates the user interface; server codes 500 and 502 allow a retry with the same isRenewUser
     * value.
     */
    private fun subscribeViaInAppBillingApiCall(isRenewUser: Boolean) {
        showWaitDialog()

        val profile = ProfileSharedPref.getUserDetails()
        val subscriptionModel = ProfileSharedPref.getSubscriptionModel()
        // Prefers the stored subscription model's userId, then the profile's, then an empty
        // string; e.g. an empty model userId and a profile userId of 42 give 42.
        val userId: String? = if (null != subscriptionModel && null != subscriptionModel.userId && subscriptionModel.userId!!.isNotEmpty()) {
            subscriptionModel.userId
        } else {
            if (null != profile && null != profile.userId && profile.userId!!.isNotEmpty()) profile.userId else ""
        }
        val configurationResponseDto = ConfigSharedPref.getConfiguration()
        // Falls back to country id 0 when no configuration is stored.
        val countryId = configurationResponseDto?.countryId ?: 0
        mContext?.let {
            logInitiateCheckout (it, inAppPackageId, "IAP", "110")
        }

        // Formats the purchase time, milliseconds since the epoch, as yyyy-MM-dd HH:mm:ss in the
        // device's default time zone; Locale.ENGLISH keeps the digits Western. With a UTC device
        // zone, 0 becomes 1970-01-01 00:00:00.
        val purchaseTimeMilli: Long = purchase!!.purchaseTime
        val date = Date(purchaseTimeMilli)
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        val purchaseTime = formatter.format(date)

        SubscribeViaInAppBillingApi(mContext).subscribeInAppBilling(
            userId!!, countryId, inAppPackageId, IN_APP_TRANS_TYPE,
            purchase!!.purchaseToken, isRenewUser, true,
            purchaseTime, false,
            object : ICallBackListener<SubscriptionResponseDto> {
                override fun onSuccess(dto: SubscriptionResponseDto?) {
                    // Only respCode 00 counts as success; its respData is stored as the new
                    // subscription model.
                    if (dto?.respCode == "00") {
                        ProfileSharedPref.saveSubscriptionModel(dto?.respData)
                        if (mContext != null) {
                            //Event Payment Successful
                            FirebaseFunnelEventUtils.generateSubscribeViaInAppBillingEvent(
                                mContext!!,
                                inAppPackageId,
                                isRenewUser,
                                inAppPackageId.toString()
                            )

                            CleverTapEventUtils.chargedEvent(mContext!!, "In App Billing", userId, null)
                        }

                        // Dialogs and fragment work run only while the host's lifecycle is
                        // resumed.
                        if (AlertOP.isLifecycleOwnerResumed(mContext)) {
                            if (mContext is FontConfigurationAppCompatActivity) {
                                if (ProfileSharedPref.getUserDetails() != null) {
                                    (mContext as FontConfigurationAppCompatActivity)
                                        .setUserAsLoggedIn(ProfileSharedPref.getUserDetails())
                                }
                                val fragmentUtil: FragmentUtil =
                                    FragmentUtil((mContext as AppCompatActivity?)!!)
                                val fragment: BaseFragment? =
                                    fragmentUtil.getCurrentFragment() as BaseFragment?
                                // the older home screen (updateSections) and dashboard (setUpCast) stay out of the build; the program's home refreshes from the session
                            }

                            // Hides the go pro tab only when the number is verified and the stored
                            // subscribed flag is set.
                            if (ProfileSharedPref.isMSISDNVerified()
                                && ProfileSharedPref.isSubscribed()
                            ) {
                                mContext?.let {
                                    SnackBarUtil.showSnackBarIfAllowed(
                                        it,
                                        "GetUserSubscriptionStatus Result => User is now loggedIn & Subscribed",
                                        false
                                    )
                                }

                                hideGoProFromBottomNav()
                            }

                            dismissWaitDialog()

                            mContext?.let {
                                AlertOP.showResponseAlertOK(it,
                                    it.resources.getString(R.string.app_name), dto?.msg,
                                    object : GeneralDialogListener {
                                        override fun onPositiveButtonPressed() {
                                            // Passes the backend message and true to the
                                            // subscription listener when one is set.
                                            if (mListener != null) {
                                                mListener?.onPositiveButtonPressed(dto?.msg.orEmpty(), true)
                                            }
                                        }

                                        override fun onNegativeButtonPressed() {}
                                    })
                            }
                        }
                    } else {
                        // Any respCode other than 00 closes the wait dialog and shows the
                        // backend's message.
                        dismissWaitDialog()
                        if (AlertOP.isLifecycleOwnerResumed(mContext)) {
                            mContext?.let {
                                AlertOP.showResponseAlertOK(
                                    it,
                                    it.resources.getString(R.string.app_name),
                                    dto?.msg
                                )
                            }
                        }
                    }
                }

                // Records payment failure events, then offers a retry for server codes 500 and 502
                // only.
                override fun onFailure(dto: ErrorDto?) {
                    dismissWaitDialog()

                    if (mContext != null) {
                        //Event Payment Failed
                        FirebaseFunnelEventUtils.generatePaymentFailedEvent(mContext!!, "in_app_billing")

                        CleverTapEventUtils.chargedFailedEvent(mContext!!, "In App Billing")
                    }

                    if (dto!!.serverCode == 500 || dto.serverCode == 502) {
                        mContext?.let {
                            AlertOP.showInternetAlert(it, object : ConfirmOrCancelDialogListener {
                                override fun onPositiveButtonPressed() {
                                    subscribeViaInAppBillingApiCall(isRenewUser)
                                }
                            })
                        }
                    }
                }
            })
    }

    companion object {
        /**
         * Transaction type sent with every subscribe request.
         */
        private const val IN_APP_TRANS_TYPE = "S"
        /**
         * Default package id used until a backend package id is read on a button tap.
         */
        private const val IN_APP_MONTHLY_SUBSCRIPTION_PACKAGE_ID = 8
        /**
         * Store product id of the monthly subscription queried before the billing flow.
         */
        private const val BILLING_SUBSCRIPTION_ID = "subscription_monthly_01"
        private const val PACAKGE_PLAN = 8

        /**
         * Simple name of this class.
         */
        var TAG: String = InAppGoProFragment::class.java.simpleName
    }
}
