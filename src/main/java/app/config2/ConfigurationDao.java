/*
 * Reads single fields of the stored configuration, such as the skip message, total skip hours,
 * whether skipping is allowed, total skips and the SMS-enabled value, and saves a whole
 * Configuration. Each of these is a Kotlin suspend function in its Java form: it takes a
 * Continuation and returns Object. getConfigurationFlow instead returns a Flow that emits the
 * stored Configuration over time.
 */
package app.config2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the single-row Configuration table (implemented by ConfigurationDaoImpl).
 */
public interface ConfigurationDao {

    Object getSkipMsg(Continuation<? super String> continuation);

    Object getTotalSkipHours(Continuation<? super Double> continuation);

    Flow<Configuration> getConfigurationFlow();

    Object getIsSkipAllowed(Continuation<? super Boolean> continuation);

    Object getTotalSkips(Continuation<? super Integer> continuation);

    /**
     * Returns an Integer, not a Boolean, so callers compare the number themselves.
     */
    Object getSubscriptionSmsEnabled(Continuation<? super Integer> continuation);

    /**
     * Saves the whole configuration at once; no single field can be written through this
     * interface.
     */
    Object saveConfiguration(Configuration configuration, Continuation<? super Unit> continuation);
}
