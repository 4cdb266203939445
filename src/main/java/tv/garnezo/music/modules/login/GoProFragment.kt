/*
 * Shows the subscription upgrade screen and runs three ways to subscribe from it: a mobile-billing
 * package, a wallet sheet, or a Play Billing subscription. When the view is created, it reads the
 * cached user and billing options and adds login or link child fragments when the phone number or
 * email is missing. It then fetches payment methods from the server and fills a package list and a
 * wallet grid from the response. Tapping a package fills the four package fields that the Try Pro
 * button needs; that button goes either through PIN generation and verification or through a
 * consent dialog, and both end in subscribeUserApiCall followed by a subscription-status query.
 * The Play Billing path connects a BillingClient, queries the SKU, launches the flow, then
 * acknowledges the purchase in onPurchasesUpdated and verifyPurchase. mContext must be assigned in
 * onViewCreated before any of these methods run.
 */
package tv.garnezo.music.modules.login

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import tv.garnezo.music.FontConfigurationAppCompatActivity
import tv.garnezo.music.R
import tv.garnezo.music.databinding.FragmentGoProBinding
import tv.garnezo.music.genericadapters.PackagesRGAdapter
import tv.garnezo.music.genericadapters.PaymentListAdapter
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.GeneratePinDto
import tv.garnezo.music.models.PinVerifyFragmentDto
import tv.garnezo.music.models.SubscribeUserDto
import tv.garnezo.music.models.SubscriptionResponseDto
import tv.garnezo.music.models.paymentModels.BillingOptionsDto
import tv.garnezo.music.models.paymentModels.PaymentPackagesMappingCollection
import tv.garnezo.music.models.paymentModels.PaymentsDto
import tv.garnezo.music.models.paymentModels.RespDatum
import com.dornenix.presentation_dashboard.activity.DashboardActivity
import tv.garnezo.music.modules.baseclasses.activity.ActivityUtil
import tv.garnezo.music.modules.baseclasses.activity.BaseActivityBottomNav
import tv.garnezo.music.modules.baseclasses.fragment.BaseFragment
import tv.garnezo.music.modules.baseclasses.fragment.BaseToolbarFragment
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.sharedprefs.SharedPref
import tv.garnezo.music.sharedprefs.SubscriptionSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.GarnezoUtils
import tv.garnezo.music.utils.ISimpleCallback
import tv.garnezo.music.utils.OnSingleClickListener
import tv.garnezo.music.utils.Utils
import tv.garnezo.music.utils.analytics.CleverTapEventUtils
import tv.garnezo.music.utils.analytics.FirebaseFunnelEventUtils
import tv.garnezo.music.utils.deviceidentity.DeviceIdentity
import tv.garnezo.music.utils.ui.SpacesItemDecoration
import tv.garnezo.music.utils.views.SnackBarUtil
import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener
import tv.garnezo.music.utils.views.dialog.GeneralDialogListener
import tv.garnezo.music.utils.views.dialog.LoaderDialog
import tv.garnezo.music.utils.views.dialog.SubscriptionDialogListener
import tv.garnezo.music.webservices.apis.GetAllPaymentDetailsApi
import tv.garnezo.music.webservices.apis.subscription.SubscribeUserApi
import tv.garnezo.music.webservices.apis.subscription.SubscriptionStatusApi
import tv.garnezo.music.webservices.apis.verificationcode.GeneratePinApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

/**
 * Registered as the PurchasesUpdatedListener of the BillingClient built in handleInApp, so Play
 * Billing purchase results arrive in onPurchasesUpdated.
 */
class GoProFragment : BaseFragment(), PurchasesUpdatedListener, DialogInterface.OnShowListener {

    lateinit var binding: FragmentGoProBinding
    /**
     * These four package fields are filled together from one selected package and cleared together
     * when a wallet is tapped; the Try Pro handler only subscribes when ID, name and price are all
     * non-null.
     */
    var subscriptionPackageID: Int? = null
    var subscriptionPackageName: String? = null
    var otpClientTitle: String? = null
    var subscriptionPackagePrice: Double? = null
    /**
     * Assigned only in onViewCreated when an activity is attached; every other method reads it, so
     * any use before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    var mPackagesRGAdapter: PackagesRGAdapter? = null
    var mListener: SubscriptionDialogListener? = null
    /**
     * Holds the first mobileBilling entry of the cached payment methods; its two flags decide
     * between the PIN flow and the consent dialog, and its id becomes subscriptionTypeCode.
     */
    private var mSubscriptionResponse: RespDatum? = null

    /**
     * Empty strings by default, so users without a stored phone or email still send a value to the
     * payment-method and PIN APIs.
     */
    private var mobileNumber = ""
    private var email = ""

    override fun getExtras(extras: ArrayList<Any>?) {
        TODO("Not yet implemented")
    }

