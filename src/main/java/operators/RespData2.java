/*
 * Value class for one entry of an operator list: fetch URL, id, image, active flag, billing flag,
 * mcc, mnc, name, short code and a selection mark. All fields except isSelected are final nullable
 * references. Every field, isSelected included, takes part in equals, hashCode and toString, so
 * two entries that differ only in selection are not equal.
 */
package operators;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RespData2 {
    private final String fetchMsisdnUrl;
    /**
     * Boxed Long, compared with areEqual, so two null ids count as equal.
     */
    private final Long id;
    private final String image;
    /**
     * Kept as a String rather than a boolean; the getter isBillingEnabled returns that text
     * unchanged.
     */
    private final String isBillingEnabled;
    private boolean isSelected;
    /**
     * Boxed Integer, so a missing value stays null and is not equal to 0.
     */
    private final Integer isActive;
    private final String mcc;
    private final String mnc;
    private final String name;
    private final String shortCode;

    public RespData2(String fetchMsisdnUrl, Long id, String image, Integer isActive, String isBillingEnabled, String mcc, String mnc, String name, String shortCode, boolean isSelected) {
        this.fetchMsisdnUrl = fetchMsisdnUrl;
        this.id = id;
        this.image = image;
        this.isActive = isActive;
        this.isBillingEnabled = isBillingEnabled;
        this.mcc = mcc;
        this.mnc = mnc;
        this.name = name;
        this.shortCode = shortCode;
        this.isSelected = isSelected;
    }

    // Bit 0x200 of the mask means isSelected was left at its default (false).
    public RespData2(String fetchMsisdnUrl, Long id, String image, Integer isActive, String isBillingEnabled, String mcc, String mnc, String name, String shortCode,
        boolean isSelected, int mask, DefaultConstructorMarker marker) {
        // Only isSelected has a default; every other argument is passed through unchanged,
        // whatever the mask holds.
        this(fetchMsisdnUrl, id, image, isActive, isBillingEnabled, mcc, mnc, name, shortCode, (mask & 0x200) != 0 ? false : isSelected);
    }

    public final String getFetchMsisdnUrl() {
        return this.fetchMsisdnUrl;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getMcc() {
        return this.mcc;
    }

    public final String getMnc() {
        return this.mnc;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof RespData2)) {
            return false;
        }
        // Fields are compared in declaration order with null-safe Intrinsics.areEqual, and the
        // comparison stops at the first difference; isSelected is compared last.
        if(!Intrinsics.areEqual(this.fetchMsisdnUrl, ((RespData2)other).fetchMsisdnUrl)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.id, ((RespData2)other).id)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.image, ((RespData2)other).image)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.isActive, ((RespData2)other).isActive)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.isBillingEnabled, ((RespData2)other).isBillingEnabled)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.mcc, ((RespData2)other).mcc)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.mnc, ((RespData2)other).mnc)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.name, ((RespData2)other).name)) {
            return false;
        }
        return Intrinsics.areEqual(this.shortCode, ((RespData2)other).shortCode) ? this.isSelected == ((RespData2)other).isSelected : false;
    }

    public final String getName() {
        return this.name;
    }

    public final String getShortCode() {
        return this.shortCode;
    }

    public final Integer getIsActive() {
        return this.isActive;
    }

    @Override
    public int hashCode() {
        String url = this.fetchMsisdnUrl;
        int nameHash = 0;
        // A fold with multiplier 31 over the fields in equals order, with null counting as 0 and
        // isSelected adding 1 or 0; with every field null, the result is 1 when selected and 0
        // when not.
        int start = (url == null ? 0 : url.hashCode()) * 0x1F;
        Long idValue = this.id;
        int upToMnc = ((((((start + (idValue == null ? 0 : idValue.hashCode())) * 0x1F + (this.image == null ? 0 : this.image.hashCode())) * 0x1F + (this.isActive == null ? 0 : this.isActive.hashCode())) * 0x1F + (this.isBillingEnabled == null ? 0 : this.isBillingEnabled.hashCode())) * 0x1F + (this.mcc == null ? 0 : this.mcc.hashCode())) * 0x1F + (this.mnc == null ? 0 : this.mnc.hashCode())) * 0x1F;
        if(this.name != null) {
            nameHash = this.name.hashCode();
        }
        int upToName = (upToMnc + nameHash) * 0x1F;
        int upToShortCode = (upToName + (this.shortCode == null ? 0 : this.shortCode.hashCode())) * 0x1F;
        boolean selected = this.isSelected;
        return upToShortCode + (selected ? 1 : 0);
    }

    public final String isBillingEnabled() {
        return this.isBillingEnabled;
    }

    @Override
    public String toString() {
        // The text begins with "RespData(" rather than the class name, so a search of the logs
        // must use that prefix.
        return "RespData(fetchMsisdnUrl=" + this.fetchMsisdnUrl + ", id=" + this.id + ", image=" + this.image + ", isActive=" + this.isActive + ", isBillingEnabled=" + this.isBillingEnabled + ", mcc=" + this.mcc + ", mnc=" + this.mnc + ", name=" + this.name + ", shortCode=" + this.shortCode + ", isSelected=" + this.isSelected + ')';
    }
}
