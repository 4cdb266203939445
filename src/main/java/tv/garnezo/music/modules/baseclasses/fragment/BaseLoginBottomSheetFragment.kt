/*
 * Drives a bottom-sheet login by mobile number, with handleAllLoginCases picking the route. A
 * header-enriched number equal to the stored msisdn goes to GetUserByMsisdn, whose result reaches
 * the caller's listener. Any other number, or one that lookup rejects, goes to GeneratePinApi and
 * opens the PIN dialog. onCreate must run before these calls, since it builds both dialogs and the
 * four PIN fields that validatePin and resetAllPasswordEditTextFields read. A 500 or 502 from
 * either request shows an internet alert whose positive button repeats that same request.
 */
package tv.garnezo.music.modules.baseclasses.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tv.garnezo.music.R
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.GeneratePinDto
import tv.garnezo.music.models.RegisterDeviceResponseDto
import tv.garnezo.music.models.SubscriptionDto
import tv.garnezo.music.models.paymentModels.Packages
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.WaitDialog
import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener
import tv.garnezo.music.webservices.apis.identity.GetUserByMsisdn
import tv.garnezo.music.webservices.apis.verificationcode.GeneratePinApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

/**
 * Bottom-sheet counterpart of the mobile login screen: a header-enriched number that matches the
 * stored one is looked up directly, any other number gets a PIN by SMS that is typed into
 * pinCodeVerificationDialog (the PIN layout); server replies are shown in respDialog. The sheet
 * built on this class sets the listeners of tvResendCode, btnVerify and btn_OK and verifies the
 * PIN itself.
 */
