/*
 * Runs the mobile-number login screen: the user types a number, picks a billing operator from a
 * horizontal list and taps Continue to log in. On Continue, handleAllLoginCases either looks the
 * user up directly through getUserByMsisdn or requests a PIN through generatePin and pushes a
 * PinVerifyFragment carrying the number, operator and flow flags. At view creation the SMS
 * retriever is started and smsVerificationReceiver is registered; any code it reads is handed to
 * invokePINVerification, which polls until the PIN fragment exists. The operator list loads on
 * every resume, from one of two APIs chosen by fromSocialLink. onViewCreated must set mContext
 * before anything else runs, because almost every method reads it.
 */
package tv.garnezo.music.modules.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Matcher
import java.util.regex.Pattern
import tv.garnezo.music.FontConfigurationAppCompatActivity
import tv.garnezo.music.R
import tv.garnezo.music.databinding.FragmentMobileLoginBinding
import tv.garnezo.music.genericadapters.OperatorsListAdapter
import tv.garnezo.music.models.ConfigurationResponseDto
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.GeneratePinDto
import tv.garnezo.music.models.GetAllOperatorsResponseDto
import tv.garnezo.music.models.Operators
import tv.garnezo.music.models.PinVerifyFragmentDto
import tv.garnezo.music.models.RegisterDeviceResponseDto
import tv.garnezo.music.models.SubscribeUserDto
import tv.garnezo.music.models.SubscriptionDto
import tv.garnezo.music.models.SubscriptionResponseDto
import com.dornenix.presentation_dashboard.activity.DashboardActivity
import tv.garnezo.music.modules.baseclasses.activity.ActivityUtil
import tv.garnezo.music.modules.baseclasses.fragment.BaseFragment
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.sharedprefs.SharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.KeyboardOp
import tv.garnezo.music.utils.OnSingleClickListener
import tv.garnezo.music.utils.Utils
import tv.garnezo.music.utils.analytics.CleverTapEventUtils
import tv.garnezo.music.utils.analytics.FirebaseFunnelEventUtils
import tv.garnezo.music.utils.analytics.logCompleteRegistration
import tv.garnezo.music.utils.ui.SpacesItemDecoration
import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener
import tv.garnezo.music.utils.views.dialog.LoaderDialog
import tv.garnezo.music.webservices.apis.identity.GetUserByMsisdn
import tv.garnezo.music.webservices.apis.login.GetAllOperatorsApi
import tv.garnezo.music.webservices.apis.login.GetBillingOperators
import tv.garnezo.music.webservices.apis.verificationcode.GeneratePinApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

/**
 * Holds the screen state shared across its callbacks: the chosen operator, the normalised number,
 * the flow flags set through getExtras, and the PIN fragment that the SMS receiver feeds.
 */
class MobileLoginFragment : BaseFragment() {

    companion object {
        val TAG: String = "MobileLoginFragment"
    }

    /**
     * Assigned in onCreateView; every view access after that goes through this binding.
     */
    lateinit var binding: FragmentMobileLoginBinding
    /**
     * Set only in onViewCreated, and only when the fragment has an activity; initViews, the
     * listeners and every API call read it, so they depend on that assignment.
     */
    lateinit var mContext: Context
    /**
     * Created in initViews; getOperators and getBillingOperators test isInitialized before reading
     * itemCount.
     */
    private lateinit var operatorsListAdapter: OperatorsListAdapter
    /**
     * Stays null until a PIN request succeeds; invokePINVerification keeps polling while it is
     * null.
     */
    private var pinVerifyFragment: PinVerifyFragment? = null
    /**
     * Preset to the first operator once the list loads, and replaced on each tap; while it is
     * null, Continue shows the invalid-number alert.
     */
    private var selectedOperator: Operators? = null
    /**
     * Refreshed from the stored subscription model in handleAllLoginCases and passed on in the PIN
     * DTO; with no stored model it keeps its previous value.
     */
    private var isExistingUser: Boolean = false
    /**
     * Index 0 and index 1 of the getExtras list fill these two flags; fromSocialLink changes the
     * operator source, the prefill rules and how navigation is done.
     */
    private var fromDeepLink: Boolean = false
    private var fromSocialLink: Boolean = false
    /**
     * Holds the number with every '+' removed; generatePin reads this field, not its parameter,
     * when it builds the DTO.
     */
    private var mobileNumber: String? = ""
    /**
     * Zero means no click has been accepted yet, so the first tap always passes checkClickTime.
     */
    private var mLastClickTime: Long = 0
    /**
     * Carries the delayed invokePINVerification retries; onDestroy clears it so no retry outlives
     * the fragment.
     */
    private val pinHandler = Handler()

