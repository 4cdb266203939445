/*
 * Holds one configuration record as a value object: a constructor that rejects null for three
 * required fields, one getter per field, and equals, hashCode and toString that cover the same
 * twenty-three fields in the same order. The boxed Boolean, Integer, Long and Double fields may be
 * null, and ConfigurationDaoImpl uses that to carry SQL NULL through unchanged. The primitive int
 * and long fields always hold a number. Equality and hashing agree because both walk every field,
 * so two records rebuilt from identical rows compare equal and hash alike.
 */
package app.config2;

import app.config.Language;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * ConfigurationDaoImpl builds instances from a database row and writes them back through its
 * insertion adapter; the constructor's parameter order matches the column order of that adapter's
 * INSERT.
 */
public final class Configuration {
    private String activateAccountButton;
    private String activateAccountMessage;
    /**
     * Required: the constructor rejects null here, and hashCode and equals use this list without a
     * null guard.
     */
    private final List<Language> availableLanguages;
    private final int countryId;
    private String createAccountButton;
    private String createAccountMessage;
    private Long dbbsTimeout;
    private final int defaultFetchSize;
    /**
     * Required like availableLanguages; hashCode calls its hashCode directly.
     */
    private final String defaultLang;
    /**
     * Boxed so it has three states: true, false, or null when the stored column is NULL. The DAO
     * stores false as 0 and true as 1, and reads any nonzero integer back as true.
     */
    private final Boolean forceUpdate;
    private int id;
    /**
     * Required; checked by the constructor and hashed without a null test.
     */
    private final String ip;
    private final Boolean isSkipAllowed;
    private Boolean isVotingForNayiAwaazEnabled;
    private String nayiAwaazTutorialVideoLink;
    private final String skipMsg;
    /**
     * Kept as an Integer, not a Boolean, so the DAO writes and reads it as a plain number with no
     * 0/1 mapping.
     */
    private Integer subscriptionSmsEnabled;
    /**
     * Primitive, so it is never null; equals compares it with == and hashCode folds it with
     * Long.hashCode.
     */
    private long timeStamp;
    private final Double totalSkipHours;
    private final Integer totalSkips;
    private final String videoAd;
    private Boolean webPaymentAllowed;
    private String whatsAppNumber;

    public Configuration(int id, List<Language> availableLanguages, int defaultFetchSize, int countryId, String defaultLang, String ip, Boolean forceUpdate, Boolean isSkipAllowed, Integer totalSkips, Double totalSkipHours, String skipMsg, String videoAd, Long dbbsTimeout, long timeStamp, Boolean isVotingForNayiAwaazEnabled, String nayiAwaazTutorialVideoLink, String activateAccountMessage, String createAccountMessage, String activateAccountButton, String createAccountButton, String whatsAppNumber, Boolean webPaymentAllowed, Integer subscriptionSmsEnabled) {
        // Kotlin's Intrinsics.checkNotNullParameter throws when the named argument is null, naming
        // the parameter in the message. As a result, no instance can be built with these three
        // fields missing. Every other reference argument is stored as given, including null.
        Intrinsics.checkNotNullParameter(availableLanguages, "availableLanguages");
        Intrinsics.checkNotNullParameter(defaultLang, "defaultLang");
        Intrinsics.checkNotNullParameter(ip, "ip");
        this.id = id;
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
        this.subscriptionSmsEnabled = subscriptionSmsEnabled;
    }

    public final String getActivateAccountButton() {
        return this.activateAccountButton;
    }