    private fun setBottomSheetDialogHeight(dialogHeight: Int) {}

    override fun onShow(dialog: DialogInterface) {
        setBottomSheetDialogHeight(getScreenHeight(context))
    }

    /**
     * The context is cast to AppCompatActivity and forced non-null, so a null or non-activity
     * context throws; the result is the default display's height in pixels.
     */
    private fun getScreenHeight(context: Context?): Int {
        val display = DisplayMetrics()
        (context as AppCompatActivity?)!!.windowManager.defaultDisplay.getMetrics(display)
        return display.heightPixels
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_go_pro, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closes a loader that an earlier screen may have left open.
        if (LoaderDialog.isShowing()) {
            LoaderDialog.dismissDialog()
        }

        // mContext is the hosting activity, which is also cast to BaseActivityBottomNav and
        // AppCompatActivity elsewhere in this class.
        if (activity != null) {
            mContext = requireActivity()
            FirebaseFunnelEventUtils.screenViewEvent(mContext, "Go Pro Screen")
            CleverTapEventUtils.screenViewEvent(mContext, "Go Pro Screen")
        }

        // The order matters: initViews needs mContext, and initData fills mobileNumber and email
        // before apiCalls sends them to the payment-method request.
        initViews()
        initData()
        initListners()
        apiCalls()

        (mContext as BaseActivityBottomNav).setBottomMenuByItemID(R.id.bbn_more)
    }

    override fun onResume() {
        super.onResume()
    }

    private var paymentPackagesMappingCollection = ArrayList<PaymentPackagesMappingCollection>()

    /**
     * Reads stored state and updates the views from it; subscribeUserApiCall calls it again to
     * refresh mSubscriptionResponse before a subscription request.
     */
    private fun initData() {
        // The skip button and a hidden bottom bar appear only once, because the first-time flag is
        // cleared right away.
        val readFirstTimeUser = ProfileSharedPref.readFirstTimeUser()
        if (readFirstTimeUser) {
            binding.btnSkipGoPro.visibility = View.VISIBLE
            (mContext as BaseActivityBottomNav).hideBottomNav()
            ProfileSharedPref.saveFirstTimeUser(false)
        }

        ProfileSharedPref.getUserDetails()?.msisdn?.let {
            mobileNumber = it
        }

        ProfileSharedPref.getUserDetails()?.email?.let {
            email = it
        }

        // Only the first mobileBilling entry of the cached options is kept; if the cache is
        // missing or has no mobile billing, the trial text stays hidden.
        val billingOptions = SubscriptionSharedPref.allPaymentMethods
        val respData = billingOptions?.mobileBilling
        if (billingOptions != null && respData != null && respData.isNotEmpty()) {
            updateFreeTrailText(billingOptions)
            binding.llTrialText.visibility = View.VISIBLE
            mSubscriptionResponse = respData[0]
            paymentPackagesMappingCollection = mSubscriptionResponse!!.paymentPackagesMappingCollection

        } else binding.llTrialText.visibility = View.GONE
    }

    /**
     * Reads freeTrialDays from the first package of the first mapping in the first mobile billing
     * entry; 0 hides the text, 1 shows the singular string, and 7 shows free_n_days_trial
     * formatted with 7. A null anywhere in the chain leaves the text as it was.
     */
    private fun updateFreeTrailText(billingOptions: BillingOptionsDto?) {
        val freeTrialDays = billingOptions?.mobileBilling?.get(0)
            ?.paymentPackagesMappingCollection?.get(0)
            ?.packages?.freeTrialDays?.toInt()
        if (freeTrialDays != null) {
            if (freeTrialDays == 0) {
                binding.llTrialText.visibility = View.GONE
            } else {
                binding.llTrialText.visibility = View.VISIBLE
                if (freeTrialDays == 1) {
                    binding.llTrialText.text = getString(R.string.free_1_day_trial)
                } else {
                    binding.llTrialText.text = getString(R.string.free_n_days_trial, freeTrialDays)
                }
            }
        }
    }

