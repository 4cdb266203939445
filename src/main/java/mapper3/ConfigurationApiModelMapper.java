/*
 * Converts a configuration API model into the app's Configurations object. Fields are passed in
 * the order the Configurations constructor takes them. Language entries are mapped one by one into
 * Language values. The SMS subscription setting arrives as a string and is parsed to an integer.
 */
package mapper3;

import app.config.Configurations;
import app.config.Language;
import com.raltevia.data_session_remote.networking.model.configuration.ConfigurationApiModel;
import com.raltevia.data_session_remote.networking.model.configuration.LanguageApiModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigurationApiModelMapper {

    /**
     * Builds a new list with one Language per API entry, in the same order. The list must not be
     * null, since it is iterated directly.
     */
    private List<Language> mapLanguages(List<LanguageApiModel> list) {

        // A List is a Collection, so collectionSizeOrDefault returns its size and the ArrayList is
        // sized exactly, without regrowing.
        ArrayList<Language> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));

        for (LanguageApiModel languageApiModel : list) {
            // Each Language gets orientation, code and title, in that order.
            arrayList.add(new Language(languageApiModel.getOrientation(), languageApiModel.getLangCode(), languageApiModel.getLangTitle()));
        }

        return arrayList;
    }

    public Configurations map(ConfigurationApiModel configurationApiModel) {
        // Throws a NullPointerException naming "domainModel" before any field is read.
        Intrinsics.checkNotNullParameter(configurationApiModel, "domainModel");

        // toIntOrNull turns "1" into 1 and a non-numeric string such as "yes" into null. A missing
        // value also stays null.
        String subscriptionSMSEnabled = configurationApiModel.getSubscriptionSMSEnabled();
        Configurations mConfigurations = new Configurations(mapLanguages(configurationApiModel.getAvailableLanguages()),
                configurationApiModel.getDefaultFetchSize(),
                configurationApiModel.getCountryId(),
                configurationApiModel.getDefaultLang(),
                configurationApiModel.getIp(),
                configurationApiModel.getForceUpdate(),
                configurationApiModel.isSkipAllowed(),
                configurationApiModel.getTotalSkips(),
                configurationApiModel.getTotalSkipHours(),
                configurationApiModel.getSkipMsg(),
                configurationApiModel.getVideoAd(),
                configurationApiModel.getDbbsTimeout(),
                configurationApiModel.getTimeStamp(),
                configurationApiModel.isVotingForNayiAwaazEnabled(),
                configurationApiModel.getNayiAwaazTutorialVideoLink(),

                configurationApiModel.getActivateAccountMessage(),
                configurationApiModel.getCreateAccountMessage(),
                configurationApiModel.getActivateAccountButton(),
                configurationApiModel.getCreateAccountButton(),
                configurationApiModel.getWhatsAppNumber(),
                configurationApiModel.getWebPaymentAllowed(),
                subscriptionSMSEnabled != null ? StringsKt.toIntOrNull(subscriptionSMSEnabled) : null
        );

        return mConfigurations;
    }
}
