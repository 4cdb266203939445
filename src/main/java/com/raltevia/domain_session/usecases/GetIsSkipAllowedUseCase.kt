/*
 * Decides whether a skip is allowed, using counters and timestamps persisted in SessionStore.
 * readEnabled or either song flag always allows it. Otherwise skips are counted up to
 * getRetryCount, and after that a cooldown measured from the last sync time must pass before the
 * count restarts at 1. Allowed non-exempt skips rewrite the stored count and time, so calls have
 * side effects.
 */
package com.raltevia.domain_session.usecases

import java.util.concurrent.TimeUnit
import app.session.SessionStore

class GetIsSkipAllowedUseCase(
    private val configurationRepo: SessionStore,
) {
    private val tag = GetIsSkipAllowedUseCase::class.java.simpleName

    private fun isCooldownExpired(
        lastSyncTime: Long,
        cooldownTimeInMinutes: Long,
    ): Boolean {
        // Zero means no sync time was ever stored, so there is nothing to wait out.
        if (lastSyncTime == 0L) return true

        var now = System.currentTimeMillis() - lastSyncTime
        // The absolute gap makes a future timestamp count as elapsed time too.
        now = if (now < 0) now * -1 else now

        return now > cooldownTimeInMinutes * 60 * 1000
    }

    suspend fun canUserSkip(
        isCurrentSongExempt: Boolean,
        isCurrentPlayerAdultSong: Boolean,
    ): SkipAllowed {
        if (configurationRepo.readEnabled() || isCurrentSongExempt || isCurrentPlayerAdultSong) {
            return SkipAllowed(true, "")
        }

        with(configurationRepo) {
            val currentStartCount = getStartCount()

            if (currentStartCount < getRetryCount()) {
                setStartCount(currentStartCount + 1)
                setLastSyncTime(System.currentTimeMillis())
                return SkipAllowed(true, "")
            }
        }

        with(configurationRepo) {
            val lastSyncTime = getLastSyncTime()
            // Multiplying by 60 treats the stored value as hours. For example, 2 gives 120
            // minutes, which is 7,200,000 ms in isCooldownExpired.
            val reSyncTimeInMinutes = getLatitude() * 60

            if (isCooldownExpired(lastSyncTime, reSyncTimeInMinutes.toLong())) {
                setStartCount(1)
                setLastSyncTime(System.currentTimeMillis())
                return SkipAllowed(true, "")
            }

            val deviceId = getDeviceId()

            if (deviceId.isNullOrBlank()) {
                var timeLeft = System.currentTimeMillis() - lastSyncTime
                timeLeft = if (timeLeft < 0) timeLeft * -1 else timeLeft

                return SkipAllowed(
                    false,
                    "Skip to next/prev Song is not allowed for next " +
                            "${(reSyncTimeInMinutes - TimeUnit.MILLISECONDS.toMinutes(timeLeft)).toLong()} " +
                            "minutes. To enable this feature please subscribe to Garnezo Pro version."
                )
            }

            return SkipAllowed(false, deviceId)
        }
    }

    data class SkipAllowed(
        val canUserSkip: Boolean,
        val message: String = "",
    )
}
