/*
 * Caches the payment methods and billing options as JSON strings in `SharedPref.INSTANCE`, one key
 * each. Each save writes Gson JSON, or an empty string for null. The matching getter parses it
 * back and gives null when nothing is stored or parsing fails.
 */
package tv.garnezo.music.sharedprefs

import com.google.gson.Gson
import tv.garnezo.music.models.PaymentMethodDto
import tv.garnezo.music.models.paymentModels.BillingOptionsDto

object SubscriptionSharedPref {
    private val TAG = "SubscriptionSharedPref"
    const val PAYMENT_METHOD_DTO = "PaymentMethodDto"
    const val BILLING_OPTIONS_DTO = "BillingOptionsDto"



    fun savePaymentMethods(singleSubPaymentMethodsDto: PaymentMethodDto?) {
        try {
            var json = ""
            if (singleSubPaymentMethodsDto != null) {
                json = Gson().toJson(singleSubPaymentMethodsDto)
            }
            SharedPref.INSTANCE[PAYMENT_METHOD_DTO] = json
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * A parse error is printed and reported as null rather than thrown.
     */
    fun getPaymentMethods(): PaymentMethodDto? {
        try {
            val obj = SharedPref.INSTANCE[PAYMENT_METHOD_DTO, ""]
            if (obj!!.isNotEmpty()) {
                return Gson().fromJson(obj, PaymentMethodDto::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun saveAllPaymentMethods(singleSubPaymentMethodsDto: BillingOptionsDto?) {
        try {
            var json = ""
            if (singleSubPaymentMethodsDto != null) {
                json = Gson().toJson(singleSubPaymentMethodsDto)
            }
            SharedPref.INSTANCE[BILLING_OPTIONS_DTO] = json
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The getter parses the stored JSON on every access, so each read returns a new
     * `BillingOptionsDto`; `saveAllPaymentMethods` is the matching writer.
     */
    @JvmStatic
    val allPaymentMethods: BillingOptionsDto?
        get() {
            try {
                val obj = SharedPref.INSTANCE[BILLING_OPTIONS_DTO, ""]
                if (obj!!.isNotEmpty()) {
                    return Gson().fromJson(obj, BillingOptionsDto::class.java)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

}