    public final String getActivateAccountMessage() {
        return this.activateAccountMessage;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object's equals
     * and hashCode.
     */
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

    public final Long getDbbsTimeout() {
        return this.dbbsTimeout;
    }

    public final int getDefaultFetchSize() {
        return this.defaultFetchSize;
    }

    public final String getDefaultLang() {
        return this.defaultLang;
    }

    public final Boolean getForceUpdate() {
        return this.forceUpdate;
    }

    public final int getId() {
        return this.id;
    }

    public final String getIp() {
        return this.ip;
    }

    public final Boolean getIsSkipAllowed() {
        return this.isSkipAllowed;
    }

    public final Boolean getWebPaymentAllowed() {
        return this.webPaymentAllowed;
    }

    public final String getWhatsAppNumber() {
        return this.whatsAppNumber;
    }

    public final String getNayiAwaazTutorialVideoLink() {
        return this.nayiAwaazTutorialVideoLink;
    }

    public final String getSkipMsg() {
        return this.skipMsg;
    }

    public final Integer getSubscriptionSmsEnabled() {
        return this.subscriptionSmsEnabled;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }

    public final Integer getTotalSkips() {
        return this.totalSkips;
    }

    public final Double getTotalSkipHours() {
        return this.totalSkipHours;
    }

    public final String getVideoAd() {
        return this.videoAd;
    }

    /**
     * Named without the get prefix, unlike the other getters; the DAO's binder calls it by this
     * name.
     */
    public final Boolean isVotingForNayiAwaazEnabled() {
        return this.isVotingForNayiAwaazEnabled;
    }

    /**
     * Folds the fields, in constructor order, into a running total as total * 31 + fieldHash.
     * Because it covers the same fields as equals, the two agree. A null boxed field adds 0, while
     * Boolean.FALSE adds 1237 and Boolean.TRUE adds 1231, so null and false give different hashes.
     * int arithmetic wraps on overflow, which only mixes the bits further.
     */
    public int hashCode() {
        // The first six fields are either primitives or constructor-checked as non-null, so they
        // are hashed directly without null tests.
        int hashCode = ((((((((this.id * 31) + this.availableLanguages.hashCode()) * 31) + this.defaultFetchSize) * 31) + this.countryId) * 31) + this.defaultLang.hashCode()) * 31;
        int ipHash = this.ip.hashCode();
        Boolean forceUpdate = this.forceUpdate;
        // Starts at 0 so that a null subscriptionSmsEnabled adds nothing to the final sum.
        int subscriptionHash = 0;
        int hashCode3 = (((hashCode + ipHash) * 31) + (forceUpdate == null ? 0 : forceUpdate.hashCode())) * 31;
        Boolean isSkipAllowed = this.isSkipAllowed;
        int hashCode4 = (hashCode3 + (isSkipAllowed == null ? 0 : isSkipAllowed.hashCode())) * 31;
        Integer totalSkips = this.totalSkips;
        int hashCode5 = (hashCode4 + (totalSkips == null ? 0 : totalSkips.hashCode())) * 31;
        Double totalSkipHours = this.totalSkipHours;
        int hashCode6 = (hashCode5 + (totalSkipHours == null ? 0 : totalSkipHours.hashCode())) * 31;
        String skipMsg = this.skipMsg;
        int hashCode7 = (hashCode6 + (skipMsg == null ? 0 : skipMsg.hashCode())) * 31;
        String videoAd = this.videoAd;
        int hashCode8 = (hashCode7 + (videoAd == null ? 0 : videoAd.hashCode())) * 31;
        Long dbbsTimeout = this.dbbsTimeout;
        // Long.hashCode XORs the high and low 32 bits of timeStamp. For example, 1 hashes to 1,
        // and 2^32 (high word 1, low word 0) also hashes to 1.
        int hashCode9 = (((hashCode8 + (dbbsTimeout == null ? 0 : dbbsTimeout.hashCode())) * 31) + Long.hashCode(this.timeStamp)) * 31;
        Boolean votingEnabled = this.isVotingForNayiAwaazEnabled;
        int hashCode10 = (hashCode9 + (votingEnabled == null ? 0 : votingEnabled.hashCode())) * 31;
        String tutorialVideoLink = this.nayiAwaazTutorialVideoLink;
        int hashCode11 = (hashCode10 + (tutorialVideoLink == null ? 0 : tutorialVideoLink.hashCode())) * 31;
        String activateAccountMessage = this.activateAccountMessage;
        int hashCode12 = (hashCode11 + (activateAccountMessage == null ? 0 : activateAccountMessage.hashCode())) * 31;
        String createAccountMessage = this.createAccountMessage;
        int hashCode13 = (hashCode12 + (createAccountMessage == null ? 0 : createAccountMessage.hashCode())) * 31;
        String activateAccountButton = this.activateAccountButton;
        int hashCode14 = (hashCode13 + (activateAccountButton == null ? 0 : activateAccountButton.hashCode())) * 31;
        String createAccountButton = this.createAccountButton;
        int hashCode15 = (hashCode14 + (createAccountButton == null ? 0 : createAccountButton.hashCode())) * 31;
        String whatsAppNumber = this.whatsAppNumber;
        int hashCode16 = (hashCode15 + (whatsAppNumber == null ? 0 : whatsAppNumber.hashCode())) * 31;
        Boolean webPaymentAllowed = this.webPaymentAllowed;
        int hashCode17 = (hashCode16 + (webPaymentAllowed == null ? 0 : webPaymentAllowed.hashCode())) * 31;
        Integer subscriptionSmsEnabled = this.subscriptionSmsEnabled;
        if (subscriptionSmsEnabled != null) {
            subscriptionHash = subscriptionSmsEnabled.hashCode();
        }
        // The last field is added without a trailing * 31, which closes the chain.
        return hashCode17 + subscriptionHash;
    }

    public String toString() {
        // Prints every field in constructor order. The list prints through its own toString, and
        // null fields print as the text null.
        return "ConfigurationEntity(id=" + this.id + ", availableLanguages=" + this.availableLanguages + ", defaultFetchSize=" + this.defaultFetchSize + ", countryId=" + this.countryId + ", defaultLang=" + this.defaultLang + ", ip=" + this.ip + ", forceUpdate=" + this.forceUpdate + ", isSkipAllowed=" + this.isSkipAllowed + ", totalSkips=" + this.totalSkips + ", totalSkipHours=" + this.totalSkipHours + ", skipMsg=" + this.skipMsg + ", videoAd=" + this.videoAd + ", dbbsTimeout=" + this.dbbsTimeout + ", timeStamp=" + this.timeStamp + ", isVotingForNayiAwaazEnabled=" + this.isVotingForNayiAwaazEnabled + ", nayiAwaazTutorialVideoLink=" + this.nayiAwaazTutorialVideoLink + ", activateAccountMessage=" + this.activateAccountMessage + ", createAccountMessage=" + this.createAccountMessage + ", activateAccountButton=" + this.activateAccountButton + ", createAccountButton=" + this.createAccountButton + ", whatsAppNumber=" + this.whatsAppNumber + ", webPaymentAllowed=" + this.webPaymentAllowed + ", subscriptionSMSEnabled=" + this.subscriptionSmsEnabled + ")";
    }

    /**
     * Returns true for the same reference. Returns false for anything that is not a Configuration,
     * including null, since instanceof rejects it. Otherwise it compares field by field and stops
     * at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Configuration)) {
            return false;
        }
        Configuration configuration = (Configuration) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. So
        // totalSkipHours follows Double.equals: NaN matches NaN, but 0.0 and -0.0 differ.
        // Primitive fields use ==, and the language list compares by List.equals, element by
        // element in order.
        return this.id == configuration.id && Intrinsics.areEqual(this.availableLanguages, configuration.availableLanguages) && this.defaultFetchSize == configuration.defaultFetchSize && this.countryId == configuration.countryId && Intrinsics.areEqual(this.defaultLang, configuration.defaultLang) && Intrinsics.areEqual(this.ip, configuration.ip) && Intrinsics.areEqual(this.forceUpdate, configuration.forceUpdate) && Intrinsics.areEqual(this.isSkipAllowed, configuration.isSkipAllowed) && Intrinsics.areEqual(this.totalSkips, configuration.totalSkips) && Intrinsics.areEqual(this.totalSkipHours, configuration.totalSkipHours) && Intrinsics.areEqual(this.skipMsg, configuration.skipMsg) && Intrinsics.areEqual(this.videoAd, configuration.videoAd) && Intrinsics.areEqual(this.dbbsTimeout, configuration.dbbsTimeout) && this.timeStamp == configuration.timeStamp && Intrinsics.areEqual(this.isVotingForNayiAwaazEnabled, configuration.isVotingForNayiAwaazEnabled) && Intrinsics.areEqual(this.nayiAwaazTutorialVideoLink, configuration.nayiAwaazTutorialVideoLink) && Intrinsics.areEqual(this.activateAccountMessage, configuration.activateAccountMessage) && Intrinsics.areEqual(this.createAccountMessage, configuration.createAccountMessage) && Intrinsics.areEqual(this.activateAccountButton, configuration.activateAccountButton) && Intrinsics.areEqual(this.createAccountButton, configuration.createAccountButton) && Intrinsics.areEqual(this.whatsAppNumber, configuration.whatsAppNumber) && Intrinsics.areEqual(this.webPaymentAllowed, configuration.webPaymentAllowed) && Intrinsics.areEqual(this.subscriptionSmsEnabled, configuration.subscriptionSmsEnabled);
    }
}