    /**
     * Requests a PIN for mobileNumber with the selected package's otpClientTitle; on success it
     * opens PinVerifyFragment, and a verified PIN leads into subscribeUserApiCall.
     */
    private fun generatePin() {

        val callback = object : ICallBackListener<GeneratePinDto> {
            override fun onFailure(errorDto: ErrorDto?) {
                binding.btnTryProNow.isEnabled = true
                LoaderDialog.dismissDialog()
                // Only server codes 500 and 502 offer a retry dialog, whose positive button calls
                // generatePin again; other failures just re-enable the button.
                if (errorDto != null && (errorDto.serverCode == 500 || errorDto.serverCode == 502 )) {
                    AlertOP.showInternetAlert(mContext,object : ConfirmOrCancelDialogListener{
                        override fun onPositiveButtonPressed() {
                            generatePin()
                        }
                    })
                }
            }

            override fun onSuccess(t: GeneratePinDto?) {
                // Destructuring takes status, respDesc and respCode by component order; the cast
                // throws if the response is null.
                val (status, respDesc, respCode) = t as GeneratePinDto
                // The PIN screen opens only when status is true and respCode is "00"; any other
                // result shows respDesc in an alert.
                if (status && respCode == "00") {
                    Utils.appToast(mContext, respDesc)
                    val pinVerifyFragment = PinVerifyFragment()
                    val pinVerifyFragmentDto = PinVerifyFragmentDto()
                    pinVerifyFragmentDto.mobileNumber = mobileNumber
                    pinVerifyFragmentDto.fromUfone = true
                    pinVerifyFragmentDto.otpClientTitle = otpClientTitle
                    val bundle = Bundle()
                    // PinVerifyFragment reads these values from its arguments under the key
                    // pinVerifyDto.
                    bundle.putParcelable("pinVerifyDto", pinVerifyFragmentDto)
                    pinVerifyFragment.arguments = bundle
                    LoaderDialog.dismissDialog()
                    // A verified PIN sends the subscription request and then removes the current
                    // fragment, which is the PIN screen; a failed one only restores the Try Pro
                    // button.
                    pinVerifyFragment.setCallback(object : ICallBackListener<Any> {
                        override fun onFailure(errorDto: ErrorDto?) {
                            binding.btnTryProNow.isEnabled = true
                        }

                        override fun onSuccess(t: Any?) {
                            subscribeUserApiCall()
                            FragmentUtil(mContext as AppCompatActivity).removeCurrentFragment()
                        }
                    })
                    FragmentUtil(mContext as AppCompatActivity).gotoNextFragment(pinVerifyFragment)
                } else {
                    LoaderDialog.dismissDialog()
                    AlertOP.showResponseAlertOK(
                        mContext, mContext.getString(R.string.app_name), respDesc
                    )
                }
            }
        }
        GeneratePinApi(mContext).generatePin(mobileNumber, otpClientTitle, callback)
    }