abstract class BaseLoginBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * This is set in onAttach and cleared in onDetach, and the request calls use it, so they
     * expect the fragment to be attached.
     */
    var mContext: Context? = null
    var waitDialog: WaitDialog? = null
    var mobileNumber: String? = ""
    var isExistingUser = false
    var mSelectedPackage: Packages? = null
    /**
     * Holds the concatenated PIN from the last validatePin call, kept even when that call returned
     * false.
     */
    var pinCode = ""
    var pinCodeVerificationDialog: Dialog? = null
    var respDialog: Dialog? = null
    var tvResendCode: TextView? = null
    var btnVerify: Button? = null
    var btn_OK: Button? = null
    private var tvRespMessage: TextView? = null
    /**
     * This stays empty until onCreate runs, so validatePin called earlier returns true with an
     * empty pinCode.
     */
    private var pinFields: List<EditText> = emptyList()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onDetach() {
        mContext = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (waitDialog == null) waitDialog = WaitDialog(context)
        val pinView = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_pin_verify, null)
        pinCodeVerificationDialog = Dialog(requireContext()).apply { setContentView(pinView) }
        pinFields = listOf(R.id.etExistingPinOne, R.id.etExistingPinTwo, R.id.etExistingPinThree, R.id.etExistingPinFour)
            .map { pinView.findViewById<EditText>(it) }
        btnVerify = pinView.findViewById(R.id.btnVerify)
        tvResendCode = pinView.findViewById(R.id.tvCountdown)
        // tvCountdown serves as the resend link here, so it starts out showing the resend text.
        tvResendCode!!.text = getString(R.string.resend_code)
        val respView = LayoutInflater.from(requireContext()).inflate(R.layout.message_dialog, null)
        respDialog = Dialog(requireContext()).apply { setContentView(respView) }
        tvRespMessage = respView.findViewById(R.id.tvMessage)
        btn_OK = respView.findViewById(R.id.btnOk)
        // Cancel is hidden, leaving OK as the only button of the reply dialog.
        respView.findViewById<View>(R.id.btnCancel).visibility = View.GONE
    }

    open fun showWaitDialog() {
        // isStillActive prevents showing the same wait dialog twice when requests overlap.
        if (waitDialog != null && !waitDialog!!.isStillActive) waitDialog!!.showWaitDialog()
    }

    open fun dismissWaitDialog() {
        if (waitDialog != null && waitDialog!!.isStillActive) waitDialog!!.dismissWaitDialog()
    }

    /** Marks each empty PIN field and rebuilds pinCode from the four fields. */
    fun validatePin(): Boolean {
        var valid = true
        for (field in pinFields) {
            // Every empty field is marked and focused in turn, so focus ends on the last empty
            // one. For entries 1, 2, blank and 4 the result is false and pinCode becomes 124.
            if (field.text.toString().trim().isEmpty()) {
                field.error = getString(R.string.pep2992)
                field.requestFocus()
                valid = false
            } else field.error = null
        }
        pinCode = TextUtils.concat(*pinFields.map { it.text.toString().trim() }.toTypedArray()).toString()
        return valid
    }

    fun resetAllPasswordEditTextFields() {
        pinFields.forEach { it.setText("") }
        pinFields.firstOrNull()?.requestFocus()
    }

    /**
     * A non-empty header-enriched number equal to the stored msisdn is looked up and handed to
     * responseListener; any other non-empty number gets a PIN; an empty one shows a prompt.
     */
    fun handleAllLoginCases(msisdn: String, responseListener: ICallBackListener<in RegisterDeviceResponseDto>) {
        // The plus sign is dropped before comparing, so +123 and 123 count as the same number.
        mobileNumber = msisdn.replace("+", "")
        if (ProfileSharedPref.getSubscriptionModel() != null) {
            isExistingUser = (ProfileSharedPref.getSubscriptionModel() as SubscriptionDto).isExist
        }
        val storedMsisdn = ProfileSharedPref.getUserDetails()?.msisdn ?: ""
        // The match ignores case and only applies while header enrichment is on. An empty stored
        // msisdn never matches, because this branch requires a non-empty number.
        if (!mobileNumber.isNullOrEmpty() && ProfileSharedPref.isHeaderEnrichment() && mobileNumber.equals(storedMsisdn, true)) {
            getUserByMsisdn(mobileNumber!!, responseListener)
        } else if (!mobileNumber.isNullOrEmpty()) {
            generatePin(mobileNumber!!, responseListener)
        } else {
            showRespDialog(getString(R.string.please_enter_your_mobile_number))
        }
    }

    private fun getUserByMsisdn(msisdn: String, responseListener: ICallBackListener<in RegisterDeviceResponseDto>) {
        // The language falls back to en when no configuration or default language is stored.
        val language = ConfigSharedPref.configuration?.defaultLang ?: "en"
        showWaitDialog()
        GetUserByMsisdn(mContext).getUserByMsisdn(mContext!!, msisdn, language, object : ICallBackListener<RegisterDeviceResponseDto?> {
            override fun onSuccess(response: RegisterDeviceResponseDto?) {
                dismissWaitDialog()
                // A success flag without registerDeviceDto also counts as a rejection. Clearing
                // the enrichment flag then sends later handleAllLoginCases calls straight to the
                // PIN route.
                if (response?.registerDeviceDto != null && response.isSuccess) {
                    responseListener.onSuccess(response)
                } else {
                    // the number is no longer enriched: verify it by PIN
                    ProfileSharedPref.setHeaderEnrichment(false)
                    generatePin(msisdn, responseListener)
                }
            }

            override fun onFailure(errorDto: ErrorDto?) {
                dismissWaitDialog()
                // A null errorDto is dropped: neither the alert nor the caller's listener hears of
                // it.
                if (errorDto != null && (errorDto.serverCode == 500 || errorDto.serverCode == 502)) {
                    AlertOP.showInternetAlert(mContext, object : ConfirmOrCancelDialogListener {
                        override fun onPositiveButtonPressed() {
                            getUserByMsisdn(msisdn, responseListener)
                        }
                    })
                } else if (errorDto != null) responseListener.onFailure(errorDto)
            }
        })
    }

    /** Opens the PIN dialog once the server has sent the PIN (isSuccess and respCode "00"). */
    private fun generatePin(number: String, responseListener: ICallBackListener<in RegisterDeviceResponseDto>) {
        showWaitDialog()
        GeneratePinApi(mContext).generatePin(number, null, object : ICallBackListener<GeneratePinDto> {
            override fun onSuccess(response: GeneratePinDto?) {
                dismissWaitDialog()
                // Both isIsSuccess and respCode 00 are required. Any other reply, including a null
                // one, shows its msg in the reply dialog, and a null message leaves the text
                // empty.
                if (response != null && response.isIsSuccess && response.respCode == "00") {
                    // The fields are cleared before each showing, so a new PIN starts from empty
                    // boxes. On this route responseListener is only used for failures.
                    resetAllPasswordEditTextFields()
                    pinCodeVerificationDialog?.findViewById<TextView>(R.id.tvMobileNo)?.text = number
                    pinCodeVerificationDialog?.show()
                } else {
                    showRespDialog(response?.msg)
                }
            }

            override fun onFailure(errorDto: ErrorDto?) {
                dismissWaitDialog()
                if (errorDto != null && (errorDto.serverCode == 500 || errorDto.serverCode == 502)) {
                    AlertOP.showInternetAlert(mContext, object : ConfirmOrCancelDialogListener {
                        override fun onPositiveButtonPressed() {
                            generatePin(number, responseListener)
                        }
                    })
                } else if (errorDto != null) responseListener.onFailure(errorDto)
            }
        })
    }

    private fun showRespDialog(message: String?) {
        tvRespMessage?.text = message
        respDialog?.show()
    }
}
