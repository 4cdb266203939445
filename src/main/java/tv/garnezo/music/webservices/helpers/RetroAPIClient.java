/*
 * Hands each API class a lazily built Retrofit for one of three base URLs, all parsing JSON with
 * Gson. Every getter is synchronized on the class, so concurrent first calls still build one
 * instance each. All instances share one OkHttpClient with 60-second timeouts, except the
 * four-minute client, which copies it with longer timeouts.
 */
package tv.garnezo.music.webservices.helpers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import tv.garnezo.music.BuildConfig;

/**
 * Shared Retrofit instances of the API classes, built on first use. The base URLs come from
 * BuildConfig; apiClient stays null until getApiClient() has run once.
 */
public class RetroAPIClient {

    public static Retrofit apiClient = null;
    private static Retrofit liveStreamApiClient = null;
    private static Retrofit numApiClient = null;
    private static Retrofit fourMinutesTimeoutApiClient = null;
    private static OkHttpClient okHttpClient = null;

    /**
     * Also locked on the class; the synchronized getters reach it while holding that lock, and
     * Java locks are reentrant, so this does not deadlock.
     */
    private static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }

    /**
     * Not synchronized itself; only the synchronized getters call it.
     */
    private static Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static synchronized Retrofit getApiClient() {
        if (apiClient == null) apiClient = build(BuildConfig.API_URL);
        return apiClient;
    }

    /**
     * Same API, for the wallet payment calls that the server may hold for several minutes.
     */
    public static synchronized Retrofit getApiClientWithFourMinutesTimeout() {
        if (fourMinutesTimeoutApiClient == null) {
            // newBuilder keeps the shared client's connection pool and other settings and replaces
            // only the read and connect timeouts, so the 60-second client is left unchanged.
            OkHttpClient client = getOkHttpClient().newBuilder()
                    .readTimeout(4, TimeUnit.MINUTES)
                    .connectTimeout(4, TimeUnit.MINUTES)
                    .build();
            // Built inline rather than through build(), which would attach the 60-second client.
            fourMinutesTimeoutApiClient = new Retrofit.Builder()
                    .baseUrl(BuildConfig.API_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return fourMinutesTimeoutApiClient;
    }

    public static synchronized Retrofit getLiveStreamApiClient() {
        if (liveStreamApiClient == null) liveStreamApiClient = build(BuildConfig.LIVE_STREAM_API_URL);
        return liveStreamApiClient;
    }

    public static synchronized Retrofit getNumApiClient() {
        if (numApiClient == null) numApiClient = build(BuildConfig.GET_NUMBER_API_URL);
        return numApiClient;
    }
}
