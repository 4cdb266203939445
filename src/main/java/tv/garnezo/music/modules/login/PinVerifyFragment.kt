/*
 * Runs a four-digit PIN entry screen that checks a mobile number passed in the "pinVerifyDto"
 * argument. onViewCreated copies the arguments into fields. initGui wires the four EditTexts and
 * starts a 60-second resend countdown, and initListners hooks up the verify and resend taps. While
 * digits are typed, the fragment itself, acting as TextWatcher and key listener, moves focus
 * between fields and enables verify only when all four hold text. A verify tap builds pinCode and
 * calls RegisterMsisdnViaPinApi or VerifyPinApi, and success either reports back through
 * iCallBackListener or logs the user in and opens DashboardActivity.
 */
package tv.garnezo.music.modules.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import tv.garnezo.music.FontConfigurationAppCompatActivity
import tv.garnezo.music.R
import tv.garnezo.music.databinding.FragmentPinVerifyBinding
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.GeneratePinDto
import tv.garnezo.music.models.PinVerifyFragmentDto
import tv.garnezo.music.models.RegisterDeviceResponseDto
import tv.garnezo.music.models.SubscribeUserDto
import tv.garnezo.music.models.SubscriptionResponseDto
import com.dornenix.presentation_dashboard.activity.DashboardActivity
import tv.garnezo.music.modules.baseclasses.fragment.BaseFragment
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.OnSingleClickListener
import tv.garnezo.music.utils.Utils
import tv.garnezo.music.utils.analytics.CleverTapEventUtils
import tv.garnezo.music.utils.analytics.FirebaseFunnelEventUtils
import tv.garnezo.music.utils.analytics.logCompleteRegistration
import tv.garnezo.music.utils.deviceidentity.DeviceIdentity
import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener
import tv.garnezo.music.utils.views.dialog.GeneralDialogListener
import tv.garnezo.music.webservices.apis.UpdateLastLoginApi
import tv.garnezo.music.webservices.apis.login.RegisterMsisdnViaPinApi
import tv.garnezo.music.webservices.apis.verificationcode.ResendPinApi
import tv.garnezo.music.webservices.apis.verificationcode.VerifyPinApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

/**
 * The fragment is its own OnKeyListener and TextWatcher, so one instance is registered on all four
 * pin fields and is added and removed as one set by setupEditTextFields, tearDownEditTextFields
 * and resetAllPasswordEditTextFields.
 */
class PinVerifyFragment : BaseFragment(),View.OnKeyListener, TextWatcher {

    /**
     * The four field references and btnVerify stay null until initGui copies them from the
     * binding; every method that dereferences them with !! depends on initGui having run first.
     */
    private var etExistingPinFour: EditText? = null
    private var etExistingPinThree: EditText? = null
    private var etExistingPinTwo: EditText? = null
    private var etExistingPinOne: EditText? = null
    private var btnVerify: Button? = null
    /**
     * Assigned in onViewCreated from the host activity; being lateinit, any use before that point
     * throws.
     */
    private lateinit var mContext: Context
    private var extras: PinVerifyFragmentDto? = null

    /**
     * Shown with a "+" prefix in initGui and sent unchanged to every PIN API call.
     */
    private var mobileNumber: String? = ""
    /**
     * Rebuilt by checkIfExistingPinFieldsEmpty, so verify and register calls read whatever the
     * last validation produced; a retry after the fields are cleared still sends this stored
     * value.
     */
    private var pinCode: String = ""
    /**
     * Stays -1 unless the arguments supply an operator id; passed straight to verifyPin.
     */
    private var operatorId = -1
    private var isExistingUser = false
    private var otpClientTitle: String? = null

    /**
     * Set through setCallback and used only on the fromUfone success path, where it receives true.
     */
    private var iCallBackListener: ICallBackListener<Any>? = null

    /**
     * These argument flags pick the flow: fromSocialLink sends a verify tap to
     * registerMsisdnViaPin, fromUfone ends a successful verify by notifying the caller and
     * removing the fragment, and fromDeepLink or fromSocialLink shows an account-linked alert
     * before the dashboard opens.
     */
    private var fromUfone: Boolean = false
    private var fromDeepLink: Boolean = false
    private var fromSocialLink: Boolean = false
    /**
     * Held so onDestroyView can cancel it; each resendPinCountdown call replaces it with a fresh
     * timer.
     */
    private var countdownTimer: CountDownTimer? = null
    private lateinit var binding: FragmentPinVerifyBinding
    companion object{
        val TAG = "PinVerifyFragment"

    }

