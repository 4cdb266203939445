/*
 * Treats SMS subscription as enabled only when the stored attempt count is exactly 1.
 */
package com.raltevia.domain_session.usecases

import app.session.SessionStore

class GetSubscriptionSMSEnabledUseCase (private val configurationRepo: SessionStore) {
    suspend operator fun invoke(): Boolean {
        return configurationRepo.getAttemptCount() == 1
    }
}
