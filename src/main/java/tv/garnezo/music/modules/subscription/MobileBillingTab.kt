/*
 * Runs the mobile-billing subscription tab. When the view is created it reads the cached mobile
 * billing payment methods, shows the user's number with an operator icon, lists the packages and
 * preselects the first. Tapping subscribe either runs a PIN flow (generatePin, then
 * PinVerifyFragment, whose success callback calls subscribeUserApiCall) or shows a consent dialog
 * that calls subscribeUserApiCall directly. The subscribe response code decides whether the
 * subscription status is fetched at once, fetched after a fixed delay, or shown as an error. The
 * selected package, number, user id and country code are shared fields written by initView and the
 * package list and read by the API calls, and the methods that read mobileBilling[0] expect
 * onViewCreated to have stored a non-empty list first.
 */
package tv.garnezo.music.modules.subscription

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.garnezo.music.FontConfigurationAppCompatActivity
import tv.garnezo.music.R
import tv.garnezo.music.databinding.FragmentMobileBillingBinding
import tv.garnezo.music.genericadapters.PackagesRGAdapter
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.GeneratePinDto
import tv.garnezo.music.models.PinVerifyFragmentDto
import tv.garnezo.music.models.SubscribeUserDto
import tv.garnezo.music.models.SubscriptionResponseDto
import tv.garnezo.music.models.paymentModels.PaymentsDto
import tv.garnezo.music.models.paymentModels.RespDatum
import tv.garnezo.music.modules.baseclasses.activity.BaseActivityBottomNav
import tv.garnezo.music.modules.baseclasses.fragment.BaseFragment
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import tv.garnezo.music.modules.login.PinVerifyFragment
import com.dornenix.presentation_subscription.fragments.WebViewFragment
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.sharedprefs.SharedPref
import tv.garnezo.music.sharedprefs.SubscriptionSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.GarnezoUtils
import tv.garnezo.music.utils.ISimpleCallback
import tv.garnezo.music.utils.OnSingleClickListener
import tv.garnezo.music.utils.Utils
import tv.garnezo.music.utils.deviceidentity.DeviceIdentity
import tv.garnezo.music.utils.views.SnackBarUtil
import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener
import tv.garnezo.music.utils.views.dialog.LoaderDialog
import tv.garnezo.music.webservices.apis.GetAllPaymentDetailsApi
import tv.garnezo.music.webservices.apis.subscription.SubscribeUserApi
import tv.garnezo.music.webservices.apis.subscription.SubscriptionStatusApi
import tv.garnezo.music.webservices.apis.verificationcode.GeneratePinApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

@SuppressLint("NonConstantResourceId")
class MobileBillingTab : BaseFragment() {

    /**
     * Assigned in onCreateView, and every access goes through safe calls, so UI updates made while
     * it is null are skipped.
     */
    private var binding: FragmentMobileBillingBinding? = null

    companion object {
        private const val IN_APP_TRANS_TYPE = "RECURSIVE"
        private const val IN_APP_MONTHLY_SUBSCRIPTION_PACKAGE_ID = 8
        private const val BILLING_SUBSCRIPTION_ID = "subscription_monthly_01"
        /**
         * Wait before the delayed status check in startDbbsTimeoutFlow, in milliseconds: 5000L is
         * five seconds.
         */
        private const val DBBS_DELAY = 5000L
    }

    /**
     * Host activity, set in onViewCreated; while it is null, the alerts and toasts guarded by
     * mContext?.let are not shown.
     */
    private var mContext: Context? = null
    /**
     * Number without a leading plus, copied from the saved profile msisdn; it stays empty if the
     * profile has none and is then sent empty to the PIN, payment and subscribe requests.
     */
    private var mobileNumber: String = ""
    /**
     * Selected package fields: renderMobilePackages sets them from the first package and each row
     * tap overwrites them; the subscribe button needs ID, name and price to be non-null.
     */
    private var subscriptionPackageID: Int? = null
    private var subscriptionPackageName: String? = null
    private var subscriptionPackagePrice: Double? = null
    /**
     * Only index 0 of this list is read: its PIN and double-consent flags, its package collection
     * and its id as the payment id.
     */
    private var mobileBilling: ArrayList<RespDatum> = ArrayList()
    private var userId = ""
    private var mobilePackageAdapter: PackagesRGAdapter? = null
    /**
     * Taken from the selected package and passed to both GeneratePinApi and PinVerifyFragment.
     */
    private var otpClientTitle :String? = null

