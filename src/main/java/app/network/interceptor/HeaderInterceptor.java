package app.network.interceptor;

import android.content.Context;
import android.provider.Settings;

import auth.gateway.SessionStore;

import config.ConfigurationSource;

import mn.b0_2;
import mn.v_2;
import mn.z_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adds the app's common headers to every outgoing request before passing it down the chain.
 */
public final class HeaderInterceptor implements v_2 {
    private final ConfigurationSource localConfig;
    private final SessionStore localAuth;
    private final Context context;

    private final String tag;

    public HeaderInterceptor(Context appContext, ConfigurationSource localConfig, SessionStore localAuth) {
        Intrinsics.checkNotNullParameter(appContext, "context");
        Intrinsics.checkNotNullParameter(localConfig, "localConfig");
        Intrinsics.checkNotNullParameter(localAuth, "localAuth");
        this.localConfig = localConfig;
        this.localAuth = localAuth;
        tag = HeaderInterceptor.class.getSimpleName();
        context = appContext;
    }

    @Override
    public b0_2 a(v_2.a_2 chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // Language, country and status are read fresh on each request, so changes apply to the
        // next call.
        String language = this.localConfig.getLanguage();
        String countryId = this.localConfig.getCountryId();
        int status = this.localAuth.getStatus();
        z_2.a_2 baseBuilder = chain.a().h()
                .a("version", "2054")
                .a("app", "ANDROID");
        String userAgent = System.getProperty("http.agent");
        Intrinsics.checkNotNull(userAgent);
        z_2.a_2 agentBuilder = baseBuilder
                .a("User-Agent", userAgent)
                .a("operatorId", String.valueOf(status));
        // The device id is the platform's android_id secure setting.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        Intrinsics.checkNotNullExpressionValue(deviceId, "getString(appContext.con…ttings.Secure.ANDROID_ID)");
        z_2.a_2 requestBuilder = agentBuilder.a("deviceId", deviceId)
                .a("lang", language);
        // countryId is added only when it is non-empty; an empty value sends no header at all.
        if (countryId.length() > 0) {
            requestBuilder.a("countryId", countryId);
        }

        new StringBuilder().append("intercept: ").append(language);
        // Proceeds with the rebuilt request; the original request is not sent.
        return chain.c(requestBuilder.b());
    }
}
