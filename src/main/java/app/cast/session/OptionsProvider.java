package app.cast.session;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;

import java.util.List;

/**
 * Interface that supplies the Cast configuration.
 */
public interface OptionsProvider {
    /**
     * Returns the Cast options.
     *
     * @param context The context.
     * @return The configuration options for Cast.
     */
    CastOptions getCastOptions(Context context);

    /**
     * Returns the additional session providers, if any.
     *
     * @return A list of session provider info objects.
     */
    List<SessionProviderInfo> getAdditionalSessionProviders(Context context);
}