    /**
     * Country id from the saved configuration, left at 0 when none is saved; sent with the
     * payment-method and subscribe requests.
     */
    private var countryCode: Int = 0
    override fun getExtras(intent: ArrayList<Any>?) {

    }

    /**
     * Requests a PIN for mobileNumber. On success it opens PinVerifyFragment, whose callback
     * continues to subscribeUserApiCall on success or re-enables the subscribe button on failure.
     * The click listener disables the button before calling this.
     */
    fun generatePin() {
        showWaitDialog()

        val iCallBackListener = object : ICallBackListener<GeneratePinDto> {
            override fun onSuccess(dto: GeneratePinDto?) {
                dismissWaitDialog()
                // Destructuring follows GeneratePinDto's component order: success flag, message,
                // then response code.
                val (success, message, responseCode) = dto as GeneratePinDto
                // Both the success flag and code "00" are needed to go on; any other combination
                // shows the server message in an OK alert instead.
                if (success && responseCode == "00") {
                    Utils.appToast(mContext, message)
                    val pinVerifyFragment = PinVerifyFragment()
                    val pinVerifyDto = PinVerifyFragmentDto()
                    pinVerifyDto.mobileNumber = mobileNumber
                    pinVerifyDto.fromUfone = true
                    pinVerifyDto.otpClientTitle = otpClientTitle
                    val bundle = Bundle()
                    // PinVerifyFragment reads the DTO from its arguments under the key
                    // "pinVerifyDto", so the key must match there.
                    bundle.putParcelable("pinVerifyDto", pinVerifyDto)
                    pinVerifyFragment.arguments = bundle
                    pinVerifyFragment.setCallback(object : ICallBackListener<Any> {
                        override fun onSuccess(dto: Any?) {
                            subscribeUserApiCall()
                        }

                        override fun onFailure(dto: ErrorDto?) {
                            binding?.btnSubscribe?.isEnabled = true
                        }
                    })

                    // Navigation requires the host context to be an AppCompatActivity.
                    val fragmentUtil = FragmentUtil(mContext as AppCompatActivity)
                    fragmentUtil.gotoNextFragment(pinVerifyFragment)
                } else {
                    LoaderDialog.dismissDialog()
                    mContext?.let {
                        AlertOP.showResponseAlertOK(
                            it,
                            it.resources.getString(R.string.app_name),
                            message
                        )
                    }
                }
            }

            // The button is re-enabled so the user can try again. Only server codes 500 and 502
            // show the internet alert, whose positive button repeats generatePin; other failures
            // show no alert here.
            override fun onFailure(dto: ErrorDto?) {
                dismissWaitDialog()
                binding?.btnSubscribe?.isEnabled = true
                if (dto?.serverCode == 500 || dto?.serverCode == 502) {
                    mContext?.let {
                        AlertOP.showInternetAlert(it, object : ConfirmOrCancelDialogListener {
                            override fun onPositiveButtonPressed() {
                                generatePin()
                            }
                        })
                    }
                }
            }
        }
        GeneratePinApi(mContext).generatePin(mobileNumber, otpClientTitle, iCallBackListener)
    }

