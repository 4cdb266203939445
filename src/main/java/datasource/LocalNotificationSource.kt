/*
 * The flow emits Boolean? while isNotificationEnabled returns a plain Boolean, so observers must
 * handle null.
 */
package datasource

import kotlinx.coroutines.flow.Flow

/**
 * Locally kept notifications on/off setting.
 */
interface LocalNotificationSource {
    fun setNotificationEnabled(enabled: Boolean)

    fun isNotificationEnabled(): Boolean

    fun getNotificationEnabledFlow(): Flow<Boolean?>
}
