/*
 * Returns the value a UserNameStore reports as its user name; getCampaign only delegates, and the
 * constructor rejects a null store.
 */
package app.preference;

import app.session.UserNameStore;

import kotlin.jvm.internal.Intrinsics;

public final class CampaignPreference {

    private final UserNameStore campaignRepository;

    public CampaignPreference(UserNameStore campaignRepository) {
        Intrinsics.checkNotNullParameter(campaignRepository, "campaignRepository");

        this.campaignRepository = campaignRepository;
    }

    public final String getCampaign() {
        return campaignRepository.getUserName();
    }
}
