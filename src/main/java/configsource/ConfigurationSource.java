/*
 * Splits its accessors three ways. Skip count, device id, total skip hours, total skips, skip
 * permission and saving suspend. The configuration is observed as a Flow. Country, language, IP,
 * max skips and skip timestamp are plain getters and setters.
 */
package configsource;

import app.config.Configurations;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Local store of the server configuration and the skip counters.
 *
 * <p>Methods taking a {@link Continuation} are suspending accessors.
 */
public interface ConfigurationSource {

    Object getSkipCount(Continuation<? super Integer> continuation);

    Object getDeviceId(Continuation<? super String> continuation);

    Object getTotalSkipHours(Continuation<? super Double> continuation);

    Flow<Configurations> getConfiguration();

    Object getTotalSkips(Continuation<? super Integer> continuation);

    String getCountryId();

    int getMaxSkips();

    void setSkipTimestamp(long time);

    Object isSkipAllowed(Continuation<? super Boolean> continuation);

    long getSkipTimestamp();

    /**
     * Max skips is read and written synchronously, while getTotalSkips suspends; the two are
     * separate values.
     */
    void setMaxSkips(int count);

    String getLanguage();

    String getIp();

    Object saveConfiguration(Configurations configurations, Continuation<? super Unit> continuation);

    void setCountryId(String countryId);

    void setLanguage(String lang);

    void setIp(String ip);
}
