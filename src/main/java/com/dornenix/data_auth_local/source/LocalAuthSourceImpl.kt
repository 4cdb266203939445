/*
 * Keeps the local login session: the token, the logged-in flag and an operator id live in
 * SessionPreferences, and the user row lives in FavoriteDao. saveUser writes to both stores, and
 * logout clears both along with subscription and home-content data.
 */
package com.dornenix.data_auth_local.source

import auth.gateway.SessionStore
import content.data.HomeContentDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import mapper2.UserMapper
import model.User
import app.prefs.SessionPreferences
import subscription.SubscriptionDao
import userdb.FavoriteDao

class LocalAuthSourceImpl(
    private val prefsUtils: SessionPreferences,
    private val userDao: FavoriteDao,
    private val homeDao: HomeContentDao,
    private val entityMapper: UserMapper,
    private val subscriptionStatusDao: SubscriptionDao
) : SessionStore {

    /**
     * The token is stored through setUserId, so getSessionToken reads the same preference back;
     * null clears it on logout.
     */
    fun saveAccessToken(token: String?) {
        prefsUtils.setUserId(token)
    }

    fun saveLoggedIn(loggedIn: Boolean) {
        prefsUtils.setUserLoggedIn(loggedIn)
    }


    override fun isLoggedIn(): Boolean {
        return prefsUtils.isUserLoggedIn()
    }

    override fun getSessionToken(): String? {
        return prefsUtils.getUserId()
    }

    override fun observeUser(): Flow<User?> {
        // distinctUntilChanged runs before the mapping, so equal entities emitted again are not
        // mapped a second time; a null entity stays null.
        return userDao.observeUser().distinctUntilChanged().map { entity ->
            entity?.let {
                entityMapper.toDomain(it)
            }
        }
    }

    override fun getStatus(): Int {
        return prefsUtils.getOperatorId()
    }

    override suspend fun saveUser(user: User) {
        val userEntity = entityMapper.toEntity(user)
        // The saved token is the entity's userId, so getSessionToken then returns that id.
        saveAccessToken(userEntity.userId)
        saveLoggedIn(true)
        userDao.insert(userEntity)
    }

    override fun logout(): Int {
        saveAccessToken(null)
        saveLoggedIn(false)
        setStatus(0)
        prefsUtils.setSubscriptionStatus(false)
        prefsUtils.setSubscriptionPackageId(0L)
        subscriptionStatusDao.deleteAll()
        homeDao.clearAll()

        // Preferences, subscriptions and home content are cleared first; the result is whatever
        // deleteUser returns.
        return userDao.deleteUser()
    }

    override fun setStatus(operatorId: Int) {
        prefsUtils.setOperatorId(operatorId)
    }

}