    private fun initListners() {

        binding.btnSkipGoPro.setOnClickListener { view -> onSkipGoProClick(this, view) }

        binding.btnTryProNow.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                // While this check returns true, a tap shows a wait message and sends no new
                // subscription request.
                if (Utils.dbbsTimeoutWindowCheck()) {
                    AlertOP.showResponseAlertOK(
                        mContext, mContext.resources.getString(R.string.app_name),
                        "Your request is being processed, please wait for text message!"
                    )
                } else if (subscriptionPackageID != null && subscriptionPackageName != null && subscriptionPackagePrice != null) {
                    // The PIN flow runs only when the mobile billing entry enables both PIN
                    // verification and double consent; otherwise a consent dialog decides whether
                    // subscribeUserApiCall runs.
                    if (mSubscriptionResponse != null && mSubscriptionResponse!!.enablePinVerification && mSubscriptionResponse!!.enableDoubleConsent) {
                        // The button is disabled so repeated taps can't request several PINs; it
                        // is enabled again on PIN failure or after the subscribe request is sent.
                        binding.btnTryProNow.isEnabled = false
                        generatePin()
                    } else {
                        GarnezoUtils.showConsentDialogOnSubscription(mSubscriptionResponse, object : ISimpleCallback{
                            override fun onCallback() {
                                subscribeUserApiCall()
                            }
                        })
                    }
                } else {
                    AlertOP.showResponseAlertOK(
                        mContext,
                        mContext.resources.getString(R.string.app_name),
                        "Please Select A Package"
                    )
                }
            }
        })
    }

    /**
     * Sets up the package list and logo, and adds child fragments into flTelcoSocialLink for
     * missing account details.
     */
    private fun initViews() {

        binding.rvPackages.itemAnimator = DefaultItemAnimator()
        binding.rvPackages.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)

        // Reads the AppLightTheme flag, with false as the default, and swaps in the light-theme
        // logo when it is set.
        if (SharedPref.INSTANCE.get("AppLightTheme", false))
            binding.idGarnezoProLogo.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext, R.drawable.garnezo_pro_light
                )
            )

        val nextFragment = requireActivity().supportFragmentManager.beginTransaction()

        // The mobile login fragment is added only when the user has no msisdn and the configured
        // countryId equals 2; it receives the extras false and true.
        if(ProfileSharedPref.getUserDetails()?.msisdn.isNullOrEmpty() && ConfigSharedPref.getConfiguration()?.countryId == 2){
            nextFragment.add(R.id.flTelcoSocialLink, MobileLoginFragment().addExtras(arrayListOf<Any>(false,true)))
            nextFragment.commit()
        }

        // When both the msisdn and the email are missing, both child fragments are added to the
        // same container.
        val emailVal = ProfileSharedPref.getUserDetails()
            ?.email
        if (emailVal.isNullOrEmpty()) {
            // a transaction can be committed only once, so the link fragment gets its own
            requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.flTelcoSocialLink, SocialLinkFragment())
                .commit()
        }

    }

    /***API CALLS****************************************************************************/
    private fun apiCalls() {
        // Only the payment-method request runs here; the subscription calls start later from user
        // actions.
        getPaymentMethodsApiCallForMobileNumber()
    }

    /**
     * Shows the wait dialog and fetches payment methods for the current phone, email and country;
     * countryId falls back to 0 when there is no configuration.
     */
    private fun getPaymentMethodsApiCallForMobileNumber() {
        showWaitDialog()
        val countryId = ConfigSharedPref.getConfiguration()?.countryId ?: 0
        GetAllPaymentDetailsApi(mContext).getPaymentMethods(
            mobileNumber,
            email,
            countryId,
            object : ICallBackListener<PaymentsDto> {
                override fun onFailure(error: ErrorDto?) {
                    dismissWaitDialog()
                }

                override fun onSuccess(data: PaymentsDto?) {
                    // The response can arrive after the fragment has left the screen; rendering
                    // then would touch a binding with no live view.
                    if (activity == null || view == null) {
                        return
                    }
                    dismissWaitDialog()
                    // A null response body throws here; a body with null respData renders nothing.
                    if (data!!.respData != null) {
                        renderPackagesData(data.respData!!)
                    }
                }
            })
    }

    /**
     * Builds a new BillingClient on each call with this fragment as the purchases listener; the
     * Play Billing Library requires enablePendingPurchases. The connection starts asynchronously,
     * so the later SKU query relies on setup having finished by the time the user confirms.
     */
    private fun handleInApp() {
        billingClient = BillingClient.newBuilder(mContext).setListener(this)
            .enablePendingPurchases().build()
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                billingResult.responseCode
            }
        })
    }

    /*****If user is now Subscribed*********************************************/
    private fun hideGoProFromBottomNav() {
        // Acts only when the stored profile is subscribed and the host is a BaseActivityBottomNav:
        // it closes this screen, selects the home tab and removes the Go Pro tab.
        if (ProfileSharedPref.isSubscribed()) {
            if (mContext is BaseActivityBottomNav) {
                FragmentUtil(mContext as AppCompatActivity).removeCurrentFragment()
                (mContext as BaseActivityBottomNav).setBottomMenuByItemID(R.id.bbn_home)
                (mContext as BaseActivityBottomNav).removeGoProFromBottomNav()
            }
        }
    }

    /**
     * Starts at 8 and is replaced by the backend's in-app package id when the in-app wallet item
     * carries one.
     */
    var inAppPackageId = 8
    /**
     * For example, a response with one mobile entry, one in-app entry and two wallet entries shows
     * the package list, plus a three-cell grid with the in-app entry first and then the two
     * wallets.
     */
    private fun renderPackagesData(respData: BillingOptionsDto?) {
        val list = ArrayList<RespDatum>()
        val mobileBilling = respData?.mobileBilling
        if (respData != null && mobileBilling != null && mobileBilling.isNotEmpty()) {
            updateFreeTrailText(respData)
            binding.btnTryProNow.visibility = View.VISIBLE
            renderMobilePackagesData(mobileBilling)
        }

        val inApp = respData?.inApp
        if (respData != null && inApp != null && inApp.isNotEmpty()) {
            list.addAll(inApp)
        }

        val wallet = respData?.wallet
        if (respData != null && wallet != null && wallet.isNotEmpty()) {
            list.addAll(wallet)
        }

        if (list.isNotEmpty()) {
            binding.rvWallets.visibility = View.VISIBLE
            renderWalletPackagesData(list)
        }
    }

    /**
     * Only the first entry's package mappings are listed. Index 0 is preselected and copied into
     * the fields, so Try Pro works without a tap; an empty mapping list or a null first package
     * throws.
     */
    private fun renderMobilePackagesData(respData: ArrayList<RespDatum>) {
        binding.rvPackages.itemAnimator = DefaultItemAnimator()
        binding.rvPackages.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)

        val packagesMappingCollections =
            respData[0].paymentPackagesMappingCollection

        mPackagesRGAdapter =
            PackagesRGAdapter(mContext, packagesMappingCollections)
        binding.rvPackages.adapter = mPackagesRGAdapter

        mPackagesRGAdapter?.setOnItemClickListener(object :
            PackagesRGAdapter.OnItemClickListener {
            // Tapping an entry whose packages is null still moves the highlight but keeps the
            // previous package's fields.
            override fun onItemClick(view: View?, position: Int) {
                mPackagesRGAdapter?.setSelectedIndex(position)
                if (packagesMappingCollections[position].packages != null) {
                    subscriptionPackageID =
                        packagesMappingCollections[position].packages!!.id
                    subscriptionPackageName =
                        packagesMappingCollections[position].packages!!.name
                    subscriptionPackagePrice =
                        packagesMappingCollections[position].packages!!.price
                    otpClientTitle =
                        packagesMappingCollections[position].packages!!.otpClientTitle
                }
            }
        })

        // Preselecting here also restores a selection after a wallet tap has cleared it, whenever
        // the list is rendered again.
        mPackagesRGAdapter?.setSelectedIndex(0)
        subscriptionPackageID = packagesMappingCollections[0].packages!!.id
        subscriptionPackageName = packagesMappingCollections[0].packages!!.name
        subscriptionPackagePrice = packagesMappingCollections[0].packages!!.price
        otpClientTitle = packagesMappingCollections[0].packages!!.otpClientTitle
    }

    /**
     * Lays out in-app and wallet entries in a three-column grid with 20 as the spacing value; each
     * tap opens a flow for that entry.
     */
    private fun renderWalletPackagesData(respData: ArrayList<RespDatum>) {
        binding.rvWallets.itemAnimator = DefaultItemAnimator()
        binding.rvWallets.layoutManager = GridLayoutManager(mContext, 3)
        binding.rvWallets.addItemDecoration(SpacesItemDecoration(20))
        val mPaymentListAdapter = PaymentListAdapter(mContext, respData)
        binding.rvWallets.adapter = mPaymentListAdapter
        mPaymentListAdapter.setOnItemClickListener(object :
            PaymentListAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // The single-item list built here is not passed to any of the calls below.
                val item = respData[position]
                val list = ArrayList<RespDatum>()
                list.add(item)
                // Selecting a wallet clears the package highlight and all four fields, so Try Pro
                // answers "Please Select A Package" until a package is tapped again.
                mPackagesRGAdapter?.setSelectedIndex(-1)
                subscriptionPackageID = null
                subscriptionPackageName = null
                subscriptionPackagePrice = null
                otpClientTitle = null
                // Dispatches on the entry id; any id not matched falls through to the same sheet
                // as 73.
                when (item.id) {
                    73 -> {
                        AlertOP.showEasyPaisaSheet(mContext, item)
                    }
                    74 -> {
                        AlertOP.showJazzCashSheet(mContext, item)
                    }
                    71 -> {
                        // The billing connection starts before the confirmation alert, giving
                        // setup time to finish while the user decides.
                        handleInApp()
                        val paymentPackagesMappingCollection = item.paymentPackagesMappingCollection
                        val packages =
                            if (paymentPackagesMappingCollection?.getOrNull(0) != null) paymentPackagesMappingCollection[0].packages else null
                        // inAppPackageId changes only when the first mapping has a non-null
                        // packages object; otherwise the previous value stays.
                        if (paymentPackagesMappingCollection != null && paymentPackagesMappingCollection.isNotEmpty() && packages != null) {
                            inAppPackageId = packages.id
                            SnackBarUtil.showSnackBarIfAllowed(
                                mContext,
                                "inAppPackageId from Backend => $inAppPackageId",
                                false
                            )
                        }
                        AlertOP.showInAppBillingConfirmationAlert(
                            mContext,
                            object : ConfirmOrCancelDialogListener {
                                override fun onPositiveButtonPressed() {
                                    // Queries one subscription SKU, BILLING_SUBSCRIPTION_ID, as
                                    // type SUBS; mContext is captured in a local value so the
                                    // async callback receives the same context.
                                    val skuList: MutableList<String> =
                                        ArrayList()
                                    skuList.add(BILLING_SUBSCRIPTION_ID)
                                    val params =
                                        SkuDetailsParams.newBuilder()
                                    params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
                                    SnackBarUtil.showSnackBarIfAllowed(
                                        mContext,
                                        "Fetching Subscription Packages From Google",
                                        false
                                    )
                                    val context = mContext
                                    billingClient!!.querySkuDetailsAsync(
                                        params.build()
                                    ) { billingResult, skuDetailsList ->
                                        onSkuDetailsResponse(context, this@GoProFragment, billingResult, skuDetailsList)
                                    }
                                }
                            })
                    }
                    75 -> {
                        AlertOP.showFinjaSheet(mContext, item)
                    }
                    else -> {
                        AlertOP.showEasyPaisaSheet(mContext, item)
                    }
                }
            }
        })
    }

    /**
     * Created in handleInApp; the SKU query and the billing flow force it non-null, so they depend
     * on handleInApp having run first.
     */
    var billingClient: BillingClient? = null
    /**
     * Set by verifyPurchase and read again by the acknowledgement callback, which gets no purchase
     * of its own.
     */
    private var purchase: Purchase? = null

    /**
     * OK and ITEM_ALREADY_OWNED with a non-empty list both verify only the first purchase; every
     * other result only shows a snackbar with the code.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
            && purchases != null && purchases.isNotEmpty()) {
            verifyPurchase(purchases[0])
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
            && purchases != null && purchases.isNotEmpty()) {
            SnackBarUtil.showSnackBarIfAllowed(
                mContext,
                "RETURNING USER, ITEM WAS PREVIOUSLY PURCHASED BY THE USER",
                false
            )
            verifyPurchase(purchases[0])
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            SnackBarUtil.showSnackBarIfAllowed(mContext, "USER_CANCELED", false)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_NOT_OWNED) {
            SnackBarUtil.showSnackBarIfAllowed(mContext, "ITEM_NOT_OWNED", false)
        } else {
            SnackBarUtil.showSnackBarIfAllowed(
                mContext,
                "ResponseCode = " + billingResult.responseCode + ", MSG = " + billingResult.debugMessage,
                false
            )
        }
    }

    /**
     * An acknowledged purchase is stored and passed on at once; an unacknowledged one is
     * acknowledged with its token, and onAcknowledgePurchaseResponse repeats the same
     * store-and-continue steps on OK.
     */
    private fun verifyPurchase(purchase: Purchase) {
        this.purchase = purchase
        if (purchase.isAcknowledged) {
            SnackBarUtil.showSnackBarIfAllowed(
                mContext,
                "Purchase success, Save Purchase Model locally",
                false
            )
            ProfileSharedPref.setInAppPurchase(this.purchase)
            subscribeViaInAppBillingApiCall(false)
        } else {
            val acknowledgePurchaseParams: AcknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(this.purchase!!.purchaseToken)
                    .build()
            billingClient?.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener)
        }
    }

    private fun subscribeViaInAppBillingApiCall(isRetry: Boolean) {
        showWaitDialog()
        val userDetails = ProfileSharedPref.getUserDetails()
        var userId = ""
        val subscriptionModel =
            ProfileSharedPref.getSubscriptionModel()
        // A user id from the subscription model takes precedence over the one in the user details;
        // if neither has one, the id stays empty.
        if (subscriptionModel != null && !subscriptionModel.userId.isNullOrEmpty()) {
            userId = subscriptionModel.userId
        } else if (userDetails != null && !userDetails.userId.isNullOrEmpty()) userId = userDetails.userId
        val countryId = ConfigSharedPref.getConfiguration()?.countryId ?: 0
    }

    /**
     * Re-queries the subscription status for the stored user after a wallet or in-app purchase. On
     * success, and only while the host is resumed, it marks the user logged in, hides Go Pro once
     * verified and subscribed, and shows the given message; OK then forwards that message with
     * true to mListener.
     */
    fun getUserSubscriptionStatusForWallets(
        subscribeViaInAppBillingResponseMsg: String
    ) {
        //by default
        var userId = ""
        var msisdn = ""
        val userDetails = ProfileSharedPref.getUserDetails()
        if (userDetails != null) {
            if (!userDetails.userId.isNullOrEmpty()) userId = userDetails.userId
            if (!userDetails.msisdn.isNullOrEmpty()) msisdn = userDetails.msisdn
        }
        val callback =
            object : ICallBackListener<SubscriptionResponseDto> {
                override fun onFailure(error: ErrorDto?) {
                    dismissWaitDialog()
                    // A null error just closes the wait dialog without any message.
                    if (error == null) {
                        return
                    }
                    SnackBarUtil.showSnackBarIfAllowed(
                        mContext, "GetUserSubscriptionStatus Result => Something went wrong, Error("
                                + error.serverCode + ") => " + error.message, false
                    )
                    // Only 500 and 502 offer a retry, which repeats this query with the same
                    // message.
                    if (error.serverCode == 500 || error.serverCode == 502) {
                        AlertOP.showInternetAlert(
                            mContext,
                            object : ConfirmOrCancelDialogListener {
                                override fun onPositiveButtonPressed() {
                                    getUserSubscriptionStatusForWallets(
                                        subscribeViaInAppBillingResponseMsg
                                    )
                                }
                            })
                    }
                }

                override fun onSuccess(data: SubscriptionResponseDto?) {
                    // UI updates happen only while the host lifecycle is resumed, so showing an
                    // alert can't fail on a stopped activity.
                    if (AlertOP.isLifecycleOwnerResumed(mContext)) {
                        if (mContext is FontConfigurationAppCompatActivity) {
                            if (ProfileSharedPref.getUserDetails() != null)
                                (mContext as FontConfigurationAppCompatActivity).setUserAsLoggedIn(
                                    ProfileSharedPref.getUserDetails()
                                )
                            val baseFragmentNode =
                                FragmentUtil(mContext as AppCompatActivity).getCurrentFragment() as BaseToolbarFragment?
                            // the older home screen (updateSections) and dashboard (setUpCast) stay out of the build; the program's home refreshes from the session
                        }
                        //If user is now loggedIn
                        if (ProfileSharedPref.isMSISDNVerified() && ProfileSharedPref.isSubscribed()) {
                            SnackBarUtil.showSnackBarIfAllowed(
                                mContext,
                                "GetUserSubscriptionStatus Result => User is now loggedIn & Subscribed",
                                false
                            )
                            hideGoProFromBottomNav()
                        }
                        dismissWaitDialog()
                        AlertOP.showResponseAlertOK(
                            mContext,
                            mContext.resources.getString(R.string.app_name),
                            subscribeViaInAppBillingResponseMsg, object : GeneralDialogListener {
                                override fun onPositiveButtonPressed() {
                                    if (mListener != null) mListener!!.onPositiveButtonPressed(
                                        subscribeViaInAppBillingResponseMsg,
                                        true
                                    )
                                }

                                override fun onNegativeButtonPressed() {
                                }
                            })

                    }
                }
            }

        SubscriptionStatusApi(mContext).getSubscriptionStatus(
            userId,
            msisdn,
            null,
            callback)
    }

    /**
     * Re-queries the subscription status using the ids returned by the subscribe call; each id
     * becomes an empty string when it is null or empty.
     */
    fun getUserSubscriptionStatusForMobile(subscribeUserDto: SubscribeUserDto) {
        val subscribeDto = subscribeUserDto.respData
        val msisdn = if (subscribeDto?.msisdn.isNullOrEmpty()) "" else {
            subscribeDto?.msisdn
        }
        val userId = if (subscribeDto?.userId.isNullOrEmpty()) "" else {
            subscribeDto?.userId
        }
        val callback =
            object : ICallBackListener<SubscriptionResponseDto> {
                override fun onFailure(error: ErrorDto?) {
                    dismissWaitDialog()
                    if (error == null) {
                        return
                    }
                    // Only 500 and 502 offer a retry, which resends the same subscribe response.
                    if (error.serverCode == 500 || error.serverCode == 502) {
                        AlertOP.showInternetAlert(
                            mContext,
                            object : ConfirmOrCancelDialogListener {
                                override fun onPositiveButtonPressed() {
                                    getUserSubscriptionStatusForMobile(subscribeUserDto)
                                }
                            })
                    }
                }

                // The wait dialog closes on every success, but the login update, tab removal and
                // message alert happen only while the host is resumed and is a
                // FontConfigurationAppCompatActivity.
                override fun onSuccess(data: SubscriptionResponseDto?) {
                    dismissWaitDialog()
                    if (AlertOP.isLifecycleOwnerResumed(mContext)) {
                        if (mContext is FontConfigurationAppCompatActivity) {
                            (mContext as FontConfigurationAppCompatActivity).setUserAsLoggedIn(
                                subscribeUserDto.respData
                            )
                            val baseFragmentNode =
                                FragmentUtil(mContext as AppCompatActivity).getCurrentFragment() as BaseFragment?
                            // the older home screen (updateSections) and dashboard (setUpCast) stay out of the build; the program's home refreshes from the session

                            hideGoProFromBottomNav()
                            AlertOP.showResponseAlertOK(
                                mContext,
                                mContext.resources.getString(R.string.app_name),
                                subscribeUserDto.msg
                            )
                        }
                    }

                }
            }

        SubscriptionStatusApi(mContext).getSubscriptionStatus(
            userId,
            msisdn,
            null,
            callback)

    }

    /**
     * Created with the fragment; it forwards each acknowledgement result, together with this
     * fragment, to the companion handler.
     */
    private val acknowledgePurchaseResponseListener =
        AcknowledgePurchaseResponseListener { billingResult ->
            onAcknowledgePurchaseResponse(this, billingResult)
        }

    /**
     * Sends the subscription request for the selected package, then follows up by result code:
     * "00" checks the status, "18" starts the DBBS timeout flow, and anything else shows the
     * server message.
     */
    private fun subscribeUserApiCall() {
        showWaitDialog()
        val countryId = ConfigSharedPref.getConfiguration()?.countryId ?: 0
        val userDetails = ProfileSharedPref.getUserDetails()

        val subscriptionModel = ProfileSharedPref.getSubscriptionModel()
        // The subscription model's user id wins over the profile's; an empty string is sent when
        // neither has one.
        val userIdForSubscription = if (subscriptionModel != null && !subscriptionModel.userId.isNullOrEmpty()) {
            subscriptionModel.userId
        } else if (userDetails != null && !userDetails.userId.isNullOrEmpty()) {
            userDetails.userId
        } else {
            ""
        }
        val msisdn = if (userDetails != null && !userDetails.msisdn.isNullOrEmpty()) userDetails.msisdn else ""
        val deviceID = DeviceIdentity.getDeviceID(mContext)

        // Re-reading the cached billing options refreshes mSubscriptionResponse before its id is
        // used below; this also re-reads mobileNumber and email.
        initData()
        // For example, an id of 3 is sent as 3, while a null entry or an id of 0 or less is sent
        // as 0.
        val subscriptionTypeCode = if( mSubscriptionResponse !=null && mSubscriptionResponse!!.id> 0 ){
         mSubscriptionResponse!!.id
        }else 0

        // The name and ID are forced non-null; the Try Pro handler checks them before either path
        // that leads here.
        SubscribeUserApi(mContext).subscribeUser(
            mContext,
            subscriptionPackagePrice, countryId, msisdn, deviceID,
            subscriptionPackageName!!, subscriptionPackageID!!, subscriptionTypeCode, userIdForSubscription,
            object : ICallBackListener<SubscribeUserDto> {
                override fun onFailure(ex: ErrorDto?) {
                    dismissWaitDialog()
                    SnackBarUtil.showSnackbar(mContext, ex!!.message, false)
                }

                override fun onSuccess(data: SubscribeUserDto?) {
                    val subscribedData = data
                    // A "18" result returns without closing the wait dialog, because the delayed
                    // status check in startDbbsTimeoutFlow closes it later.
                    if (subscribedData!!.respCode == "00") {
                        getUserSubscriptionStatusForMobile(subscribedData)
                    }else if(subscribedData.respCode == "18"){
                        startDbbsTimeoutFlow(subscribedData)
                        return
                    } else {
                        dismissWaitDialog()
                        AlertOP.showResponseAlertOK(
                            mContext,
                            mContext.resources.getString(R.string.app_name),
                            subscribedData.msg
                        )
                    }
                }
            }
        )
        // Runs as soon as the request is sent, not when the response arrives.
        binding.btnTryProNow.isEnabled = true
    }

    /**
     * Stores the current time under DBBS_TIMEOUT and sets DBBS_TIMEOUT_ACTIVE to true in
     * SharedPref, then queries the status once after DBBS_DELAY.
     */
    private fun startDbbsTimeoutFlow(subscribeUserDto: SubscribeUserDto) {

        SharedPref.INSTANCE.set(
            "DBBS_TIMEOUT",
            System.currentTimeMillis()
        )
        SharedPref.INSTANCE.set(
            "DBBS_TIMEOUT_ACTIVE",
            true
        )

        // Waits 5000 ms on the IO dispatcher, then checks the status with the same subscribe
        // response.
        CoroutineScope(Dispatchers.IO).launch {
            delay(DBBS_DELAY)
            getUserSubscriptionStatusForMobile(subscribeUserDto)
        }
    }

    /**
     * These helpers take the fragment as a parameter and read its private fields through it.
     */
    companion object {

        var TAG: String = "GoProFragment"
        private const val IN_APP_TRANS_TYPE = "RECURSIVE"
        private const val IN_APP_MONTHLY_SUBSCRIPTION_PACKAGE_ID = 8
        /**
         * The only Play Billing product id queried by the SKU request.
         */
        private const val BILLING_SUBSCRIPTION_ID = "subscription_monthly_01"
        /**
         * The wait in milliseconds before the status check in startDbbsTimeoutFlow.
         */
        private const val DBBS_DELAY = 5000L

        /**
         * Only an OK result continues; it saves the purchase stored by verifyPurchase and calls
         * subscribeViaInAppBillingApiCall. Other results end the flow with no message.
         */
        private fun onAcknowledgePurchaseResponse(
            goProFragment: GoProFragment,
            billingResult: BillingResult
        ) {
            if ( billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                SnackBarUtil.showSnackBarIfAllowed(
                    goProFragment.mContext,
                    "Purchase success, Save Purchase Model locally",
                    false
                )
                ProfileSharedPref.setInAppPurchase(goProFragment.purchase)
                goProFragment.subscribeViaInAppBillingApiCall(false)
            }
        }

        /**
         * Opens DashboardActivity and clears the activity stack, so back does not return here.
         */
        private fun onSkipGoProClick(goProFragment: GoProFragment, view: View) {
            ActivityUtil.launchActivityAndClearAll(
                goProFragment.mContext,
                DashboardActivity::class.java
            )
        }

        /**
         * With an OK result and at least one SKU, launches the purchase flow for the first SKU;
         * the context must be an Activity. The outcome then arrives in onPurchasesUpdated.
         */
        private fun onSkuDetailsResponse(
            context: Context,
            goProFragment: GoProFragment,
            billingResult: BillingResult, skuDetailsList: List<SkuDetails>?
        ) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null && skuDetailsList.size > 0) {
                SnackBarUtil.showSnackBarIfAllowed(
                    context, "BillingResponseCode.OK," +
                            " Launch BillingFlow now", false

                )
                val flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetailsList[0])
                    .build()
                goProFragment.billingClient!!.launchBillingFlow(context as Activity, flowParams)
            }
        }
    }
}
