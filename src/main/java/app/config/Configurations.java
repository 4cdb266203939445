/*
 * Holds one set of app settings as a value object: the language list, default fetch size, country
 * id, default language and IP, update and skip rules, account and ad texts, a WhatsApp number and
 * payment flags. The constructor rejects null for availableLanguages, defaultLang and ip, and
 * stores every other argument as given, nulls included. The getters return the stored values
 * unchanged. equals, hashCode and toString each cover all 22 fields in constructor parameter
 * order, so a new field has to be added to all four places to keep equal objects hashing alike.
 */
package app.config;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Configurations {
    /**
     * Stored by reference, not copied, so changes the caller later makes to the list show through
     * getAvailableLanguages and change the results of equals and hashCode.
     */
    private final List<Language> availableLanguages;
    private final int defaultFetchSize ;
    private final int countryId;
    private final String defaultLang;
    private final String ip;
    /**
     * Nullable wrappers like this one carry a third state, absent, which callers must check before
     * unboxing.
     */
    private final Boolean forceUpdate;
    private final Integer totalSkips;
    private final Double totalSkipHours;
    private final String skipMsg;
    private final String videoAd;
    /**
     * This field and most of those below are not final, yet in this class only the constructor
     * assigns them.
     */
    private Long dbbsTimeout;
    private long timeStamp;
    private final Boolean isSkipAllowed;
    private Boolean isVotingForNayiAwaazEnabled;
    private String nayiAwaazTutorialVideoLink;
    private String activateAccountMessage;
    private String createAccountMessage;
    private String activateAccountButton;
    private String createAccountButton;
    private String whatsAppNumber;
    private Boolean webPaymentAllowed;
    private Integer subscriptionSMSEnabled;

    public Configurations(List<Language> availableLanguages, int defaultFetchSize, int countryId, String defaultLang, String ip, Boolean forceUpdate, Boolean isSkipAllowed, Integer totalSkips, Double totalSkipHours, String skipMsg, String videoAd, Long dbbsTimeout, long timeStamp, Boolean isVotingForNayiAwaazEnabled, String nayiAwaazTutorialVideoLink, String activateAccountMessage, String createAccountMessage, String activateAccountButton, String createAccountButton, String whatsAppNumber, Boolean webPaymentAllowed, Integer subscriptionSMSEnabled) {
        // These three checks throw at once on null, which is what lets hashCode call hashCode() on
        // availableLanguages, defaultLang and ip without null guards.
        Intrinsics.checkNotNullParameter(availableLanguages, "availableLanguages");
        Intrinsics.checkNotNullParameter(defaultLang, "defaultLang");
        Intrinsics.checkNotNullParameter(ip, "ip");
        this.availableLanguages = availableLanguages;
        this.defaultFetchSize = defaultFetchSize;
        this.countryId = countryId;
        this.defaultLang = defaultLang;
        this.ip = ip;
        this.forceUpdate = forceUpdate;
        this.isSkipAllowed = isSkipAllowed;
        this.totalSkips = totalSkips;
        this.totalSkipHours = totalSkipHours;
        this.skipMsg = skipMsg;
        this.videoAd = videoAd;
        this.dbbsTimeout = dbbsTimeout;
        this.timeStamp = timeStamp;
        this.isVotingForNayiAwaazEnabled = isVotingForNayiAwaazEnabled;
        this.nayiAwaazTutorialVideoLink = nayiAwaazTutorialVideoLink;
        this.activateAccountMessage = activateAccountMessage;
        this.createAccountMessage = createAccountMessage;
        this.activateAccountButton = activateAccountButton;
        this.createAccountButton = createAccountButton;
        this.whatsAppNumber = whatsAppNumber;
        this.webPaymentAllowed = webPaymentAllowed;
        this.subscriptionSMSEnabled = subscriptionSMSEnabled;
    }

    public final String getActivateAccountButton() {
        return this.activateAccountButton;
    }

    public final String getActivateAccountMessage() {
        return this.activateAccountMessage;
    }

    public final List<Language> getAvailableLanguages() {
        return this.availableLanguages;
    }

    public final int getCountryId() {
        return this.countryId;
    }

    public final String getCreateAccountButton() {
        return this.createAccountButton;
    }

    public final String getCreateAccountMessage() {
        return this.createAccountMessage;
    }

    /**
     * May return null, because no default timeout is supplied here.
     */
    public final Long getDbbsTimeout() {
        return this.dbbsTimeout;
    }

    public final int getDefaultFetchSize() {
        return this.defaultFetchSize;
    }

    public final String getDefaultLang() {
        return this.defaultLang;
    }

    /**
     * Returns null if the constructor got null, so a caller that unboxes it, for example in an if
     * test, would throw.
     */
    public final Boolean getForceUpdate() {
        return this.forceUpdate;
    }

    public final String getIp() {
        return this.ip;
    }

    public final String getNayiAwaazTutorialVideoLink() {
        return this.nayiAwaazTutorialVideoLink;
    }

    public final String getSkipMsg() {
        return this.skipMsg;
    }

    public final Integer getSubscriptionSMSEnabled() {
        return this.subscriptionSMSEnabled;
    }

    /**
     * A primitive, so unlike dbbsTimeout it is never null, and it reads 0 only if 0 was passed.
     */
    public final long getTimeStamp() {
        return this.timeStamp;
    }

    public final Double getTotalSkipHours() {
        return this.totalSkipHours;
    }

    public final Integer getTotalSkips() {
        return this.totalSkips;
    }

    public final String getVideoAd() {
        return this.videoAd;
    }

    public final Boolean getWebPaymentAllowed() {
        return this.webPaymentAllowed;
    }

    public final String getWhatsAppNumber() {
        return this.whatsAppNumber;
    }

    /**
     * Like the other nullable getters, it returns exactly what was stored, with no default
     * substituted for null.
     */
    public final Boolean getIsSkipAllowed() {
        return this.isSkipAllowed;
    }

    public final Boolean getIsVotingForNayiAwaazEnabled() {
        return this.isVotingForNayiAwaazEnabled;
    }

    @Override
    public boolean equals(Object object) {
        // The same reference returns true at once; otherwise a null or non-Configurations argument
        // fails the instanceof test and returns false.
        if (this == object) {
            return true;
        }
        if (!(object instanceof Configurations)) {
            return false;
        }
        Configurations configurations = (Configurations) object;
        // Fields are compared in constructor order, and the first difference returns false.
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null on
        // only one side counts as different.
        if (!Intrinsics.areEqual((Object) this.availableLanguages, (Object) configurations.availableLanguages)) {
            return false;
        }
        if (this.defaultFetchSize != configurations.defaultFetchSize) {
            return false;
        }
        if (this.countryId != configurations.countryId) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.defaultLang, (Object) configurations.defaultLang)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.ip, (Object) configurations.ip)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.forceUpdate, (Object) configurations.forceUpdate)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.isSkipAllowed, (Object) configurations.isSkipAllowed)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.totalSkips, (Object) configurations.totalSkips)) {
            return false;
        }
        // Double.equals compares bit patterns, so two NaN values are equal while 0.0 and -0.0 are
        // not, which matches Double.hashCode below.
        if (!Intrinsics.areEqual((Object) this.totalSkipHours, (Object) configurations.totalSkipHours)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.skipMsg, (Object) configurations.skipMsg)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.videoAd, (Object) configurations.videoAd)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.dbbsTimeout, (Object) configurations.dbbsTimeout)) {
            // Compared with Long.equals, so equal values held in different Long objects still
            // match.
            return false;
        }
        if (this.timeStamp != configurations.timeStamp) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.isVotingForNayiAwaazEnabled, (Object) configurations.isVotingForNayiAwaazEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.nayiAwaazTutorialVideoLink, (Object) configurations.nayiAwaazTutorialVideoLink)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.activateAccountMessage, (Object) configurations.activateAccountMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.createAccountMessage, (Object) configurations.createAccountMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.activateAccountButton, (Object) configurations.activateAccountButton)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.createAccountButton, (Object) configurations.createAccountButton)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.whatsAppNumber, (Object) configurations.whatsAppNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.webPaymentAllowed, (Object) configurations.webPaymentAllowed)) {
            return false;
        }
        // Reaching here means every earlier field matched, so the result depends only on
        // subscriptionSMSEnabled.
        if (Intrinsics.areEqual((Object) this.subscriptionSMSEnabled, (Object) configurations.subscriptionSMSEnabled)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Builds the hash as a multiply-by-31 chain: each step multiplies the running value by 31
        // and adds the next field's hash, with 0 for a null field, in the same order equals uses.
        // For example, with an empty language list (hash 1), defaultFetchSize 20 and countryId 1:
        // 1*31+20 = 51, then 51*31+1 = 1582, and the chain continues with defaultLang. Overflow
        // wraps silently in int arithmetic, which does not harm hashing.
        int hashCode = ((((((((this.availableLanguages.hashCode() * 31) + this.defaultFetchSize) * 31) + this.countryId) * 31) + this.defaultLang.hashCode()) * 31) + this.ip.hashCode()) * 31;
        int i = 0;
        int hashCode2 = this.forceUpdate == null ? 0 : this.forceUpdate.hashCode();
        int hashCode3 = (((hashCode + hashCode2) * 31) + (this.isSkipAllowed == null ? 0 : this.isSkipAllowed.hashCode())) * 31;
        Integer num = this.totalSkips;
        // Integer fields add intValue() directly, which equals Integer.hashCode, so totalSkips 5
        // adds 5.
        int intValue = (hashCode3 + (num == null ? 0 : num.intValue())) * 31;
        Double d = this.totalSkipHours;
        int hashCode4 = (intValue + (d == null ? 0 : d.hashCode())) * 31;
        String str = this.skipMsg;
        int hashCode5 = (hashCode4 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.videoAd;
        int hashCode6 = (hashCode5 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Long l = this.dbbsTimeout;
        // Long.hashCode folds the 64-bit timeStamp to an int by XOR of its high and low halves.
        int hashCode7 = ((((hashCode6 + (l == null ? 0 : l.hashCode())) * 31) + Long.hashCode(this.timeStamp)) * 31) + (this.isVotingForNayiAwaazEnabled == null ? 0 : this.isVotingForNayiAwaazEnabled.hashCode());
        String str3 = this.nayiAwaazTutorialVideoLink;
        int hashCode8 = ((((((((hashCode7 * 31) + (str3 == null ? 0 : str3.hashCode())) * 31) + (this.activateAccountMessage == null ? 0 : this.activateAccountMessage.hashCode())) * 31) + (this.createAccountMessage == null ? 0 : this.createAccountMessage.hashCode())) * 31) + (this.activateAccountButton == null ? 0 : this.activateAccountButton.hashCode())) * 31;
        String str4 = this.createAccountButton;
        int hashCode9 = hashCode8 + (str4 == null ? 0 : str4.hashCode());
        String str5 = this.whatsAppNumber;
        int hashCode10 = (hashCode9 * 31) + (str5 == null ? 0 : str5.hashCode());
        Boolean bool = this.webPaymentAllowed;
        int hashCode11 = ((hashCode10 * 31) + (bool == null ? 0 : bool.hashCode())) * 31;
        Integer num2 = this.subscriptionSMSEnabled;
        // i stays 0 when subscriptionSMSEnabled is null, the same null rule the other nullable
        // fields follow.
        if (num2 != null) {
            i = num2.intValue();
        }
        return hashCode11 + i;
    }

    @Override
    public String toString() {
        // Prints every field as name=value inside Configurations(...), with null fields shown as
        // the text null and the list printed by its own toString.
        return "Configurations(availableLanguages=" + this.availableLanguages + ", defaultFetchSize=" + this.defaultFetchSize + ", countryId=" + this.countryId + ", defaultLang=" + this.defaultLang + ", ip=" + this.ip + ", forceUpdate=" + this.forceUpdate + ", isSkipAllowed=" + this.isSkipAllowed + ", totalSkips=" + this.totalSkips + ", totalSkipHours=" + this.totalSkipHours + ", skipMsg=" + this.skipMsg + ", videoAd=" + this.videoAd + ", dbbsTimeout=" + this.dbbsTimeout + ", timeStamp=" + this.timeStamp + ", isVotingForNayiAwaazEnabled=" + this.isVotingForNayiAwaazEnabled + ", nayiAwaazTutorialVideoLink=" + this.nayiAwaazTutorialVideoLink + ", activateAccountMessage=" + this.activateAccountMessage + ", createAccountMessage=" + this.createAccountMessage + ", activateAccountButton=" + this.activateAccountButton + ", createAccountButton=" + this.createAccountButton + ", whatsAppNumber=" + this.whatsAppNumber + ", webPaymentAllowed=" + this.webPaymentAllowed + ", subscriptionSMSEnabled=" + this.subscriptionSMSEnabled + ')';
    }
}
