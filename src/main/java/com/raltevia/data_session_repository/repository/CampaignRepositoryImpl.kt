package com.raltevia.data_session_repository.repository

import app.session.UserNameStore
import app.settings.PreferenceStore

/**
 * Keeps the install campaign in the preferences; CampaignWriter and CampaignPreference reach it
 * through the UserNameStore methods.
 */
class CampaignRepositoryImpl(
    private val prefsUtils: PreferenceStore
) : UserNameStore {

    override fun setUserName(fullName: String) {
        prefsUtils.setCampaigns(fullName)
    }

    override fun getUserName(): String = prefsUtils.campaigns
}