    /**
     * Returns true only when all four fields hold text after trimming. Each empty field gets an
     * error and focus, and each filled field has its error cleared, so focus ends on the last
     * empty field. Example: "1", "", "3", "4" gives false, an error on the second field and
     * pinCode "134".
     */
    private fun checkIfExistingPinFieldsEmpty(): Boolean {

        var result = true
        val pinOne = etExistingPinOne!!.text.toString().trim()
        val pinTwo = etExistingPinTwo!!.text.toString().trim()
        val pinThree = etExistingPinThree!!.text.toString().trim()
        val pinFour = etExistingPinFour!!.text.toString().trim()

        if (pinOne.isEmpty()) {
            setErrorOnEditTextField(etExistingPinOne, resources.getString(R.string.pep2992))
            result = false
        } else if (pinOne.isNotEmpty()) {
            setErrorOnEditTextField(etExistingPinOne, null)
        }

        if (pinTwo.isEmpty()) {
            setErrorOnEditTextField(etExistingPinTwo, resources.getString(R.string.pep2992))
            result = false
        } else if (pinTwo.isNotEmpty()) {
            setErrorOnEditTextField(etExistingPinTwo, null)
        }

        if (pinThree.isEmpty()) {
            setErrorOnEditTextField(etExistingPinThree, resources.getString(R.string.pep2992))
            result = false
        } else if (pinThree.isNotEmpty()) {
            setErrorOnEditTextField(etExistingPinThree, null)
        }

        if (pinFour.isEmpty()) {
            setErrorOnEditTextField(etExistingPinFour, resources.getString(R.string.pep2992))
            result = false
        } else if (pinFour.isNotEmpty()) {
            setErrorOnEditTextField(etExistingPinFour, null)
        }

        // pinCode is rebuilt even when the result is false, so it can be shorter than four digits.
        pinCode = TextUtils.concat(pinOne, pinTwo, pinThree, pinFour).toString()

        return result
    }

    /**
     * Greys the button to half opacity and blocks taps; enableVerifyBtn reverses all three
     * settings.
     */
    private fun disableVerifyBtn() {
        btnVerify!!.isEnabled = false
        btnVerify!!.isClickable = false
        btnVerify!!.alpha = 0.5f
    }

    private fun enableVerifyBtn() {
        btnVerify!!.isEnabled = true
        btnVerify!!.isClickable = true
        btnVerify!!.alpha = 1f
    }

    /**
     * Does nothing except close the wait dialog when the host is not resumed, and only proceeds
     * when the host is a FontConfigurationAppCompatActivity, which performs the login through
     * setUserAsLoggedIn with the server's registration data.
     */
    internal fun getUserSubscriptionStatusForMobile(subscribeUserDto: SubscribeUserDto) {
        if (!AlertOP.isLifecycleOwnerResumed(mContext)) {
            dismissWaitDialog()
            return
        }

        if (mContext is FontConfigurationAppCompatActivity) {
            showWaitDialog()
            (mContext as FontConfigurationAppCompatActivity)
                .setUserAsLoggedIn(
                    subscribeUserDto.respData,
                    object : ICallBackListener<SubscriptionResponseDto> {
                        // A null error only closes the dialog; server codes 500 and 502 offer a
                        // retry that reruns this method with the same subscribeUserDto, and any
                        // other code ends silently.
                        override fun onFailure(dto: ErrorDto?) {
                            dismissWaitDialog()
                            if (dto == null) {
                                return
                            }
                            if (dto.serverCode == 500 || dto.serverCode == 502) {
                                AlertOP.showInternetAlert(
                                    mContext,
                                    object : ConfirmOrCancelDialogListener {
                                        override fun onPositiveButtonPressed() {
                                            getUserSubscriptionStatusForMobile(subscribeUserDto)
                                        }
                                    })
                            }
                        }

                        // Records the sign-up with the analytics helpers, toasts the server
                        // message, then builds a dashboard intent with CLEAR_TASK and NEW_TASK so
                        // the login screens are dropped from the back stack.
                        override fun onSuccess(dto: SubscriptionResponseDto?) {
                            dismissWaitDialog()
                            CleverTapEventUtils.signedUpEvent(mContext)
                            FirebaseFunnelEventUtils.signedUpEvent(mContext)
                            logCompleteRegistration(mContext)
                            Utils.appToast(mContext, subscribeUserDto.msg)
                            FirebaseFunnelEventUtils.setFirebaseUser(mContext)
                            val intent = Intent(activity, DashboardActivity::class.java)
                            intent.addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    or Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                            // In either link flow the dashboard opens only after the alert's
                            // positive button, always with fromDeepLink set to true in the extras;
                            // the negative button leaves the user on this screen.
                            if (fromDeepLink || fromSocialLink) {
                                AlertOP.showResponseAlertOK(
                                    mContext,
                                    mContext.resources.getString(R.string.app_name),
                                    "Account Linked Successfully",
                                    object : GeneralDialogListener{
                                        override fun onPositiveButtonPressed() {
                                            val bundle = Bundle()
                                            bundle.putBoolean("fromDeepLink", true)
                                            intent.putExtras(bundle)
                                            startActivity(intent)
                                        }

                                        override fun onNegativeButtonPressed() {
                                        }
                                    }
                                )
                            } else startActivity(intent)
                        }
                    })
        }
    }

