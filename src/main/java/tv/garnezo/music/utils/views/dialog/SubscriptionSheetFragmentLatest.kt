/*
 * Runs a non-cancelable bottom sheet that takes a user from entering a mobile number, through
 * login or PIN verification, to a subscription. onViewCreated sets up the views, loads cached
 * billing options, attaches listeners, and may fetch payment methods for a known number. The
 * Continue, PIN-verify and Subscribe paths each end in getUserSubscriptionStatusForMobile, which
 * marks the user logged in and then dismisses the sheet or shows the cached packages. Picking a
 * method either opens another sheet or starts an in-app purchase, whose result comes back through
 * onPurchasesUpdated. The selected-package fields, mPaymentsDto and billingClient are state shared
 * between these callbacks.
 */
package tv.garnezo.music.utils.views.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams

import java.util.ArrayList
import java.util.regex.Pattern

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import tv.garnezo.music.FontConfigurationAppCompatActivity
import tv.garnezo.music.R
import tv.garnezo.music.databinding.LayoutSubscriptionSheetLatestBinding
import tv.garnezo.music.genericadapters.PackagesRGAdapter
import tv.garnezo.music.genericadapters.PaymentListAdapter
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.GeneratePinDto
import tv.garnezo.music.models.RegisterDeviceResponseDto
import tv.garnezo.music.models.SubscribeUserDto
import tv.garnezo.music.models.SubscriptionResponseDto
import tv.garnezo.music.models.paymentModels.BillingOptionsDto
import tv.garnezo.music.models.paymentModels.PaymentPackagesMappingCollection
import tv.garnezo.music.models.paymentModels.PaymentsDto
import tv.garnezo.music.models.paymentModels.RespDatum
import tv.garnezo.music.modules.baseclasses.fragment.BaseLoginBottomSheetFragment
import tv.garnezo.music.modules.baseclasses.fragment.BaseToolbarFragment
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.sharedprefs.SharedPref
import tv.garnezo.music.sharedprefs.SubscriptionSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.ISimpleCallback
import tv.garnezo.music.utils.KeyboardOp
import tv.garnezo.music.utils.analytics.CleverTapEventUtils
import tv.garnezo.music.utils.GarnezoUtils
import tv.garnezo.music.utils.deviceidentity.DeviceIdentity
import tv.garnezo.music.utils.ui.SpacesItemDecoration
import tv.garnezo.music.utils.views.SnackBarUtil
import tv.garnezo.music.webservices.apis.GetAllPaymentDetailsApi
import tv.garnezo.music.webservices.apis.UpdateLastLoginApi
import tv.garnezo.music.webservices.apis.subscription.SubscribeUserApi
import tv.garnezo.music.webservices.apis.subscription.SubscriptionStatusApi
import tv.garnezo.music.webservices.apis.verificationcode.ResendPinApi
import tv.garnezo.music.webservices.apis.verificationcode.VerifyPinApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

/**
 * Implements OnShowListener so the sheet can be sized once its dialog appears. Implements
 * PurchasesUpdatedListener because handleInApp registers this fragment as the billing client's
 * listener, so every purchase result arrives here.
 */
