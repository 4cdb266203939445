/*
 * Copies a configuration between the stored row type (app.config2.Configuration) and the domain
 * Configurations. toConfigurations passes the row's twenty-two fields to the domain constructor
 * and reads no id. toConfiguration passes the same twenty-two back, preceded by
 * CONFIGURATION_ROW_ID.
 */
package configmapper;

import app.config.Configurations;
import app.config2.Configuration;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigurationEntityMapper {

    /**
     * The table holds one configuration, so every save replaces row 1.
     */
    private static final int CONFIGURATION_ROW_ID = 1;

    public Configurations toConfigurations(Configuration entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        // Arguments are positional, so a field added to either type must go in at the same place
        // in both calls. Getter names differ between the types: isVotingForNayiAwaazEnabled here,
        // getIsVotingForNayiAwaazEnabled on the domain side.
        return new Configurations(entity.getAvailableLanguages(), entity.getDefaultFetchSize(), entity.getCountryId(), entity.getDefaultLang(), entity.getIp(), entity.getForceUpdate(), entity.getIsSkipAllowed(), entity.getTotalSkips(), entity.getTotalSkipHours(), entity.getSkipMsg(), entity.getVideoAd(), entity.getDbbsTimeout(), entity.getTimeStamp(), entity.isVotingForNayiAwaazEnabled(), entity.getNayiAwaazTutorialVideoLink(), entity.getActivateAccountMessage(), entity.getCreateAccountMessage(), entity.getActivateAccountButton(), entity.getCreateAccountButton(), entity.getWhatsAppNumber(), entity.getWebPaymentAllowed(), entity.getSubscriptionSmsEnabled());
    }

    public Configuration toConfiguration(Configurations domainModel) {
        Intrinsics.checkNotNullParameter(domainModel, "domainModel");
        // The id comes first and is the constant, so any domain model passed in produces a row
        // with the same id.
        return new Configuration(CONFIGURATION_ROW_ID, domainModel.getAvailableLanguages(), domainModel.getDefaultFetchSize(), domainModel.getCountryId(), domainModel.getDefaultLang(), domainModel.getIp(), domainModel.getForceUpdate(), domainModel.getIsSkipAllowed(), domainModel.getTotalSkips(), domainModel.getTotalSkipHours(), domainModel.getSkipMsg(), domainModel.getVideoAd(), domainModel.getDbbsTimeout(), domainModel.getTimeStamp(), domainModel.getIsVotingForNayiAwaazEnabled(), domainModel.getNayiAwaazTutorialVideoLink(), domainModel.getActivateAccountMessage(), domainModel.getCreateAccountMessage(), domainModel.getActivateAccountButton(), domainModel.getCreateAccountButton(), domainModel.getWhatsAppNumber(), domainModel.getWebPaymentAllowed(), domainModel.getSubscriptionSMSEnabled());
    }
}