   /**
    * Must run after onCreateView has inflated binding; the fields are assigned before
    * setupEditTextFields because that method dereferences them.
    */
   private fun initGui() {
        binding.tvMobileNo.text = "+$mobileNumber"
        etExistingPinOne = binding.etExistingPinOne
        etExistingPinTwo = binding.etExistingPinTwo
        etExistingPinThree =binding.etExistingPinThree
        etExistingPinFour = binding.etExistingPinFour
        btnVerify = binding.btnVerify

        setupEditTextFields()
        resendPinCountdown()
    }

   /**
    * A verify tap validates first so pinCode is fresh before either API call runs.
    */
   private fun initListners() {
        binding.btnVerify.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (validatePin()) {
                    if(fromSocialLink ){
                        registerMsisdnViaPin()
                    }else verifyPinApiCall()
                }
            }
        })

        // A resend tap requests a new PIN and restarts the 60-second countdown at the same time.
        binding.tvCountdown.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                resendPinCodeApiCall()
                resendPinCountdown()
            }
        })
        // The resend label stays inert until the first countdown finishes and makes it clickable.
        binding.tvCountdown.isClickable = false



    }

    /**
     * Links the mobile number to the current profile, sending the configured default language (or
     * "" when no configuration is saved) and the saved userId (or "" when no profile is stored).
     */
    internal fun registerMsisdnViaPin() {
        showWaitDialog()

        val configuration = ConfigSharedPref.getConfiguration()
        val languageCode: String = configuration?.defaultLang ?: ""
        var userId = ""
        val userDetails =
            ProfileSharedPref.getUserDetails()
        if (userDetails != null) {
            userId = userDetails.userId ?: ""
        }

        val api = RegisterMsisdnViaPinApi(mContext)
        api.registerMsisdnViaPin(languageCode, mobileNumber,
                pinCode, userId, object : ICallBackListener<RegisterDeviceResponseDto> {

            // Any failure clears all four fields so the user types again; on 500 or 502 the retry
            // alert reruns this call, which still sends the earlier pinCode.
            override fun onFailure(error: ErrorDto?) {
                dismissWaitDialog()
                resetAllPasswordEditTextFields()
                if (error!!.serverCode == 500 || error.serverCode == 502) {
                    AlertOP.showInternetAlert(mContext, object : ConfirmOrCancelDialogListener {
                        override fun onPositiveButtonPressed() {
                            registerMsisdnViaPin()
                        }
                    })
                }
            }

            // On success the wait dialog stays up and getUserSubscriptionStatusForMobile takes
            // over the login; when the server reports no success, its message is shown instead.
            override fun onSuccess(dto: RegisterDeviceResponseDto?) {
                if (view == null) {
                    return
                }
                if (dto!!.isSuccess) {
                    if (mContext is FontConfigurationAppCompatActivity) {
                        val subscribeUserDto =
                            SubscribeUserDto()
                        subscribeUserDto.respData = dto.registerDeviceDto
                        subscribeUserDto.msg = dto.msg
                        getUserSubscriptionStatusForMobile(subscribeUserDto)
                    }
                } else {
                    dismissWaitDialog()
                    AlertOP.showResponseAlertOK(mContext, resources.getString(R.string.app_name), dto.msg)

                }
            }
        })
    }

    /**
     * Asks the server to send a new PIN without a wait dialog; both callbacks do nothing once the
     * fragment has lost its activity or view.
     */
    internal fun resendPinCodeApiCall() {
        val configuration = ConfigSharedPref.getConfiguration()
        val languageCode: String = configuration?.defaultLang ?: ""
        val api = ResendPinApi(mContext)
        api.resendPin(languageCode, mobileNumber, object : ICallBackListener<GeneratePinDto> {
            override fun onFailure(error: ErrorDto?) {
                if (activity == null || view == null) {
                    return
                }
                if (error!!.serverCode == 500 || error.serverCode == 502) {
                    AlertOP.showInternetAlert(mContext, object : ConfirmOrCancelDialogListener {
                        override fun onPositiveButtonPressed() {
                            resendPinCodeApiCall()
                        }
                    })
                }
            }

            override fun onSuccess(dto: GeneratePinDto?) {
                if (activity == null || view == null) {
                    return
                }
                AlertOP.showResponseAlertOK(mContext, resources.getString(R.string.app_name), dto!!.msg)
            }
        })
    }

    /**
     * Counts down 60000 ms in 1000 ms ticks, shown as whole seconds padded to two digits. Example:
     * millisUntilFinished 9500 gives 9500 / 1000 = 9, displayed "09"; 45000 gives "45". On finish
     * the label becomes an underlined "Resend Pin" and turns clickable.
     */
    private fun resendPinCountdown() {
        binding.tvCountdown.isClickable = false
        binding.tvResendIn.visibility = View.VISIBLE

        val timer = object : CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                val sec = millisUntilFinished / 1000
                if (sec >= 10) {
                    binding.tvCountdown.text = "$sec"
                } else {
                    binding.tvCountdown.text = "0$sec"
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                binding.tvCountdown.isClickable = true
                binding.tvResendIn.visibility = View.GONE
                binding.tvCountdown.text = Html.fromHtml("<u>Resend Pin</u>")
            }
        }

        timer.start()
        countdownTimer = timer
    }

    /**
     * A non-null message sets the error and moves focus to that field; null clears the error
     * without moving focus.
     */
    private fun setErrorOnEditTextField(editText: EditText?, errorMsg: String?) {
        if (errorMsg != null) {
            editText!!.error = errorMsg
            editText.requestFocus()
        } else {
            editText!!.error = null
        }
    }

    /**
     * Registers this fragment as watcher and key listener on each field and puts the initial focus
     * on the first one.
     */
    private fun setupEditTextFields() {
        etExistingPinOne!!.addTextChangedListener(this)
        etExistingPinOne!!.setOnKeyListener(this)
        etExistingPinOne!!.requestFocus()

        etExistingPinTwo!!.addTextChangedListener(this)
        etExistingPinTwo!!.setOnKeyListener(this)

        etExistingPinThree!!.addTextChangedListener(this)
        etExistingPinThree!!.setOnKeyListener(this)

        etExistingPinFour!!.addTextChangedListener(this)
        etExistingPinFour!!.setOnKeyListener(this)
        // Submit the pin when the keyboard's done/enter action fires on the last field
        etExistingPinFour!!.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                // Routes the keyboard action through the button so the same validation runs;
                // returning false leaves the default editor handling in place.
                btnVerify!!.performClick()
            }
            false
        }
    }

    /**
     * Mirrors setupEditTextFields; called from onDestroyView so no listener still references this
     * fragment after the view is gone.
     */
    private fun tearDownEditTextFields() {
        etExistingPinOne!!.removeTextChangedListener(this)
        etExistingPinOne!!.setOnKeyListener(null)

        etExistingPinTwo!!.removeTextChangedListener(this)
        etExistingPinTwo!!.setOnKeyListener(null)

        etExistingPinThree!!.removeTextChangedListener(this)
        etExistingPinThree!!.setOnKeyListener(null)

        etExistingPinFour!!.removeTextChangedListener(this)
        etExistingPinFour!!.setOnKeyListener(null)
        etExistingPinFour!!.setOnEditorActionListener(null)
    }

    /**
     * Typed input always goes through traversal with inDeleteState false; only onKey passes true.
     */
    override fun afterTextChanged(editable: Editable) {
        traverseEditables(editable, false)
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

    /**
     * Finds the edited field by comparing Editable references. A filled field moves focus forward,
     * and an empty second, third or fourth field moves focus back one place and disables verify.
     * The first field in delete state keeps focus while it still has text, and the fourth never
     * moves forward. Example: typing "7" into field three moves focus to field four, then the
     * final check enables verify only if the other three fields are also filled.
     */
    private fun traverseEditables(editable: Editable?, inDeleteState: Boolean) {
        if (editable === etExistingPinOne!!.editableText) {
            if (etExistingPinOne!!.text.toString().isNotEmpty() && !inDeleteState) {
                etExistingPinTwo!!.requestFocus()
            } else if (etExistingPinOne!!.text.toString().isEmpty()) {
                disableVerifyBtn()
                return
            }
        } else if (editable === etExistingPinTwo!!.editableText) {
            if (etExistingPinTwo!!.text.toString().isNotEmpty()) {
                etExistingPinThree!!.requestFocus()
            } else if (etExistingPinTwo!!.text.toString().isEmpty()) {
                etExistingPinOne!!.requestFocus()
                disableVerifyBtn()
                return
            }
        } else if (editable === etExistingPinThree!!.editableText) {
            if (etExistingPinThree!!.text.toString().isNotEmpty()) {
                etExistingPinFour!!.requestFocus()
            } else if (etExistingPinThree!!.text.toString().isEmpty()) {
                etExistingPinTwo!!.requestFocus()
                disableVerifyBtn()
                return
            }
        } else if (editable === etExistingPinFour!!.editableText) {
            if (etExistingPinFour!!.text.toString().isEmpty()) {
                etExistingPinThree!!.requestFocus()
                disableVerifyBtn()
                return
            }
        }


        // The trim predicate drops spaces and control characters, so a field holding only those
        // counts as empty.
        val pinOne = etExistingPinOne!!.text.toString().trim { it <= ' ' }.isEmpty()
        val pinTwo = etExistingPinTwo!!.text.toString().trim { it <= ' ' }.isEmpty()
        val pinThree = etExistingPinThree!!.text.toString().trim { it <= ' ' }.isEmpty()
        val pinFour = etExistingPinFour!!.text.toString().trim { it <= ' ' }.isEmpty()


        if (pinOne || pinTwo || pinThree || pinFour) {
            disableVerifyBtn()

        } else {
            enableVerifyBtn()

        }
    }

    override fun onTextChanged(
        charSequence: CharSequence,
        i: Int,
        i2: Int,
        i3: Int,
    ) {
    }

    /**
     * Verifies the PIN for this device, sending the configured language, the device id from
     * DeviceIdentity and a fixed type of 0.
     */
    internal fun verifyPinApiCall() {
        showWaitDialog()

        val configuration = ConfigSharedPref.getConfiguration()
        val languageCode: String = configuration?.defaultLang ?: ""
        val uniqueDeviceId = DeviceIdentity.getDeviceID(mContext)
        val type = 0

        val api = VerifyPinApi(mContext)
        api.verifyPin(
                languageCode,
                mobileNumber,
                uniqueDeviceId,
                pinCode,
                operatorId,
                type,
                otpClientTitle,
                object : ICallBackListener<RegisterDeviceResponseDto> {
                    // Clears all four fields on any failure; on 500 or 502 the retry alert reruns
                    // this call with the stored pinCode.
                    override fun onFailure(error: ErrorDto?) {
                        if (view == null) {
                            return
                        }
                        dismissWaitDialog()
                        resetAllPasswordEditTextFields()
                        if (error!!.serverCode == 500 || error.serverCode == 502) {
                            AlertOP.showInternetAlert(
                                mContext,
                                object : ConfirmOrCancelDialogListener {
                                    override fun onPositiveButtonPressed() {
                                        verifyPinApiCall()
                                    }
                                })
                        }
                    }

                    override fun onSuccess(dto: RegisterDeviceResponseDto?) {
                        if (view == null) {
                            return
                        }
                        if (dto!!.isSuccess) {
                            if (mContext is FontConfigurationAppCompatActivity) {
                                // This path only reports success to the caller and removes this
                                // fragment through FragmentUtil; no login or dashboard step
                                // follows.
                                if (fromUfone) {
                                    if (iCallBackListener != null) {
                                        iCallBackListener!!.onSuccess(true)
                                    }
                                    dismissWaitDialog()
                                    FragmentUtil(mContext as AppCompatActivity)
                                        .removeCurrentFragment()
                                } else {
                                    // The normal path records the last login, marks a first-time
                                    // user, then continues the login exactly as
                                    // registerMsisdnViaPin does.
                                    UpdateLastLoginApi.updateLastLogin(
                                        dto.registerDeviceDto.userId
                                    )
                                    ProfileSharedPref.saveFirstTimeUser(true)
                                    val subscribeUserDto = SubscribeUserDto()
                                    subscribeUserDto.respData = dto.registerDeviceDto
                                    subscribeUserDto.msg = dto.msg
                                    getUserSubscriptionStatusForMobile(subscribeUserDto)
                                }
                            }
                        } else {
                            dismissWaitDialog()
                            AlertOP.showResponseAlertOK(mContext, resources.getString(R.string.app_name), dto.msg)

                        }
                    }
                })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_pin_verify,
            container,
            false
        )
        return binding.root
    }

    /**
     * Cancelling the timer stops ticks from writing to the binding of a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countdownTimer?.cancel()
        tearDownEditTextFields()
    }

    /**
     * On a backspace key down, runs traversal in delete state with this field's watcher removed
     * for the duration of that call. Returning false lets the field still process the key normally
     * afterwards.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Handle Backspace key, avoiding wrong traversal of EditText objects
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            if (v is EditText) {
                val editText = v
                val editable = editText.text
                editText.removeTextChangedListener(this)
                traverseEditables(editable, true)
                editText.addTextChangedListener(this)
            }
        }
        return false
    }

    /**
     * Missing arguments leave the defaults in place: empty mobileNumber, operatorId -1 and every
     * flow flag false. initGui must run before initListners, since both use the binding and the
     * fields set up here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { mContext = it }
        FirebaseFunnelEventUtils.screenViewEvent(mContext, "Pin Verify")
        CleverTapEventUtils.screenViewEvent(mContext, "Pin Verify")
        val bundle = arguments
        if (bundle != null) {
            val extras = bundle.getParcelable<PinVerifyFragmentDto>("pinVerifyDto")
            if (extras != null) {
                this.extras = extras
                mobileNumber = extras.mobileNumber
                operatorId = extras.operatorId
                isExistingUser = extras.isExistingUser
                fromUfone = extras.fromUfone
                otpClientTitle = extras.otpClientTitle
                fromDeepLink = extras.fromDeepLink
                fromSocialLink = extras.fromSocialLink
            }
        }
        initGui()
        initListners()
    }

    /**
     * Posts the work to a Handler on the calling thread's looper, so it runs after the current
     * message and is skipped if initGui has not yet assigned the fields. Only the first four
     * characters of code are read, so code needs at least four. Each setText triggers the watcher,
     * which enables verify before performClick runs.
     */
    fun fillPinPerformClick(code: String) {
        // Fills the four pin fields from the code and submits it
        Handler().post {
            if (etExistingPinOne != null) {
                etExistingPinOne!!.setText(code[0].toString())
                etExistingPinTwo!!.setText(code[1].toString())
                etExistingPinThree!!.setText(code[2].toString())
                etExistingPinFour!!.setText(code[3].toString())
                btnVerify!!.performClick()
            }
        }
    }

    /**
     * Watchers are detached while clearing so traversal does not run on each empty field;
     * afterwards verify is disabled and focus returns to the first field. Called after every
     * failed verify or register call.
     */
    fun resetAllPasswordEditTextFields() {
        etExistingPinOne!!.removeTextChangedListener(this)
        etExistingPinTwo!!.removeTextChangedListener(this)
        etExistingPinThree!!.removeTextChangedListener(this)
        etExistingPinFour!!.removeTextChangedListener(this)

        etExistingPinOne!!.setText("")
        etExistingPinTwo!!.setText("")
        etExistingPinThree!!.setText("")
        etExistingPinFour!!.setText("")

        etExistingPinOne!!.addTextChangedListener(this)
        etExistingPinTwo!!.addTextChangedListener(this)
        etExistingPinThree!!.addTextChangedListener(this)
        etExistingPinFour!!.addTextChangedListener(this)

        disableVerifyBtn()
        etExistingPinOne!!.requestFocus()
    }

    /**
     * Leaves the BaseFragment hook empty; this fragment reads its input from arguments in
     * onViewCreated.
     */
    override fun getExtras(extras: ArrayList<Any>?) {

    }

    /**
     * Needed before a fromUfone verify succeeds; with null, success still removes the fragment but
     * notifies no one.
     */
    fun setCallback(iCallBackListener: ICallBackListener<Any>?) {
        this.iCallBackListener = iCallBackListener
    }

    /**
     * Besides the result, this call sets or clears field errors and rebuilds pinCode as a side
     * effect.
     */
    fun validatePin():Boolean{
      return checkIfExistingPinFieldsEmpty()
    }

}