class SubscriptionSheetFragmentLatest : BaseLoginBottomSheetFragment(), DialogInterface.OnShowListener,
    PurchasesUpdatedListener {
    /**
     * Receives the result of the sheet. It gets onPositiveButtonPressed with the server message
     * and true after a successful status check, and onNegativeButtonPressed from the close
     * control. Every use checks it for null, so a missing listener only skips the notification.
     */
    var mListener: SubscriptionDialogListener? = null
    private var binding: LayoutSubscriptionSheetLatestBinding? = null
    /**
     * The first mobile-billing entry, set by initData from the cached payment methods. It is
     * passed to the consent dialog, and its id becomes the transaction type in
     * subscribeUserApiCall.
     */
    private var mSubscriptionResponse: RespDatum? = null
    /**
     * The three subscriptionPackage fields hold the package currently chosen in the mobile package
     * list. renderMobilePackagesData sets them to the first package and updates them on each
     * click, and subscribeUserApiCall sends them to the server.
     */
    var subscriptionPackageID = 0
    var subscriptionPackagePrice = 0.0
    private var paymentPackagesMappingCollection = ArrayList<PaymentPackagesMappingCollection>()
    var subscriptionPackageName = ""
    /**
     * Starts at the companion default of 8. It is replaced by the first package id of the in-app
     * method when that method is picked in the payment list.
     */
    var inAppPackageId = IN_APP_MONTHLY_SUBSCRIPTION_PACKAGE_ID
    /**
     * Null until handleInApp runs. Each in-app pick builds a new client, and querySkuDetailsAsync
     * and launchBillingFlow use whichever client was built last.
     */
    var billingClient: BillingClient? = null
    /**
     * The last payment-methods response. After verification, the status check re-renders packages
     * from it when the user is not yet subscribed.
     */
    private var mPaymentsDto: PaymentsDto? = null

    /**
     * Must run after initViews, which may fill the number field. Registering the TextWatcher later
     * means that fill does not trigger handleUserInput.
     */
    private fun applyListeners() {
        // Subscribing waits for the user to accept the consent dialog. Only then does
        // subscribeUserApiCall start the request.
        binding!!.tvSubscribe.setOnClickListener { v: View? ->
            GarnezoUtils.showConsentDialogOnSubscription(
                mSubscriptionResponse,
                object : ISimpleCallback {
                    override fun onCallback() {
                        subscribeUserApiCall()
                    }
                })
        }
        binding!!.etUserMsisdn.editTextField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // The plus sign is stripped before comparing with the stored number. For example,
                // "+923001234567" becomes "923001234567" and matches a stored "923001234567"
                // exactly.
                val msisdn = if (binding!!.etUserMsisdn.number != null) {
                    binding!!.etUserMsisdn.number!!.replace("+", "")
                } else null
                // Validation and button visibility are recomputed after every edit, so the buttons
                // and package lists follow the field as the user types.
                val isValid = validateMsisdn()
                handleUserInput(isValid, msisdn)
            }
        })

        tvResendCode!!.setOnClickListener(View.OnClickListener {
            resendPinCodeApiCall()
        })

        // Closes both the response dialog and the PIN dialog if either is showing. The isShowing
        // checks make pressing it when neither is open a no-op.
        btn_OK!!.setOnClickListener(View.OnClickListener {
            if (respDialog != null && respDialog!!.isShowing) respDialog!!.dismiss()
            if (pinCodeVerificationDialog != null && pinCodeVerificationDialog!!.isShowing) pinCodeVerificationDialog!!.dismiss()
        })

        // The keyboard is hidden before validation. The verify request is sent only when
        // validatePin accepts the entered code.
        btnVerify!!.setOnClickListener(View.OnClickListener {
            KeyboardOp.hide(mContext)
            if (validatePin()) {
                verifyPinApiCall()
            }
        })

        // The number is read before validation. validateMsisdn returns false for a null number, so
        // the !! in handleAllCases is reached only when a value is present.
        binding!!.btnContinue.setOnClickListener { v: View? ->
            val msisdn = binding!!.etUserMsisdn.number
            KeyboardOp.hide(mContext)
            if (validateMsisdn()) {
                handleAllCases(msisdn!!)
            } else {
                if (mContext != null) {
                    AlertOP.showResponseAlertOK(
                        mContext!!,
                        mContext!!.resources.getString(R.string.app_name),
                        mContext!!.resources.getString(R.string.valid_number)
                    )
                }
            }
        }
    }

    /**
     * Locks the number field and dims it to half opacity. It is used once a verified number is
     * filled in, so the number cannot be changed afterwards.
     */
    fun disableUserMsisdnEditText() {
        binding!!.etUserMsisdn.isEnabled = false
        binding!!.etUserMsisdn.isClickable = false
        binding!!.etUserMsisdn.alpha = 0.5f
    }

    private fun enableUserMsisdnEditText() {
        binding!!.etUserMsisdn.isEnabled = true
        binding!!.etUserMsisdn.isClickable = true
        binding!!.etUserMsisdn.alpha = 1f
    }

    /**
     * Requests the payment methods for a number and keeps the response in mPaymentsDto. Packages
     * are rendered only when respData is present.
     */
    private fun getPaymentMethodsApiCallForMobileNumber(msisdn: String?) {
        showWaitDialog()
        val countryId: Int
        val lang: String?
        val configuration = ConfigSharedPref.configuration
        // Without a stored configuration the request goes out with country id 0.
        if (configuration != null) {
            countryId = configuration.countryId
            lang = configuration.defaultLang
        } else {
            countryId = 0
            lang = ""
        }
        GetAllPaymentDetailsApi(mContext).getPaymentMethods(
            msisdn, "", countryId,
            object : ICallBackListener<PaymentsDto> {
                // A failure only closes the wait dialog. No message is shown and the current
                // layout stays as it is.
                override fun onFailure(errorDto: ErrorDto?) {
                    dismissWaitDialog()
                }

                override fun onSuccess(response: PaymentsDto?) {
                    dismissWaitDialog()
                    // The response is cached before rendering, so a later status check can reuse
                    // it without another request.
                    mPaymentsDto = response
                    if (response!!.respData != null) {
                        renderPackagesData(response.respData)
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Registers this fragment as the show listener so onShow can set the sheet height after the
     * dialog is displayed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(this)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with attachToParent false, because the dialog attaches the
        // returned root itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.layout_subscription_sheet_latest,
            container, false
        )
        return binding?.root
    }

    /**
     * Casts the context to AppCompatActivity, so a context of any other type throws
     * ClassCastException. It returns the display height in pixels.
     */
    private fun getScreenHeight(context: Context): Int {
        val metrics = DisplayMetrics()
        val activity = context as AppCompatActivity
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.heightPixels
    }

    /**
     * Shared end point of the login, PIN and subscribe flows. It asks the server for the
     * subscription status of the user in subscribeUserDto, then acts on the stored profile flags.
     */
    fun getUserSubscriptionStatusForMobile(subscribeUserDto: SubscribeUserDto) {
        // A missing or empty msisdn or userId is sent as an empty string rather than null.
        var msisdn = if (subscribeUserDto.respData?.msisdn != null) if (subscribeUserDto.respData!!.msisdn!!.isNotEmpty()) subscribeUserDto.respData!!.msisdn!! else "" else ""
        var userId = if (subscribeUserDto.respData != null) if (subscribeUserDto.respData!!.userId != null) if (subscribeUserDto.respData!!.userId!!.isNotEmpty()) subscribeUserDto.respData!!.userId!! else "" else "" else ""
        val configuration = ConfigSharedPref.configuration
        var lang = if (configuration?.defaultLang != null) {
            if (configuration.defaultLang!!.isNotEmpty()) {
                configuration.defaultLang
            } else ""
        } else ""
        SubscriptionStatusApi(mContext!!).getSubscriptionStatus(userId, msisdn, null, object : ICallBackListener<SubscriptionResponseDto> {
            override fun onFailure(errorDto: ErrorDto?) {
                dismissWaitDialog()
                // Only server codes 500 and 502 offer a retry. Confirming the alert repeats the
                // whole call with the same dto, and any other failure just closes the wait dialog.
                if (errorDto?.serverCode == 500 || errorDto?.serverCode == 502) {
                    if (mContext != null) {
                        AlertOP.showInternetAlert(mContext!!, object : ConfirmOrCancelDialogListener {
                            override fun onPositiveButtonPressed() {
                                getUserSubscriptionStatusForMobile(subscribeUserDto)
                            }
                        })
                    }
                }
            }

            override fun onSuccess(response: SubscriptionResponseDto?) {
                dismissWaitDialog()
                // Nothing happens on success unless the screen is resumed and hosted by
                // FontConfigurationAppCompatActivity. That check keeps alerts from being shown
                // over a paused or foreign host.
                if (AlertOP.isLifecycleOwnerResumed(mContext)) {
                    if (mContext is FontConfigurationAppCompatActivity) {
                        (mContext as FontConfigurationAppCompatActivity?)?.setUserAsLoggedIn(subscribeUserDto.respData)
                        val mFragmentUtil = FragmentUtil(mContext as AppCompatActivity)
                        val currentTopFragment = mFragmentUtil.getCurrentFragment() as BaseToolbarFragment?
                        // the older home screen (updateSections) and dashboard (setUpCast) stay out of the build; the program's home refreshes from the session
                        if (mContext != null) {
                            // The alert shows the message from the earlier login or subscribe
                            // response, not from the status response.
                            val msg = subscribeUserDto.msg
                            AlertOP.showResponseAlertOK(
                                mContext!!,
                                mContext!!.resources.getString(R.string.app_name),
                                msg,
                                object : GeneralDialogListener {
                                    override fun onPositiveButtonPressed() {
                                        // The rest runs only if the stored profile now says the
                                        // number is verified. It notifies the listener, locks the
                                        // field, swaps in the already-logged-in button, then
                                        // either closes the sheet for a subscriber or shows the
                                        // cached packages.
                                        if (ProfileSharedPref.isMSISDNVerified()) {
                                            if (mListener != null) {
                                                mListener!!.onPositiveButtonPressed(subscribeUserDto.msg!!, true)
                                            }
                                            disableUserMsisdnEditText()
                                            showContinueBtn()
                                            if (ProfileSharedPref.isSubscribed()) {
                                                dismiss()
                                            } else if (mPaymentsDto != null && mPaymentsDto!!.respData != null) {
                                                renderPackagesData(mPaymentsDto!!.respData)
                                            }
                                        }
                                    }

                                    override fun onNegativeButtonPressed() {}
                                })
                        }
                    }
                }
            }
        })
    }

    /**
     * Checks subscription status using the stored profile identity rather than a response dto. The
     * message given to it is the one shown to the user once the check succeeds.
     */
    fun getUserSubscriptionStatusForWallets(subscribeViaInAppBillingResponseMsg: String) {
        // Each missing or empty value falls back to an empty string, the same as in the mobile
        // variant.
        var msisdn = if (ProfileSharedPref.getUserDetails() != null) {
            if (ProfileSharedPref.getUserDetails()!!.msisdn != null) {
                if (ProfileSharedPref.getUserDetails()!!.msisdn!!.isNotEmpty()) ProfileSharedPref.getUserDetails()!!.msisdn!! else ""
            } else ""
        } else ""
        var userId = if (ProfileSharedPref.getUserDetails() != null) {
            if (ProfileSharedPref.getUserDetails()!!.userId != null) {
                if (ProfileSharedPref.getUserDetails()!!.userId!!.isNotEmpty()) ProfileSharedPref.getUserDetails()!!.userId!! else ""
            } else ""
        } else ""
        val configuration = ConfigSharedPref.configuration
        var lang = if (configuration?.defaultLang != null) {
            if (configuration.defaultLang!!.isNotEmpty()) {
                configuration.defaultLang
            } else ""
        } else ""
        SubscriptionStatusApi(mContext!!).getSubscriptionStatus(userId, msisdn, null, object : ICallBackListener<SubscriptionResponseDto> {
            override fun onFailure(errorDto: ErrorDto?) {
                dismissWaitDialog()
                if (mContext != null) {
                    // Every failure shows a snackbar with the server code and message. Codes 500
                    // and 502 also offer a retry with the same message.
                    SnackBarUtil.showSnackBarIfAllowed(
                        mContext!!,
                        "GetUserSubscriptionStatus Result => Something went wrong, Error(" + (errorDto?.serverCode) + ") => " + errorDto?.message,
                        false
                    )
                }
                if (errorDto?.serverCode == 500 || errorDto?.serverCode == 502) {
                    if (mContext != null) {
                        AlertOP.showInternetAlert(mContext!!, object : ConfirmOrCancelDialogListener {
                            override fun onPositiveButtonPressed() {
                                getUserSubscriptionStatusForWallets(subscribeViaInAppBillingResponseMsg)
                            }
                        })
                    }
                }
            }

            override fun onSuccess(response: SubscriptionResponseDto?) {
                if (AlertOP.isLifecycleOwnerResumed(mContext)) {
                    if (mContext is FontConfigurationAppCompatActivity) {
                        if (ProfileSharedPref.getUserDetails() != null) {
                            (mContext as FontConfigurationAppCompatActivity?)?.setUserAsLoggedIn(ProfileSharedPref.getUserDetails())
                        }
                        val mFragmentUtil = FragmentUtil(mContext as AppCompatActivity)
                        val currentTopFragment = mFragmentUtil.getCurrentFragment() as BaseToolbarFragment?
                        // the older home screen (updateSections) and dashboard (setUpCast) stay out of the build; the program's home refreshes from the session
                    }
                    // A verified and subscribed profile adds a confirmation snackbar. The OK alert
                    // below is shown either way.
                    if (ProfileSharedPref.isMSISDNVerified() && ProfileSharedPref.isSubscribed()) {
                        if (mContext != null) {
                            SnackBarUtil.showSnackBarIfAllowed(
                                mContext!!,
                                "GetUserSubscriptionStatus Result => User is now loggedIn & Subscribed",
                                false
                            )
                        }
                    }
                    dismissWaitDialog()
                    if (mContext != null) {
                        AlertOP.showResponseAlertOK(
                            mContext!!,
                            mContext!!.resources.getString(R.string.app_name),
                            subscribeViaInAppBillingResponseMsg, object : GeneralDialogListener {
                                override fun onPositiveButtonPressed() {
                                    if (mListener != null) {
                                        mListener!!.onPositiveButtonPressed(subscribeViaInAppBillingResponseMsg, true)
                                    }
                                    // Unlike the mobile variant, confirming this alert always
                                    // closes the sheet, whatever the profile flags say.
                                    dismiss()
                                }

                                override fun onNegativeButtonPressed() {}
                            })
                    }
                }
            }
        })
    }

    /**
     * Login goes through handleAllLoginCases. On success the device-registration response is
     * wrapped in a SubscribeUserDto so the same status check serves both login and subscription.
     */
    private fun handleAllCases(msisdn: String) {
        handleAllLoginCases(
            msisdn,
            object : ICallBackListener<RegisterDeviceResponseDto> {
                // The failure alert dereferences errorDto with !!, so this callback expects a
                // non-null error.
                override fun onFailure(errorDto: ErrorDto?) {
                    if (mContext != null) {
                        AlertOP.showResponseAlertOK(
                            mContext!!, mContext!!.resources.getString(R.string.app_name),
                            errorDto!!.message
                        )
                    }
                }

                override fun onSuccess(response: RegisterDeviceResponseDto?) {
                    val subscribeUserDto = SubscribeUserDto()
                    subscribeUserDto.respData = response!!.registerDeviceDto
                    subscribeUserDto.msg = response.msg
                    getUserSubscriptionStatusForMobile(subscribeUserDto)
                }
            })
    }

    /**
     * Fills the trial banner and package state from the cached payment methods in
     * SubscriptionSharedPref. It makes no network call, which lets subscribeUserApiCall run it
     * again.
     */
    private fun initData() {
        val billingOptionsDto = SubscriptionSharedPref.allPaymentMethods
        if (billingOptionsDto != null && billingOptionsDto.mobileBilling != null && billingOptionsDto.mobileBilling!!.size > 0) {
            val packages = billingOptionsDto.mobileBilling!![0] as RespDatum
            // The first mobile-billing entry must have at least one package mapping whose packages
            // are set. Otherwise the [0] index or the !! throws.
            val freeTrialPackages = packages.paymentPackagesMappingCollection!![0] as PaymentPackagesMappingCollection
            // The trial length comes from the first package only. For example, a value of 7 shows
            // "Get 7 days".
            val freeTrialDays = freeTrialPackages.packages!!.freeTrialDays.toInt()
            binding!!.tvFreeTrailDays.text = "Get $freeTrialDays days"
            binding!!.llTrialText.visibility = View.VISIBLE
            // Without cached mobile billing this field keeps its earlier value, and the trial
            // banner is hidden.
            mSubscriptionResponse = billingOptionsDto.mobileBilling!![0] as RespDatum
            paymentPackagesMappingCollection = (billingOptionsDto.mobileBilling!![0] as RespDatum).paymentPackagesMappingCollection!!
        } else {
            binding!!.llTrialText.visibility = View.GONE
        }
    }

    /**
     * Only the first RespDatum's packages are listed, even if the list holds more entries.
     */
    private fun renderMobilePackagesData(paymentDataList: ArrayList<RespDatum>) {
        binding!!.rgPackagesList.itemAnimator = DefaultItemAnimator()
        // Replaces the two-column grid set in initViews with a single vertical column for this
        // list.
        binding!!.rgPackagesList.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        val paymentDataPackage = paymentDataList[0].paymentPackagesMappingCollection
        val adapter = PackagesRGAdapter(mContext!!, paymentDataPackage)
        binding!!.rgPackagesList.adapter = adapter
        // A click updates the selection, but it copies id, name and price only when that package
        // has packages set. Otherwise the previous choice stays in the fields.
        adapter.setOnItemClickListener(object : PackagesRGAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                adapter.setSelectedIndex(position)
                if (paymentDataPackage!![position].packages != null) {
                    subscriptionPackageID = paymentDataPackage[position].packages!!.id
                    subscriptionPackageName = paymentDataPackage[position].packages!!.name
                    subscriptionPackagePrice = paymentDataPackage[position].packages!!.price
                }
            }
        })
        // Starting with package 0 selected means subscribeUserApiCall always has package values,
        // even when the user never taps the list.
        adapter.setSelectedIndex(0) // select the first package by default
        subscriptionPackageID = paymentDataPackage[0].packages!!.id
        subscriptionPackageName = paymentDataPackage[0].packages!!.name
        subscriptionPackagePrice = paymentDataPackage[0].packages!!.price
    }

    /**
     * Mobile billing takes priority. If it has at least one entry, only the mobile packages and
     * trial banner are shown. Otherwise the in-app and wallet methods are merged into the payment
     * grid.
     */
    fun renderPackagesData(paymentDataList: BillingOptionsDto?) {
        val paymentDataArrayList = ArrayList<RespDatum>()
        if (paymentDataList?.mobileBilling != null && paymentDataList.mobileBilling!!.size > 0) {
            val packages = paymentDataList.mobileBilling!![0]
            val freeTrialPackages = packages.paymentPackagesMappingCollection!![0] as PaymentPackagesMappingCollection
            val freeTrialDays = freeTrialPackages.packages!!.freeTrialDays.toInt()
            binding!!.tvFreeTrailDays.text = "Get $freeTrialDays days"
            binding!!.llMobilePackagesContainer.visibility = View.VISIBLE
            binding!!.llTrialText.visibility = View.VISIBLE
            binding!!.rvPaymentsList.visibility = View.GONE
            renderMobilePackagesData(paymentDataList.mobileBilling!!)
        } else {
            binding!!.llMobilePackagesContainer.visibility = View.GONE
            binding!!.llTrialText.visibility = View.GONE
            binding!!.rvPaymentsList.visibility = View.VISIBLE
            // In-app entries are added before wallet entries. For example, one in-app and three
            // wallet methods give a grid of four with the in-app method at position 0.
            if (paymentDataList?.inApp != null && paymentDataList.inApp!!.size > 0) {
                paymentDataArrayList.addAll(paymentDataList.inApp!!)
            }
            if (paymentDataList?.wallet != null && paymentDataList.wallet!!.size > 0) {
                paymentDataArrayList.addAll(paymentDataList.wallet!!)
            }
            // If both lists are empty the grid is made visible but no adapter is set.
            if (paymentDataArrayList.size > 0) {
                renderWalletPackagesData(paymentDataArrayList)
            }
        }
    }

    /**
     * Shows the merged payment methods and dispatches on the picked method's id.
     */
    private fun renderWalletPackagesData(paymentDataList: ArrayList<RespDatum>) {
        // show all payment methods list on screen
        val adapter = PaymentListAdapter(mContext!!, paymentDataList)
        binding!!.rvPaymentsList.adapter = adapter
        adapter.setOnItemClickListener(object : PaymentListAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position1: Int) {
                val respDatum = paymentDataList[position1]
                val respData = ArrayList<RespDatum>()
                respData.add(respDatum)
                // Ids 73, 74 and 75 each open a different AlertOP sheet for that method and close
                // this one. Id 71 starts in-app billing, and every other id opens the same sheet
                // as 73.
                when (respDatum.id) {
                    73 -> {
                        if (mContext != null) {
                            AlertOP.showEasyPaisaSheet(mContext!!, respDatum)
                        }
                        dismiss()
                    }
                    74 -> {
                        if (mContext != null) {
                            AlertOP.showJazzCashSheet(mContext!!, respDatum)
                        }
                        dismiss()
                    }
                    75 -> {
                        if (mContext != null) {
                            AlertOP.showFinjaSheet(mContext!!, respDatum)
                        }
                        dismiss()
                    }
                    71 -> {
                        // The billing client is created and starts connecting before the
                        // confirmation alert appears. The SKU query runs only after the user
                        // confirms.
                        handleInApp()
                        if (respDatum.paymentPackagesMappingCollection != null) {
                            if (respDatum.paymentPackagesMappingCollection!!.size > 0) {
                                if (respDatum.paymentPackagesMappingCollection!![0] != null) {
                                    if (respDatum.paymentPackagesMappingCollection!![0].packages != null) {
                                        // The package id is read from the method's first package
                                        // mapping, and each level is null-checked. If any level is
                                        // missing, inAppPackageId keeps its previous value.
                                        inAppPackageId = (respDatum.paymentPackagesMappingCollection!![0] as PaymentPackagesMappingCollection).packages!!.id
                                        if (mContext != null) {
                                            SnackBarUtil.showSnackBarIfAllowed(
                                                mContext!!,
                                                "inAppPackageId from Backend => $inAppPackageId",
                                                false
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        val context = mContext
                        if (context != null) {
                            AlertOP.showInAppBillingConfirmationAlert(context, object : ConfirmOrCancelDialogListener {
                                override fun onPositiveButtonPressed() {
                                    // Only the single subscription SKU from the companion constant
                                    // is requested, with type SUBS.
                                    val skuList: MutableList<String> = ArrayList()
                                    skuList.add(BILLING_SUBSCRIPTION_ID)
                                    val params = SkuDetailsParams.newBuilder()
                                    params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
                                    SnackBarUtil.showSnackBarIfAllowed(context, "Fetching Subscription Packages From Google", false)
                                    billingClient!!.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
                                        // Process the result.
                                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null && skuDetailsList.size > 0) {
                                            SnackBarUtil.showSnackBarIfAllowed(context, "BillingResponseCode.OK, Launch BillingFlow now", false)
                                            val flowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList[0])
                                                .build()
                                            // launchBillingFlow needs an Activity, so the context
                                            // is cast to one. The outcome is delivered to
                                            // onPurchasesUpdated.
                                            billingClient!!.launchBillingFlow(context as Activity, flowParams)
                                        }
                                    }
                                }
                            })
                        }
                    }
                    else -> {
                        if (mContext != null) {
                            AlertOP.showEasyPaisaSheet(mContext!!, respDatum)
                        }
                        dismiss()
                    }
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Sets the sheet root to the full display height each time the dialog is shown. This needs a
     * non-null context that is an AppCompatActivity.
     */
    override fun onShow(dialog: DialogInterface) {
        setBottomSheetDialogHeight(getScreenHeight(context!!))
    }

    // Handle InAPPBilling operations
    fun handleInApp() {
        // Builds a fresh client with pending purchases enabled and this fragment as listener, then
        // starts connecting asynchronously. The setup result is read but nothing else depends on
        // it.
        billingClient = BillingClient.newBuilder(mContext!!).setListener(this).enablePendingPurchases()
            .build()
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCode = billingResult.responseCode
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    // handle purchase updated
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A successful purchase stores only the first purchase and runs the in-app subscribe step
        // with false. A previously owned item runs the same step with true.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null && !purchases.isEmpty()) { // this code will run if user perchase successfully. purchases list will not be empty in this case.
            if (mContext != null) {
                SnackBarUtil.showSnackBarIfAllowed(mContext!!, "Purchase success, Save Purchase Model locally", false)
            }
            ProfileSharedPref.setInAppPurchase(purchases[0])
            subscribeViaInAppBillingApiCall(false)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // when a user click on buy button with previously purchased SKU
            if (mContext != null) {
                SnackBarUtil.showSnackBarIfAllowed(
                    mContext!!,
                    "RETURNING USER, ITEM WAS PREVIOUSLY PURCHASED BY THE USER",
                    false
                )
            }
            subscribeViaInAppBillingApiCall(true)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // user cancel the billing flow
            if (mContext != null) {
                // A cancelled flow and an item that is not owned only produce a snackbar. No state
                // changes.
                SnackBarUtil.showSnackBarIfAllowed(mContext!!, "USER_CANCELED", false)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_NOT_OWNED) {
            if (mContext != null) {
                SnackBarUtil.showSnackBarIfAllowed(mContext!!, "ITEM_NOT_OWNED", false)
            }
        } else {
            if (mContext != null) {
                // Any other response code is shown with the library's debug message.
                SnackBarUtil.showSnackBarIfAllowed(
                    mContext!!,
                    "ResponseCode = " + billingResult.responseCode + ", MSG = " + billingResult.debugMessage,
                    false
                )
            }
        }
    }

    /**
     * Shows the wait dialog, then resolves the user identity and country from stored preferences.
     */
    private fun subscribeViaInAppBillingApiCall(isAlreadySubscribed: Boolean) {
        showWaitDialog()
        // get userId and msisdn from profileSharedpref
        val registerDeviceDto = ProfileSharedPref.getUserDetails()
        val subscriptionDto = ProfileSharedPref.getSubscriptionModel()
        var userId = ""
        var msisdn = ""
        // The subscription model's userId and msisdn are taken together when its userId is
        // non-empty. Otherwise both come from the registered device details, and if neither has a
        // userId both stay empty.
        if (subscriptionDto?.userId != null && subscriptionDto.userId!!.isNotEmpty()) {
            userId = subscriptionDto.userId
            msisdn = subscriptionDto.msisdn
        } else if (registerDeviceDto?.userId != null && registerDeviceDto.userId!!.isNotEmpty()) {
            userId = registerDeviceDto.userId
            msisdn = registerDeviceDto.msisdn
        }

        // get countryId from configSharedPref
        var countryId = 0
        // The country id stays 0 when no configuration is stored.
        val configuration = ConfigSharedPref.configuration
        if (configuration != null) {
            countryId = configuration.countryId
        }
    }

    /**
     * Setup order matters. Views are configured and the number is filled first, cached data loads
     * next, and listeners attach last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and touches outside the sheet do not close it. Only the close control or a
        // finished flow dismisses it.
        isCancelable = false
        initViews()
        initData()
        applyListeners()

        // fetch payment methods for a header-enriched user without subscription, or a verified but unsubscribed user
        val tpHeCondition1 = ProfileSharedPref.isHeaderEnrichment() && ProfileSharedPref.getUserDetails() != null
        val subscriptionDto = ProfileSharedPref.getSubscriptionModel()
        val tpSubscription = subscriptionDto != null && subscriptionDto.isExist
        val notSubscribed = (ProfileSharedPref.isMSISDNVerified() && !ProfileSharedPref.isSubscribed()
                && ProfileSharedPref.getUserDetails() != null)
        // && binds tighter than ||, so this reads as (HE user with details and no existing
        // subscription) or (verified, unsubscribed user with details).
        if (tpHeCondition1 && !tpSubscription || notSubscribed) {
            // Both branches of the condition require stored user details, so the !! here always
            // has a value.
            getPaymentMethodsApiCallForMobileNumber(ProfileSharedPref.getUserDetails()!!.msisdn)
        }
    }

    /**
     * Asks the server to send the PIN again to mobileNumber. A null defaultLang in the
     * configuration is passed on as null.
     */
    fun resendPinCodeApiCall() {
        val configuration = ConfigSharedPref.configuration
        val lang = if (configuration != null) {
            configuration.defaultLang
        } else ""
        ResendPinApi(mContext).resendPin(lang, mobileNumber,
            object : ICallBackListener<GeneratePinDto> {
                override fun onFailure(errorDto: ErrorDto?) {
                    // errorDto is dereferenced with !!. A retry is offered only for server codes
                    // 500 and 502, and other failures are silent.
                    if (errorDto!!.serverCode == 500 || errorDto.serverCode == 502) {
                        if (mContext != null) {
                            AlertOP.showInternetAlert(mContext!!, object :
                                    ConfirmOrCancelDialogListener {
                                override fun onPositiveButtonPressed() {
                                    resendPinCodeApiCall()
                                }
                            })
                        }
                    }
                }

                override fun onSuccess(response: GeneratePinDto?) {
                    if (mContext != null) {
                        SnackBarUtil.showSnackbar(mContext!!, response!!.msg, false)
                    }
                }
            })
    }

    /**
     * Sends the entered PIN for mobileNumber with the device id, and for new users the selected
     * package id.
     */
    fun verifyPinApiCall() {
        showWaitDialog()
        val configuration = ConfigSharedPref.configuration
        val lang = if (configuration != null) {
            configuration.defaultLang
        } else ""
        val deviceId = mContext?.let { DeviceIdentity.getDeviceID(it) } ?: ""
        // Existing users always send package id 0. New users send the selected package id, or 0
        // when none is selected.
        val pId = if (!isExistingUser) {
            if (mSelectedPackage != null) mSelectedPackage!!.id else 0
        } else 0
        VerifyPinApi(mContext).verifyPin(lang,
            mobileNumber,
            deviceId,
            pinCode, 2,
            pId,
            null,
            object : ICallBackListener<RegisterDeviceResponseDto> {
                override fun onFailure(errorDto: ErrorDto?) {
                    dismissWaitDialog()
                    // Every failure clears the PIN fields, so the user re-enters the code before
                    // retrying.
                    resetAllPasswordEditTextFields()
                    if (errorDto!!.serverCode == 500 || errorDto.serverCode == 502) {
                        if (mContext != null) {
                            AlertOP.showInternetAlert(mContext!!, object :
                                    ConfirmOrCancelDialogListener {
                                override fun onPositiveButtonPressed() {
                                    verifyPinApiCall()
                                }
                            })
                        }
                    }
                }

                override fun onSuccess(response: RegisterDeviceResponseDto?) {
                    // isSuccess decides between continuing the flow and showing the server
                    // message. The wait dialog is left open in the success path, because the
                    // status check closes it.
                    if (response!!.isSuccess) {
                        if (pinCodeVerificationDialog != null && pinCodeVerificationDialog!!.isShowing) {
                            pinCodeVerificationDialog!!.dismiss()
                        }
                        if (mContext != null) {
                            if (mContext is FontConfigurationAppCompatActivity) {
                                // This branch runs only when the host is
                                // FontConfigurationAppCompatActivity. The last-login update is
                                // sent first, then the status check runs with the verified user's
                                // details.
                                UpdateLastLoginApi.updateLastLogin(response.registerDeviceDto!!.userId)

                                // now call subscription status api
                                val subscribeUserDto = SubscribeUserDto()
                                subscribeUserDto.respData = response.registerDeviceDto!!
                                subscribeUserDto.msg = response.msg
                                getUserSubscriptionStatusForMobile(subscribeUserDto)
                                // The sign-up analytics event is recorded only for users who were
                                // not already registered.
                                if (!isExistingUser) {
                                    if (mContext != null) {
                                        CleverTapEventUtils.signedUpEvent(mContext!!)
                                    }
                                }
                            }
                        }
                    } else {
                        dismissWaitDialog()
                        if (mContext != null) {
                            AlertOP.showResponseAlertOK(
                                mContext!!,
                                resources.getString(R.string.app_name), response.msg
                            )
                        }
                    }
                }
            })
    }

    private fun hideContinueBtn() {
        binding!!.btnContinue.visibility = View.GONE
    }

    /**
     * Despite its name, this shows the already-logged-in button and hides Continue for a verified
     * number. It shows Continue only while the number is unverified.
     */
    fun showContinueBtn() {
        if (ProfileSharedPref.isMSISDNVerified()) {
            binding!!.btnAlreadyLoggedIn.visibility = View.VISIBLE
            hideContinueBtn()
        } else {
            binding!!.btnAlreadyLoggedIn.visibility = View.GONE
            binding!!.btnContinue.visibility = View.VISIBLE
        }
    }

    /**
     * Decides which button to show as the number is edited. An invalid number also hides both
     * package lists until it becomes valid again.
     */
    private fun handleUserInput(isValidMsisdn: Boolean, userInput: String?) {
        if (isValidMsisdn) {
            val msisdn =  if (ProfileSharedPref.getUserDetails() != null) {
                ProfileSharedPref.getUserDetails()!!.msisdn
            } else ""
            if (userInput != null && userInput.isNotEmpty()) {
                // An HE user whose field holds exactly the stored number gets no Continue button,
                // because that number is already identified. Any other valid input, including
                // empty, goes through showContinueBtn.
                if (ProfileSharedPref.isHeaderEnrichment() && userInput.equals(msisdn, ignoreCase = true)) {
                    hideContinueBtn()
                } else showContinueBtn()
            } else {
                showContinueBtn()
            }
        } else {
            binding!!.btnContinue.visibility = View.VISIBLE
            binding!!.llMobilePackagesContainer.visibility = View.GONE
            binding!!.rvPaymentsList.visibility = View.GONE
        }
    }

    // called after the user confirms the subscription consent dialog
    fun subscribeUserApiCall() {
        // The wait dialog opened here is closed either on failure, on a non-"00" response, or by
        // the status check after success.
        showWaitDialog()
        val countryId: Int
        val lang: String?
        val configuration = ConfigSharedPref.configuration
        // Without a stored configuration the country id is 0.
        if (configuration != null) {
            countryId = configuration.countryId
            lang = configuration.defaultLang
        } else {
            countryId = 0
            lang = ""
        }
        val registerDeviceDto = ProfileSharedPref.getUserDetails()
        val subscriptionDto = ProfileSharedPref.getSubscriptionModel()
        var userId = ""
        // userId prefers the subscription model and falls back to the registered device. msisdn
        // comes only from the registered device and is empty if that is missing.
        if (subscriptionDto?.userId != null && subscriptionDto.userId!!.isNotEmpty()) {
            userId = subscriptionDto.userId
        } else if (registerDeviceDto?.userId != null) {
            if (registerDeviceDto.userId!!.isNotEmpty()) {
                userId = registerDeviceDto.userId
            }
        }
        var msisdn = ""
        if (registerDeviceDto?.msisdn != null && registerDeviceDto.msisdn!!.isNotEmpty()) {
            msisdn = registerDeviceDto.msisdn
        }
        val deviceId = mContext?.let { DeviceIdentity.getDeviceID(it) } ?: ""
        // Reloads the cached payment methods so mSubscriptionResponse reflects the latest cached
        // data before the transaction type is read.
        initData()
        // The transaction type is the id of the first mobile-billing entry, or 0 when there is
        // none or its id is not positive.
        val mTranType = if (mSubscriptionResponse != null && mSubscriptionResponse!!.id > 0) (mSubscriptionResponse as RespDatum).id else 0
        SubscribeUserApi(mContext).subscribeUser(
            mContext,
            subscriptionPackagePrice,
            countryId, msisdn, deviceId,
            subscriptionPackageName,
            subscriptionPackageID,
            mTranType,
            userId,
            object : ICallBackListener<SubscribeUserDto> {
                override fun onFailure(errorDto: ErrorDto?) {
                    dismissWaitDialog()
                    if (mContext != null) {
                        SnackBarUtil.showSnackbar(mContext!!, errorDto!!.message, false)
                    }
                }

                override fun onSuccess(response: SubscribeUserDto?) {
                    // Only respCode "00" counts as success and goes on to the status check. Any
                    // other code closes the wait dialog and shows the server message.
                    if (response!!.respCode == "00") {
                        getUserSubscriptionStatusForMobile(response)
                    } else {
                        dismissWaitDialog()
                        if (mContext != null) {
                            AlertOP.showResponseAlertOK(
                                mContext!!,
                                mContext!!.resources.getString(R.string.app_name), response.msg
                            )
                        }
                    }
                }
            })
    }

    fun validateMsisdn(): Boolean {
        val pattern = Pattern.compile("[^0-9]")
        // "+92" is rewritten to a leading "0" before the digit check, so a number typed in
        // international form passes the same rule as a local one. Any other non-digit left in the
        // string, such as a space or dash, fails validation. Separately, the widget's own isValid
        // must also hold. A null number fails validation.
        val msisdn = binding!!.etUserMsisdn.number?.replace("+92", "0") ?: return false
        // For example, "+923001234567" becomes "03001234567". It contains no non-digit, so the
        // result then depends only on the widget's isValid.
        val pattern_matcher = pattern.matcher(msisdn)
        return !pattern_matcher.find() && binding!!.etUserMsisdn.isValid
    }

    /**
     * Does nothing when no wait dialog has been set.
     */
    override fun showWaitDialog() {
        if (waitDialog != null) waitDialog!!.showWaitDialog()
    }

    /**
     * Closes the wait dialog only while it is still active. Any exception thrown while closing is
     * swallowed, so the API callbacks that call this never see it.
     */
    override fun dismissWaitDialog() {
        try {
            if (waitDialog != null && waitDialog!!.isStillActive) waitDialog!!.dismissWaitDialog()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Writes the height straight into the root's existing layout params. onShow passes the full
     * display height.
     */
    private fun setBottomSheetDialogHeight(height: Int) {
        binding!!.rlSubscriptionSheetLatestRoot.layoutParams.height = height
    }

    /**
     * Sets up both lists, the close control, the theme color and the default country. It then
     * pre-fills the number from the stored profile.
     */
    fun initViews() {
        binding!!.rgPackagesList.itemAnimator = DefaultItemAnimator()
        // The package list starts as a two-column grid with 15-pixel spacing.
        // renderMobilePackagesData later switches it to a vertical list.
        binding!!.rgPackagesList.layoutManager = GridLayoutManager(activity, 2)
        binding!!.rgPackagesList.addItemDecoration(SpacesItemDecoration(15))
        ViewCompat.setNestedScrollingEnabled(binding!!.rgPackagesList, false)

        binding!!.rvPaymentsList.itemAnimator = DefaultItemAnimator()
        binding!!.rvPaymentsList.layoutManager = GridLayoutManager(mContext, 3)
        binding!!.rvPaymentsList.addItemDecoration(SpacesItemDecoration(20))
        ViewCompat.setNestedScrollingEnabled(binding!!.rvPaymentsList, false)

        // The listener is notified of cancellation, and any exception it throws is only printed.
        // The sheet is dismissed either way.
        binding!!.tvNb.setOnClickListener { v: View? ->
            try {
                if (mListener != null) {
                    mListener!!.onNegativeButtonPressed()
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dismiss()
        }

        // set msisdn text color according to theme
        if (SharedPref.INSTANCE.get("AppLightTheme", false)) {
            // The field uses the light theme's text color when the "AppLightTheme" preference is
            // true. Otherwise, including when the preference is unset, it uses white.
            binding!!.etUserMsisdn.setmPhoneEditTextColor(mContext!!.resources.getColor(R.color.primaryTextColorLight))
        } else {
            binding!!.etUserMsisdn.setmPhoneEditTextColor(mContext!!.resources.getColor(R.color.white))
        }
        // The country shown in an empty field comes from the stored "iso" preference.
        binding!!.etUserMsisdn.setEmptyDefault(SharedPref.INSTANCE.get("iso", null))
        binding!!.etUserMsisdn.requestFocus()

        // check for HE status
        val registerDeviceDto = ProfileSharedPref.getUserDetails()
        if (registerDeviceDto != null) {
            val msisdn = registerDeviceDto.msisdn
            // For HE users the number is pre-filled but left editable. Continue is shown only when
            // a subscription record already exists.
            if (ProfileSharedPref.isHeaderEnrichment()) {
                if (msisdn != null || !TextUtils.isEmpty(msisdn)) {
                    binding!!.etUserMsisdn.number = msisdn
                    val subscriptionDto = ProfileSharedPref.getSubscriptionModel()
                    if (subscriptionDto != null && subscriptionDto.isExist) {
                        showContinueBtn()
                    } else {
                        hideContinueBtn()
                    }
                }
            } else {
                // A verified non-HE user gets the number filled in and locked, and showContinueBtn
                // then shows the already-logged-in button.
                if (ProfileSharedPref.isMSISDNVerified()) {
                    if (msisdn != null && !TextUtils.isEmpty(msisdn)) {
                        binding!!.etUserMsisdn.number = msisdn
                        disableUserMsisdnEditText()
                        showContinueBtn()
                    }
                }
            }
        }
    }

    /**
     * A listener passed to newInstance is kept only in a field, not in the fragment arguments. A
     * fragment the system recreates therefore starts with mListener null.
     */
    companion object {
        @JvmField
        var TAG = "SubscriptionSheetFragmentLatest"

        // InApp billing constants
        private const val BILLING_SUBSCRIPTION_ID = "subscription_monthly_01"
        private const val IN_APP_TRANS_TYPE = "RECURSIVE"
        /**
         * The default for inAppPackageId, used until an in-app method supplies its own package id.
         */
        private const val IN_APP_MONTHLY_SUBSCRIPTION_PACKAGE_ID = 8

        @JvmStatic
        fun newInstance(listener: SubscriptionDialogListener?): SubscriptionSheetFragmentLatest {
            val fragment = SubscriptionSheetFragmentLatest()
            fragment.mListener = listener
            return fragment
        }
    }
}