    /**
     * Requests payment methods for mobileNumber with an empty string as the second argument and
     * the saved countryCode; on any failure the internet alert offers to repeat the whole call.
     */
    fun getPaymentMethodsApiCall() {
        showWaitDialog()
        val paymentsApi = GetAllPaymentDetailsApi(mContext)
        paymentsApi.getPaymentMethods(mobileNumber, "", countryCode, object :
            ICallBackListener<PaymentsDto> {
            override fun onSuccess(dto: PaymentsDto?) {
                dismissWaitDialog()
                // The response can arrive after the fragment has left its activity or lost its
                // view, so both are checked before touching anything.
                activity ?: return
                view ?: return
                if(dto != null) {
                    dto.respData
                }
            }

            override fun onFailure(dto: ErrorDto?) {
                dismissWaitDialog()
                mContext?.let {
                    AlertOP.showInternetAlert(it, object : ConfirmOrCancelDialogListener {
                        override fun onPositiveButtonPressed() {
                            getPaymentMethodsApiCall()
                        }
                    })
                }
            }
        })
    }

    /**
     * Fetches the subscription status after a subscribe call succeeded or was deferred. On success
     * it stores subscribeUserDto.respData as the logged-in user, then updates the bottom
     * navigation and shows subscribeUserDto.msg, so the text shown comes from the subscribe
     * response and not from the status response.
     */
    fun getUserSubscriptionStatusForMobile(subscribeUserDto: SubscribeUserDto) {
        SubscriptionStatusApi(mContext).getSubscriptionStatus(
            userId, mobileNumber, null,
            object : ICallBackListener<SubscriptionResponseDto> {
                override fun onSuccess(dto: SubscriptionResponseDto?) {
                    dismissWaitDialog()
                    // Continues only while the host is resumed and is a
                    // FontConfigurationAppCompatActivity, since setUserAsLoggedIn is defined on
                    // that type.
                    if(!AlertOP.isLifecycleOwnerResumed(mContext) || mContext !is FontConfigurationAppCompatActivity) return
                    (mContext as FontConfigurationAppCompatActivity).setUserAsLoggedIn(subscribeUserDto.respData)
                            val currentFragment = FragmentUtil(mContext as AppCompatActivity).getCurrentFragment() as BaseFragment
                            // the older home screen (updateSections) and dashboard (setUpCast) stay out of the build; the program's home refreshes from the session

                    hideGoProFromBottomNav()
                    mContext?.let {
                        AlertOP.showResponseAlertOK(
                            it,
                            it.resources.getString(R.string.app_name),
                            subscribeUserDto.msg
                        )
                    }
                }

                override fun onFailure(dto: ErrorDto?) {
                    dismissWaitDialog()
                    // A null error shows nothing; codes 500 and 502 offer a retry that passes the
                    // same subscribeUserDto again.
                    if (dto == null) return
                    if (dto.serverCode == 500 || dto.serverCode == 502) {
                        mContext?.let {
                            AlertOP.showInternetAlert(
                                it,
                                object : ConfirmOrCancelDialogListener {
                                    override fun onPositiveButtonPressed() {
                                        getUserSubscriptionStatusForMobile(subscribeUserDto)
                                    }
                                }
                            )
                        }
                    }
                }
            })
    }

