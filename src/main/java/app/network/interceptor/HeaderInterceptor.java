/*
 * Adds fixed client headers plus per-request values from the configuration source, the session
 * store and the device to each outgoing OkHttp request, then proceeds down the chain with the
 * rebuilt request. Language, country and status are read anew on every call, so a change shows up
 * on the next request without rebuilding the interceptor.
 */
package app.network.interceptor;

import android.content.Context;
import android.provider.Settings;

import java.io.IOException;

import auth.gateway.SessionStore;

import configsource.ConfigurationSource;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderInterceptor implements Interceptor {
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
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        String language = this.localConfig.getLanguage();
        String countryId = this.localConfig.getCountryId();
        // The session store's status is sent as the operatorId header, converted to its decimal
        // string.
        int status = this.localAuth.getStatus();
        Request.Builder baseBuilder = chain.request().newBuilder()
                .addHeader("version", "2054")
                .addHeader("app", "ANDROID");
        String userAgent = System.getProperty("http.agent");
        // Throws NullPointerException when the http.agent system property is absent, failing the
        // request before it is sent.
        Intrinsics.checkNotNull(userAgent);
        Request.Builder agentBuilder = baseBuilder
                .addHeader("User-Agent", userAgent)
                .addHeader("operatorId", String.valueOf(status));
        // The device's Android ID comes from Settings.Secure; a null value fails the non-null
        // check on the next line.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        Intrinsics.checkNotNullExpressionValue(deviceId, "getString(appContext.con…ttings.Secure.ANDROID_ID)");
        Request.Builder requestBuilder = agentBuilder.addHeader("deviceId", deviceId)
                .addHeader("lang", language);
        // countryId is left out entirely when empty rather than sent as a blank header.
        if (countryId.length() > 0) {
            requestBuilder.addHeader("countryId", countryId);
        }

        new StringBuilder().append("intercept: ").append(language);
        return chain.proceed(requestBuilder.build());
    }
}
