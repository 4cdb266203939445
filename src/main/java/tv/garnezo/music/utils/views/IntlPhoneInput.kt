package tv.garnezo.music.utils.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.hbb20.CountryCodePicker

/**
 * Phone number field with a country picker: the number is read and written with its country
 * code, and is valid when it is a valid number for the chosen country.
 */
class IntlPhoneInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val countryPicker = CountryCodePicker(context)
    val editTextField: EditText? = EditText(context)

    init {
        orientation = HORIZONTAL
        editTextField!!.inputType = InputType.TYPE_CLASS_PHONE
        addView(countryPicker, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(editTextField, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        countryPicker.registerCarrierNumberEditText(editTextField)
    }

    var number: String?
        get() = if (editTextField?.text.isNullOrEmpty()) null else countryPicker.fullNumberWithPlus
        set(value) {
            countryPicker.fullNumber = value
        }

    val isValid: Boolean
        get() = countryPicker.isValidFullNumber

    /**
     * Chooses the country by its ISO code while no number has been entered.
     */
    fun setEmptyDefault(iso: String?) {
        if (iso.isNullOrEmpty() || !editTextField?.text.isNullOrEmpty()) return
        countryPicker.setDefaultCountryUsingNameCode(iso)
        countryPicker.resetToDefaultCountry()
    }

    fun setmPhoneEditTextColor(color: Int) {
        editTextField?.setTextColor(color)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        countryPicker.isEnabled = enabled
        editTextField?.isEnabled = enabled
    }
}