    /**
     * Acts only when the profile now reports a subscription and the host is BaseActivityBottomNav.
     * It pops the current fragment, selects the home item, then removes the Go Pro item.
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
     * Uses OnSingleClickListener for the subscribe button, so repeated taps are handled by that
     * class rather than here.
     */
    private fun initListners() {
        this.binding?.btnSubscribe?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // While Utils.dbbsTimeoutWindowCheck() reports true, a wait message is shown and
                // no request is sent; startDbbsTimeoutFlow records the DBBS_TIMEOUT values when a
                // response has code "18".
                if (Utils.dbbsTimeoutWindowCheck()) {
                    mContext?.let {
                        AlertOP.showResponseAlertOK(
                            it,
                            it.resources.getString(R.string.app_name),
                            "Your request is being processed, please wait for text message!"
                        )
                    }
                    return
                }
                // renderMobilePackages normally fills all three fields from the first package, so
                // the "Please Select A Package" alert appears only when one of those package
                // values is null.
                if (subscriptionPackageID != null && subscriptionPackageName != null && subscriptionPackagePrice != null
                ) {
                    val isPinVerified = mobileBilling[0].enablePinVerification
                    val isDoubleConsent = mobileBilling[0].enableDoubleConsent

                    // The PIN path is taken only when both flags are true. For example, PIN true
                    // with double consent false goes to the consent dialog. The button is disabled
                    // only on the PIN path.
                    if (isPinVerified && isDoubleConsent) {
                        binding?.btnSubscribe?.isEnabled = false

                        generatePin()

                    } else {
                        GarnezoUtils.showConsentDialogOnSubscription(
                            mobileBilling[0],
                            object : ISimpleCallback {
                                override fun onCallback() {
                                    subscribeUserApiCall()

                                }
                            },
                        )
                    }
                } else {
                    mContext?.let {
                        AlertOP.showResponseAlertOK(
                            it, it.resources.getString(R.string.app_name),
                            "Please Select A Package"
                        )
                    }
                }
            }
        })
    }

    /**
     * Fills userId, countryCode, the terms link and the number display from saved configuration
     * and profile.
     */
    private fun initView() {
        val config = ConfigSharedPref.getConfiguration()
        if (config != null)
            countryCode = config.countryId
        // userId stays "" when the profile has no user id.
        if (!ProfileSharedPref.getUserDetails()?.userId.isNullOrEmpty())
            userId = ProfileSharedPref.getUserDetails()?.userId!!
        termsText(binding?.tvTerms)

        if (!ProfileSharedPref.getUserDetails()?.msisdn.isNullOrEmpty()) {
            val number = ProfileSharedPref.getUserDetails()?.msisdn!!
            this.mobileNumber = number
            // Shown with a leading plus; for example, msisdn "12345" displays as "+12345".
            binding?.tvMobile?.text = "+$number"
            // The number is already displayed at this point; only the operator icon is skipped
            // when there is no context.
            if (mContext == null || mContext!!.resources == null)
                return

            //for drawable mobile number
            val userDetails = ProfileSharedPref.getUserDetails()
            if (userDetails != null) {
                //todo replace it with constant code value
                val operatorImage: Int = when (userDetails.operatorId) {
                    2 -> R.drawable.ic_jazz_logo
                    3 -> R.drawable.ic_telenor_logo
                    4 -> R.drawable.ic_zong_logo
                    5 -> R.drawable.ic_ufone_logo
                    else -> R.drawable.ic_smartphone
                }
                binding?.tvMobile?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    operatorImage,
                    0
                )
            }
        }
    }


    /**
     * Expects mobileBilling to be non-empty and its package collection to hold at least one entry,
     * since packages[0] is read to preselect.
     */
    private fun renderMobilePackages() {
        binding?.rvPackages?.visibility = View.VISIBLE
        mContext?.let {context ->
            binding?.rvPackages?.itemAnimator = DefaultItemAnimator()
            binding?.rvPackages?.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false
            )
            mobilePackageAdapter = PackagesRGAdapter(
                context,
                mobileBilling[0].paymentPackagesMappingCollection
            )
            binding?.rvPackages?.adapter = mobilePackageAdapter
            val packages = mobileBilling[0].paymentPackagesMappingCollection

            // A tap highlights the row and copies that row's id, name, price and OTP title into
            // the selection fields used by the subscribe flow.
            mobilePackageAdapter?.setOnItemClickListener(object : PackagesRGAdapter.OnItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    mobilePackageAdapter?.setSelectedIndex(position)
                    subscriptionPackageID = packages[position].packages.id
                    subscriptionPackageName = packages[position].packages.name
                    subscriptionPackagePrice = packages[position].packages.price
                    otpClientTitle = packages[position].packages.otpClientTitle
                }
            })
            // The first package starts selected, so the user can subscribe without tapping a row.
            mobilePackageAdapter?.setSelectedIndex(0)
            subscriptionPackageID = packages[0].packages.id
            subscriptionPackageName = packages[0].packages.name
            subscriptionPackagePrice = packages[0].packages.price
            otpClientTitle = packages[0].packages.otpClientTitle
        }
    }

    /**
     * Saves the current time and an active flag, then waits DBBS_DELAY (5000 ms) in a coroutine on
     * Dispatchers.IO before fetching the status with the same subscribe response.
     */
    private fun startDbbsTimeoutFlow(dto: SubscribeUserDto) {
        SharedPref.INSTANCE.set("DBBS_TIMEOUT", System.currentTimeMillis())
        SharedPref.INSTANCE.set("DBBS_TIMEOUT_ACTIVE", true)
        CoroutineScope(Dispatchers.IO).launch {
            delay(DBBS_DELAY)
            getUserSubscriptionStatusForMobile(dto)
        }
    }

    /**
     * Sends the selected price, name and ID, the number, device id, payment id mobileBilling[0].id
     * and userId. The name and ID are unwrapped with !!, so a package must already be selected, as
     * the click listener checks.
     */
    fun subscribeUserApiCall() {
        showWaitDialog()
        // An empty string is sent as the device id when there is no context.
        val deviceID = mContext?.let { DeviceIdentity.getDeviceID(it) } ?: ""
        val paymentID = mobileBilling[0].id
        val callback = object : ICallBackListener<SubscribeUserDto> {
            override fun onSuccess(dto: SubscribeUserDto?) {
                // Code "00" fetches the status at once, leaving the wait dialog for the status
                // callback to close. Code "18" starts the delayed check. Any other code closes the
                // dialog and shows the server message.
                when ((dto as SubscribeUserDto).respCode) {
                    "00" -> {
                        getUserSubscriptionStatusForMobile(dto)
                    }

                    "18" -> {
                        startDbbsTimeoutFlow(dto)
                    }

                    else -> {
                        dismissWaitDialog()
                        mContext?.let {
                            AlertOP.showResponseAlertOK(
                                it,
                                it.resources.getString(R.string.app_name),
                                dto.msg
                            )
                        }
                    }
                }
            }

            // The button is re-enabled and the error message appears in a snackbar.
            override fun onFailure(dto: ErrorDto?) {
                dismissWaitDialog()
                this@MobileBillingTab.binding?.btnSubscribe?.isEnabled = true
                mContext?.let { SnackBarUtil.showSnackbar(it, dto!!.message, false) }
            }
        }
        SubscribeUserApi(mContext).subscribeUser(
            mContext, subscriptionPackagePrice, countryCode, mobileNumber,
            deviceID, subscriptionPackageName!!, subscriptionPackageID!!, paymentID, userId, callback
        )

        binding?.btnSubscribe?.isEnabled = true
    }

    /**
     * Makes part of the terms label clickable; tapping it opens WebViewFragment with a url and a
     * title. LinkMovementMethod is needed for the span to receive taps.
     */
    private fun termsText(tv: TextView?) {
        val spannableString = SpannableStringBuilder(getString(R.string.lbl_packages_terms))
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("url", "https://music.example/terms.html") // the program's WebViewFragment reads "url" and "title"
                bundle.putString("title", "Terms & Conditions")
                val webViewFragment = WebViewFragment()
                webViewFragment.arguments = bundle
                FragmentUtil(
                    (activity as AppCompatActivity?)!!
                ).addNextFragment(webViewFragment)
            }
        }
        // Covers characters from index 2 up to, but not including, index 20 of the label string,
        // with no span flags.
        spannableString.setSpan(clickableSpan, 2, 20, 0)
        tv?.movementMethod = LinkMovementMethod.getInstance()
        tv?.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    /**
     * Inflates the layout through data binding and keeps the binding for later safe-call access.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_mobile_billing, container, false)
        return binding?.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closes any loader left open by an earlier screen.
        if (LoaderDialog.isShowing()) LoaderDialog.dismissDialog()

        if (activity != null) this.mContext = activity

        // Setup runs only when the cached payment methods hold a non-empty mobileBilling list;
        // otherwise no listeners or packages are set up here.
        SubscriptionSharedPref.allPaymentMethods?.let { paymentCollections ->
            paymentCollections.mobileBilling?.let {
                if (it.isNotEmpty()) {
                    this.mobileBilling = it
                    initView()
                    initListners()
                    renderMobilePackages()
                }
            }
        }
    }
}
