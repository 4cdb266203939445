/*
 * Stores a string through a UserNameStore's setUserName, the setter paired with the getter
 * CampaignPreference reads.
 */
package app.preference;

import app.session.UserNameStore;

import kotlin.jvm.internal.Intrinsics;

public final class CampaignWriter {

    private final UserNameStore campaignRepository;

    public CampaignWriter(UserNameStore campaignRepository) {
        Intrinsics.checkNotNullParameter(campaignRepository, "campaignRepository");
        this.campaignRepository = campaignRepository;
    }

    public final void setCampaign(String campaign) {
        // A null campaign throws here, before the store is touched, so nothing is written.
        Intrinsics.checkNotNullParameter(campaign, "campaign");
        campaignRepository.setUserName(campaign);

    }
}