    /**
     * Must run after initViews, because it reads operatorsListAdapter, which initViews creates.
     */
    private fun applyListeners() {
        binding.etUserMsisdn.editTextField?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // Every edit revalidates the whole number and updates the Continue button's
                // visibility.
                val msisdn = binding.etUserMsisdn.number?.replace("+", "")
                handleUserInput(validateMsisdn(), msisdn)
            }
        })

        binding.btnContinue.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Debounces taps on top of OnSingleClickListener; a tap within 1000 ms of the last
                // accepted tap is dropped.
                if (checkClickTime()) return
                val number = binding.etUserMsisdn.number
                // The keyboard is hidden before any alert is shown or the login flow starts.
                KeyboardOp.hide(mContext)
                // The number must pass validateMsisdn and an operator must be selected; either
                // failure gives the same valid_number alert.
                if (validateMsisdn()) {
                    if (selectedOperator != null) {
                        handleAllCases(number!!)
                    } else {
                        AlertOP.showResponseAlertOK(
                            mContext, mContext.resources.getString(R.string.app_name),
                            mContext.resources.getString(R.string.valid_number)
                        )
                    }
                } else {
                    AlertOP.showResponseAlertOK(
                        mContext, mContext.resources.getString(R.string.app_name),
                        mContext.resources.getString(R.string.valid_number)
                    )
                }
            }
        })

        // Highlights the tapped row in the adapter and stores its operator as the one used for
        // login.
        operatorsListAdapter.setOnClickListener { operator, position: Int ->
            operatorsListAdapter.setSelectedOperator(position)
            selectedOperator = operator
        }
    }

    /**
     * Returns true when a click should be ignored. For example, a first click at 5000 ms records
     * 5000 and returns false. A click at 5600 gives 600 < 1000, returns true and leaves 5000
     * stored. A click at 6100 gives 1100, so it is accepted and 6100 is stored. The window is
     * therefore measured from the last accepted click.
     */
    private fun checkClickTime(): Boolean {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        if (mLastClickTime != 0L) {
            if (elapsedRealtime - mLastClickTime < 1000) {
                return true
            }
        }
        mLastClickTime = elapsedRealtime
        return false
    }

    /**
     * Locks the number field once the number is known to be verified, and dims it to half opacity.
     */
    private fun disableUserMsisdnEditText() {
        binding.etUserMsisdn.isEnabled = false
        binding.etUserMsisdn.isClickable = false
        binding.etUserMsisdn.alpha = 0.5f
    }

    /**
     * Requests a PIN for the number. Success needs both isSuccess and respCode "00"; any other
     * response dismisses the loader and shows respMessage. On success the PIN fragment is built,
     * given the current screen state and then shown.
     */
    fun generatePin(number: String) {
        val callback: ICallBackListener<GeneratePinDto> =
            object : ICallBackListener<GeneratePinDto> {
                override fun onSuccess(generatePinDto: GeneratePinDto?) {
                    val (isSuccess, respMessage, respCode) = generatePinDto as GeneratePinDto
                    if (isSuccess && respCode == "00") {
                        Utils.appToast(mContext, respMessage)
                        // A new fragment is created on each success and stored before navigation,
                        // so an SMS code already waiting in invokePINVerification reaches this
                        // instance.
                        pinVerifyFragment = PinVerifyFragment()
                        val pinVerifyFragmentDto = PinVerifyFragmentDto()
                        pinVerifyFragmentDto.mobileNumber = mobileNumber
                        // The DTO gets -1 as operatorId when no operator is selected.
                        pinVerifyFragmentDto.operatorId = selectedOperator?.id ?: -1
                        pinVerifyFragmentDto.isExistingUser = isExistingUser
                        pinVerifyFragmentDto.fromDeepLink = fromDeepLink
                        pinVerifyFragmentDto.fromSocialLink = fromSocialLink
                        val bundle = Bundle()
                        // The whole DTO is passed to the PIN fragment as one parcelable under the
                        // key pinVerifyDto.
                        bundle.putParcelable("pinVerifyDto", pinVerifyFragmentDto)
                        pinVerifyFragment!!.arguments = bundle

                        // The loader is dismissed before navigating, so the PIN screen does not
                        // open under it.
                        LoaderDialog.dismissDialog()

                        // In the social-link flow, the fragment is swapped into the flTelcoLinking
                        // container, through the manager that holds this fragment, rather than
                        // pushed through FragmentUtil.
                        if (fromSocialLink) {
                            // A transaction is built only while this fragment is added; otherwise
                            // the replace and commit are skipped through the safe calls.
                            val fragmentTransaction =
                                if (isAdded) parentFragmentManager.beginTransaction() else null
                            fragmentTransaction?.replace(
                                R.id.flTelcoLinking,
                                pinVerifyFragment!!
                            )
                            fragmentTransaction?.commit()
                        } else {
                            // The cast requires the host context to be an AppCompatActivity.
                            val fragmentUtil = FragmentUtil(mContext as AppCompatActivity)
                            fragmentUtil.gotoNextFragment(pinVerifyFragment)
                        }
                    } else {
                        LoaderDialog.dismissDialog()
                        AlertOP.showResponseAlertOK(
                            mContext, mContext.getString(R.string.app_name),
                            respMessage
                        )
                    }
                }

                override fun onFailure(errorDto: ErrorDto?) {
                    LoaderDialog.dismissDialog()
                    // Only serverCode 500 or 502 offers a retry dialog; any other failure, or a
                    // null errorDto, just removes the loader.
                    if (errorDto != null && (errorDto.serverCode == 500 || errorDto.serverCode == 502)) {
                        val confirmOrCancelDialogListener: ConfirmOrCancelDialogListener =
                            object : ConfirmOrCancelDialogListener {
                                override fun onPositiveButtonPressed() {
                                    // A retry calls generatePin again with the same number and a
                                    // new callback.
                                    generatePin(number)
                                }
                            }

                        AlertOP.showInternetAlert(
                            mContext,
                            confirmOrCancelDialogListener
                        )
                    }
                }
            }
        GeneratePinApi(mContext).generatePin(number, null, callback)
    }

    /**
     * Fetches the user for a number in the configured default language, or "en" when no
     * configuration is stored. A usable response (a non-null registerDeviceDto with isSuccess)
     * goes to the caller and then to showMsisdnSuccssMsg. Any other response turns the
     * header-enrichment flag off and replays Continue. With the flag now false,
     * handleAllLoginCases takes the generatePin branch.
     */
    fun getUserByMsisdn(
        msisdn: String,
        iCallBackListener: ICallBackListener<RegisterDeviceResponseDto>
    ) {
        val configuration: ConfigurationResponseDto? = ConfigSharedPref.getConfiguration()
        val language = if (configuration != null) configuration.defaultLang else "en"
        val iCallBackListener1: ICallBackListener<RegisterDeviceResponseDto?> =
            object : ICallBackListener<RegisterDeviceResponseDto?> {
                override fun onSuccess(registerDeviceResponseDto: RegisterDeviceResponseDto?) {
                    if (registerDeviceResponseDto?.registerDeviceDto != null && registerDeviceResponseDto.isSuccess) {
                        iCallBackListener.onSuccess(registerDeviceResponseDto)
                        showMsisdnSuccssMsg(registerDeviceResponseDto)
                    } else {
                        LoaderDialog.dismissDialog()
                        // Clearing this flag is what sends the replayed Continue click to the PIN
                        // flow instead of looping back here.
                        ProfileSharedPref.setHeaderEnrichment(false)
                        binding.btnContinue.performClick()
                    }
                }

                override fun onFailure(errorDto: ErrorDto?) {
                    LoaderDialog.dismissDialog()
                    // The retry dialog needs an attached activity and serverCode 500 or 502. The
                    // caller's onFailure runs in every case, so the caller's own alert appears as
                    // well.
                    if (activity != null && errorDto != null && (errorDto.serverCode == 500 || errorDto.serverCode == 502)) {
                        val confirmOrCancelDialogListener: ConfirmOrCancelDialogListener =
                            object : ConfirmOrCancelDialogListener {
                                override fun onPositiveButtonPressed() {
                                    // A retry reuses the caller's original listener, so that
                                    // listener still receives the eventual result.
                                    getUserByMsisdn(msisdn, iCallBackListener)
                                }
                            }

                        AlertOP.showInternetAlert(
                            mContext,
                            confirmOrCancelDialogListener
                        )
                    }
                    iCallBackListener.onFailure(errorDto)
                }
            }
        GetUserByMsisdn(mContext).getUserByMsisdn(mContext, msisdn, language, iCallBackListener1)
    }

    /**
     * Registered by startNumberVerification and unregistered in onDestroy. It acts only on
     * SMS_RETRIEVED_ACTION and reads the status from EXTRA_STATUS. On SUCCESS it takes the message
     * text, reduces it to digits and hands it on; TIMEOUT is only logged, and any other status is
     * ignored.
     */
    private val smsVerificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val smsRetrieverStatus =
                    extras!!.get(SmsRetriever.EXTRA_STATUS) as Status
                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get SMS message contents
                        val message = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String?
                        Utils.errorLogDebug(
                            PinVerifyFragment.TAG,
                            "onReceive: message received"
                        )
                        // A SUCCESS status with no message text does nothing.
                        if (message != null) {
                            invokePINVerification(parseOneTimeCode(message))
                        }
                    }
                    CommonStatusCodes.TIMEOUT -> {
                        // Waiting for SMS timed out
                        Utils.errorLogDebug(PinVerifyFragment.TAG, "onReceive: TIMEOUT")
                    }
                }
            }
        }
    }

    /**
     * Shows the loader and starts the login flow. The loader is later dismissed by whichever
     * branch ends it: the generatePin callbacks, the getUserByMsisdn callbacks,
     * showMsisdnSuccssMsg or the empty-number alert. This listener's onSuccess can only be reached
     * through the getUserByMsisdn branch, because generatePin takes no listener.
     */
    private fun handleAllCases(msisdn: String) {
        LoaderDialog.showLoader(mContext)
        handleAllLoginCases(msisdn, object : ICallBackListener<RegisterDeviceResponseDto> {
            override fun onSuccess(registerDeviceResponseDto: RegisterDeviceResponseDto?) {
                val dto = SubscribeUserDto()
                dto.respData = registerDeviceResponseDto!!.registerDeviceDto
                dto.msg = registerDeviceResponseDto.msg
            }

            // The server message is shown first, then the loader is removed.
            override fun onFailure(errorDto: ErrorDto?) {
                AlertOP.showResponseAlertOK(
                    mContext, mContext.resources.getString(R.string.app_name),
                    errorDto!!.message
                )
                LoaderDialog.dismissDialog()
            }
        })
    }

    /**
     * Chooses between direct lookup and PIN. For example, with a stored profile msisdn of
     * "923001234567" and header enrichment on, typing "+923001234567" becomes "923001234567". That
     * matches, ignoring case, so getUserByMsisdn runs. With the flag off or a different number,
     * generatePin runs; an empty number shows the enter-your-number alert.
     */
    private fun handleAllLoginCases(
        msisdn: String,
        responseListener: ICallBackListener<RegisterDeviceResponseDto>
    ) {
        mobileNumber = msisdn
        mobileNumber = msisdn.replace("+", "")
        if (ProfileSharedPref.getSubscriptionModel() != null) {
            isExistingUser = (ProfileSharedPref.getSubscriptionModel() as SubscriptionDto).isExist
        }
        // Stays empty when no user details are stored, so a non-empty typed number can never match
        // it and the PIN branch is taken.
        var _msisdn: String? = ""
        if (ProfileSharedPref.getUserDetails() != null) {
            _msisdn = ProfileSharedPref.getUserDetails()?.msisdn ?: ""
        }

        //todo change this mobileNmber != null check
        if (mobileNumber != null && (mobileNumber?.isNotEmpty() == true) && ProfileSharedPref.isHeaderEnrichment()
            && mobileNumber.equals(_msisdn, true)
        ) {
            // responseListener is used only in this branch; the PIN branch reports through its own
            // callback.
            getUserByMsisdn(mobileNumber!!, responseListener)
        } else if (mobileNumber != null && (mobileNumber?.isNotEmpty() == true)) {
            // use generate pin api
            generatePin(mobileNumber!!)
        } else {
            LoaderDialog.dismissDialog()
            AlertOP.showResponseAlertOK(
                mContext, mContext.getString(R.string.app_name),
                mContext.resources
                    .getString(R.string.please_enter_your_mobile_number),
                null
            )
        }
    }

    /**
     * A valid number defers to showContinueBtn, which may hide the button; an invalid number
     * always shows it. So the button is hidden only for a valid number while the profile already
     * holds a verified number.
     */
    private fun handleUserInput(validComplete: Boolean, msisdn: String?) {
        if ((validComplete)) {
            showContinueBtn()
        } else {
            binding.btnContinue.visibility = View.VISIBLE
        }
    }

    private fun hideContinueBtn() {
        binding.btnContinue.visibility = View.GONE
    }

    /**
     * The SMS can arrive before the PIN call has succeeded and the fragment exists. The method
     * retries every 1000 ms until it does or the fragment is destroyed.
     */
    private fun invokePINVerification(otp: String) {
        if (pinVerifyFragment != null) {
            pinVerifyFragment?.fillPinPerformClick(otp)
        } else {
            // Each retry posts the same code to pinHandler again; onDestroy's
            // removeCallbacksAndMessages(null) is what ends the chain.
            pinHandler.postDelayed({
                invokePINVerification(otp)
            }, 1000)
        }
    }

    /**
     * Keeps every digit of the message in order and drops everything else. For example, "PIN 4821"
     * gives "4821", but any other digits in the text are joined onto the code.
     */
    private fun parseOneTimeCode(message: String): String {
        val regex = Regex("[^0-9]")
        return message.replace(regex, "")
    }

    /**
     * Hides Continue only when the profile reports the MSISDN verified and a non-empty stored
     * msisdn exists; in every other case the button is shown.
     */
    private fun showContinueBtn() {
        if (ProfileSharedPref.isMSISDNVerified() && !ProfileSharedPref.getUserDetails()?.msisdn.isNullOrEmpty()) {
            hideContinueBtn()
        } else {
            binding.btnContinue.visibility = View.VISIBLE
        }
    }

    /**
     * Completes a direct login. It does anything only while AlertOP reports the context resumed;
     * otherwise it just dismisses the loader. Inside that, it also needs the context to be a
     * FontConfigurationAppCompatActivity. A respCode of "07" additionally logs the sign-up events
     * to CleverTap, Firebase and the registration logger. setUserAsLoggedIn then receives the
     * registerDeviceDto, and the callback finishes the screen.
     */
    fun showMsisdnSuccssMsg(registerDeviceResponseDto: RegisterDeviceResponseDto) {
        if (AlertOP.isLifecycleOwnerResumed(mContext)) {
            if (mContext is FontConfigurationAppCompatActivity) {
                if (registerDeviceResponseDto.respCode == "07") {
                    CleverTapEventUtils.signedUpEvent(mContext)
                    FirebaseFunnelEventUtils.signedUpEvent(mContext)
                    logCompleteRegistration(mContext)
                }
                LoaderDialog.showLoader(mContext)
                (mContext as FontConfigurationAppCompatActivity).apply {
                    setUserAsLoggedIn(
                        registerDeviceResponseDto.registerDeviceDto,
                        object : ICallBackListener<SubscriptionResponseDto> {
                            override fun onSuccess(response: SubscriptionResponseDto?) {
                                // the older dashboard (setUpCast) stays out of the build

                                Utils.appToast(mContext, registerDeviceResponseDto.msg)
                                // The number is locked and the button state refreshed before the
                                // dashboard activity is launched with the rest of the stack
                                // cleared.
                                disableUserMsisdnEditText()
                                showContinueBtn()
                                LoaderDialog.dismissDialog()
                                ActivityUtil.launchActivityAndClearAll(
                                    mContext,
                                    DashboardActivity::class.java
                                )
                            }

                            // A failure to mark the user logged in only removes the loader; no
                            // message is shown.
                            override fun onFailure(errorDto: ErrorDto?) {
                                LoaderDialog.dismissDialog()
                            }
                        })
                }
            }
        } else {
            LoaderDialog.dismissDialog()
        }
    }

    /**
     * Called from onViewCreated, so a retriever is started and the receiver registered each time
     * the view is created.
     */
    private fun startNumberVerification() {
        // Get an instance of SmsRetrieverClient, used to start listening for a matching
        // SMS message.
        val client = SmsRetriever.getClient(mContext)

        // Starts SmsRetriever, which waits for ONE matching SMS message until timeout.
        // The matching SMS message will be sent via a Broadcast Intent with
        // action SmsRetriever#SMS_RETRIEVED_ACTION.
        val task = client.startSmsRetriever()

        // Listen for success/failure of the start Task.
        task.addOnSuccessListener { }
        // A failure to start is only printed; the receiver is still registered below, but no
        // retriever broadcast will follow.
        task.addOnFailureListener { e: Exception -> e.printStackTrace() }

        val intentFilter =
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // The receiver is registered on mContext, which is the host activity, and stays registered
        // until onDestroy removes it.
        mContext.registerReceiver(smsVerificationReceiver, intentFilter)
    }

    /**
     * Loads operators for the social-link flow. It returns at once if the adapter already has
     * items, so a later resume does not reload or duplicate the list. A success with respCode "00"
     * appends the operators and preselects the first one. An unsuccessful response always offers a
     * retry; a failure offers one only for serverCode 500 or 502.
     */
    fun getBillingOperators() {
        if (::operatorsListAdapter.isInitialized) {
            if (operatorsListAdapter.itemCount != 0) {
                return
            }
        }
        LoaderDialog.showLoader(mContext)

        val callback: ICallBackListener<GetAllOperatorsResponseDto> =
            object : ICallBackListener<GetAllOperatorsResponseDto> {
                override fun onSuccess(getAllOperatorsResponseDto: GetAllOperatorsResponseDto?) {
                    LoaderDialog.dismissDialog()
                    if (getAllOperatorsResponseDto?.isSuccess!! && getAllOperatorsResponseDto.respCode == "00") {
                        val dataList: List<Operators> = getAllOperatorsResponseDto.respData
                        operatorsListAdapter.addItems(dataList)
                        // Preselecting the first operator lets Continue work without a tap on the
                        // list.
                        selectedOperator = dataList[0]
                    } else {
                        AlertOP.showInternetAlert(mContext,
                            object : ConfirmOrCancelDialogListener {
                                override fun onPositiveButtonPressed() {
                                    getBillingOperators()
                                }
                            })
                    }
                }

                override fun onFailure(errorDto: ErrorDto?) {
                    LoaderDialog.dismissDialog()
                    if (errorDto != null && (errorDto.serverCode == 500 || errorDto.serverCode == 502)) {
                        AlertOP.showInternetAlert(mContext,
                            object : ConfirmOrCancelDialogListener {
                                override fun onPositiveButtonPressed() {
                                    getBillingOperators()
                                }
                            })
                    }
                }
            }
        GetBillingOperators(mContext).getBillingOperators(20, 0, "en", callback)
    }

    /**
     * Index 0 sets fromDeepLink and index 1 sets fromSocialLink, so a non-null list must hold at
     * least two items. A null item leaves its flag unchanged, and a non-null item must be a
     * Boolean or the cast throws. initViews and onResume read fromSocialLink, so the flag must be
     * set before they run.
     */
    override fun getExtras(list: ArrayList<Any>?) {
        if (list != null) {
            list[0]?.let {
                fromDeepLink = it as Boolean
            }
        }
        if (list != null) {
            list[1]?.let {
                fromSocialLink = it as Boolean
            }
        }
    }

    /**
     * Loads operators for the normal flow through GetAllOperatorsApi. It uses the same early
     * return, "00" check, first-item preselection and retry rules as getBillingOperators.
     */
    fun getOperators() {
        if (::operatorsListAdapter.isInitialized) {
            if (operatorsListAdapter.itemCount != 0) {
                return
            }
        }
        LoaderDialog.showLoader(mContext)

        val callback: ICallBackListener<GetAllOperatorsResponseDto> =
            object : ICallBackListener<GetAllOperatorsResponseDto> {
                override fun onSuccess(getAllOperatorsResponseDto: GetAllOperatorsResponseDto?) {
                    LoaderDialog.dismissDialog()
                    if (getAllOperatorsResponseDto?.isSuccess!! && getAllOperatorsResponseDto.respCode == "00") {
                        val dataList: List<Operators> = getAllOperatorsResponseDto.respData
                        operatorsListAdapter.addItems(dataList)
                        selectedOperator = dataList[0]
                    } else {
                        AlertOP.showInternetAlert(mContext,
                            object : ConfirmOrCancelDialogListener {
                                override fun onPositiveButtonPressed() {
                                    getOperators()
                                }
                            })
                    }
                }

                override fun onFailure(errorDto: ErrorDto?) {
                    LoaderDialog.dismissDialog()
                    if (errorDto != null && (errorDto.serverCode == 500 || errorDto.serverCode == 502)) {
                        AlertOP.showInternetAlert(mContext,
                            object : ConfirmOrCancelDialogListener {
                                override fun onPositiveButtonPressed() {
                                    getOperators()
                                }
                            })
                    }
                }
            }
        GetAllOperatorsApi(mContext).getAllOperators(20, 0, "en", callback)
    }

    /**
     * Sets up the operator list as a horizontal row with nested scrolling off. It seeds the number
     * field's default region from the stored "iso" value and focuses the field. It then prefills a
     * stored number: with header enrichment the number stays editable; when the number is verified
     * outside the social-link flow it is locked.
     */
    fun initViews() {

        operatorsListAdapter = OperatorsListAdapter(mContext)
        binding.rvOperators.itemAnimator = DefaultItemAnimator()
        binding.rvOperators.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)

        binding.rvOperators.addItemDecoration(SpacesItemDecoration(0))
        binding.rvOperators.adapter = operatorsListAdapter
        ViewCompat.setNestedScrollingEnabled(binding.rvOperators, false)

        binding.etUserMsisdn.setEmptyDefault(SharedPref.INSTANCE.get("iso", null))

        binding.etUserMsisdn.requestFocus()

        if (ProfileSharedPref.getUserDetails() != null) {
            val msisdn: String? = ProfileSharedPref.getUserDetails()!!.msisdn
            if (ProfileSharedPref.isHeaderEnrichment()) {
                if (msisdn != null || !TextUtils.isEmpty(msisdn)) {
                    binding.etUserMsisdn.number = msisdn
                    ProfileSharedPref.getSubscriptionModel()?.isExist

                    showContinueBtn()
                }
            } else if (ProfileSharedPref.isMSISDNVerified() && !fromSocialLink) {
                if (msisdn != null && !TextUtils.isEmpty(msisdn)) {
                    binding.etUserMsisdn.number = msisdn

                    disableUserMsisdnEditText()
                    showContinueBtn()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_mobile_login,
            container,
            false
        )
        return binding.root
    }

    /**
     * Pending PIN retries are removed before unregistering. The try block absorbs the exception
     * Android throws when the receiver was never registered, for example when the view was never
     * created.
     */
    override fun onDestroy() {
        pinHandler.removeCallbacksAndMessages(null)
        try {
            mContext.unregisterReceiver(smsVerificationReceiver)
        } catch (e: Exception) {
            // no-op
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The operator source follows fromSocialLink; the early return in both loaders makes repeat
     * resumes cheap once the list is filled.
     */
    override fun onResume() {
        super.onResume()
        if (fromSocialLink) {
            getBillingOperators()
        } else {
            getOperators()
        }
    }

    /**
     * Order matters here: mContext must be set first, initViews creates the adapter that
     * applyListeners uses, and the SMS retriever starts last. With no activity, mContext stays
     * unset and initViews throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            mContext = it
            FirebaseFunnelEventUtils.screenViewEvent(it, "Mobile Login")
            CleverTapEventUtils.screenViewEvent(mContext, "Mobile Login")
        }
        initViews()
        applyListeners()
        if (ProfileSharedPref.isHeaderEnrichment()) {
            ProfileSharedPref.getUserDetails()
        }
        ProfileSharedPref.getSubscriptionModel()?.isExist
        if (ProfileSharedPref.isMSISDNVerified() && !ProfileSharedPref.isSubscribed()) {
            ProfileSharedPref.getUserDetails()
        }
        startNumberVerification()
    }

    /**
     * Replaces "+92" with "0", then requires that no non-digit character remains and that the
     * field's own isValid is true. For example, "+923001234567" becomes "03001234567", which has
     * only digits, so the result equals isValid. A number that keeps a '+' or a space in any other
     * form fails the digit test.
     */
    fun validateMsisdn(): Boolean {
        // Pattern for non-numeric characters
        val pattern = Pattern.compile("[^0-9]")

        // Retrieving the numeric value
        // from the edittext
        val num = binding.etUserMsisdn.number?.replace("+92", "0")
        val m: Matcher = pattern.matcher(num)
        var numericBool = false
        numericBool = if (!m.find()) {
            if (binding.etUserMsisdn.isValid) true else false
        } else {
            false
        }

        return numericBool
    }
}
