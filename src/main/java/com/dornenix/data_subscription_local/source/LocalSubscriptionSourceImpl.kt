/*
 * Keeps a user's subscription status locally. prepare maps the status through the mapper into a
 * DAO record, then copies its active flag and package id into preferences, which getDuration and
 * isReady read back synchronously. observeState streams the stored record back through the reverse
 * mapping.
 */
package com.dornenix.data_subscription_local.source

import app.player.PlayerSource
import app.subscription.SubscriptionPreferences
import app.subscription3.SubscriptionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mapper.ModelMapper
import subscription.SubscriptionDao

class LocalSubscriptionSourceImpl(
    private val subscriptionStatusDao: SubscriptionDao,
    private val mapper: ModelMapper,
    private val prefsUtils: SubscriptionPreferences
) : PlayerSource {
    override fun getDuration(): Long {
        return prefsUtils.getSubscriptionPackageId()
    }

    override fun isReady(): Boolean {
        return prefsUtils.isSubscribed()
    }

    /**
     * The suspending insert runs before the preference writes, so if it throws, preferences keep
     * their old values.
     */
    override suspend fun prepare(userId: String, entity: SubscriptionStatus) {
        val status = mapper.toDomain(entity, userId)
        subscriptionStatusDao.insert(status)
        prefsUtils.setSubscriptionStatus(entity.isActive)
        prefsUtils.setSubscriptionPackageId(entity.packageId)
    }

    override fun observeState(userId: String): Flow<SubscriptionStatus?> {
        return subscriptionStatusDao.observeByUserId(userId).map {
            // When no record exists for the user, the flow emits null instead of calling the
            // mapper.
            it?.let { mapper.toEntity(it) }
        }
    }

}
