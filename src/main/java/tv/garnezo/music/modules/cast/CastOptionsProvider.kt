/*
 * Supplies the options the Cast framework asks for: the receiver application id comes from a
 * string resource, and no additional session providers are returned.
 */
package tv.garnezo.music.modules.cast

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import tv.garnezo.music.R

class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        val options = CastOptions.Builder()

            .setReceiverApplicationId(context.getString(R.string.cast_app_id))
            .build()
        // A new CastOptions instance is built on every call.
        return options
    }

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        return null
    }
}
