/*
 * Immutable record of one network operator, kept as an element of NetworkOperatorsEntity's list.
 * All nine fields are nullable and each has a read-only getter. equals and hashCode cover every
 * field, so two records match only when all nine values agree.
 */
package network;

import kotlin.jvm.internal.Intrinsics;

public final class RespDataDb {
  private final String fetchMsisdnUrl;

  private final Long id;

  private final String image;

  /**
   * Held as a nullable Integer rather than a boolean, so readers must handle null and compare
   * numbers.
   */
  private final Integer isActive;

  /**
   * Held as a nullable String rather than a boolean, so its text is compared exactly as stored.
   */
  private final String isBillingEnabled;

  private final String mcc;

  private final String mnc;

  private final String name;

  private final String shortCode;

  public RespDataDb(String fetchMsisdnUrl, Long id, String image, Integer isActive,
      String isBillingEnabled, String mcc, String mnc, String name, String shortCode) {
    this.fetchMsisdnUrl = fetchMsisdnUrl;
    this.id = id;
    this.image = image;
    this.isActive = isActive;
    this.isBillingEnabled = isBillingEnabled;
    this.mcc = mcc;
    this.mnc = mnc;
    this.name = name;
    this.shortCode = shortCode;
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

  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof RespDataDb))
      return false;
    RespDataDb respDataDb = (RespDataDb)other;
    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a field that is
    // null on both sides still matches.
    return !(!Intrinsics.areEqual(this.fetchMsisdnUrl, respDataDb.fetchMsisdnUrl)) && 
      !(!Intrinsics.areEqual(this.id, respDataDb.id)) && 
      !(!Intrinsics.areEqual(this.image, respDataDb.image)) && 
      !(!Intrinsics.areEqual(this.isActive, respDataDb.isActive)) && 
      !(!Intrinsics.areEqual(this.isBillingEnabled, respDataDb.isBillingEnabled)) && 
      !(!Intrinsics.areEqual(this.mcc, respDataDb.mcc)) && 
      !(!Intrinsics.areEqual(this.mnc, respDataDb.mnc)) && 
      !(!Intrinsics.areEqual(this.name, respDataDb.name)) && 
      !(!Intrinsics.areEqual(this.shortCode, respDataDb.shortCode));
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

  public int hashCode() {
    // The hash chains the nine fields in declaration order, multiplying by 31 between them and
    // using 0 for any null. shortCode is added last without a further multiply. Any overflow
    // simply wraps the int.
    int i = 0;
    String str1 = this.fetchMsisdnUrl;
    int j = ((str1 == null) ? 0 : str1.hashCode()) * 31;
    Long long_ = this.id;
    int k = ((j + ((long_ == null) ? 0 : long_.hashCode())) * 31);
    String str2 = this.image;
    int m = ((k + ((str2 == null) ? 0 : str2.hashCode())) * 31);
    Integer integer = this.isActive;
    int n = ((m + ((integer == null) ? 0 : integer.hashCode())) * 31);
    String str3 = this.isBillingEnabled;
    int i1 = ((n + ((str3 == null) ? 0 : str3.hashCode())) * 31);
    String str4 = this.mcc;
    int i2 = ((i1 + ((str4 == null) ? 0 : str4.hashCode())) * 31);
    String str5 = this.mnc;
    int i3 = ((i2 + ((str5 == null) ? 0 : str5.hashCode())) * 31);
    String str6 = this.name;
    int i4 = ((i3 + ((str6 == null) ? 0 : str6.hashCode())) * 31);
    String str7 = this.shortCode;
    // Example: if every field except shortCode is null, each step above yields 0, and the hash
    // equals shortCode.hashCode(); if all nine are null, the hash is 0.
    if (str7 != null)
      i = str7.hashCode(); 
    return i4 + i;
  }

  public final String getIsBillingEnabled() {
    return this.isBillingEnabled;
  }

  public String toString() {
    return "RespDataDB(fetchMsisdnUrl=" + this.fetchMsisdnUrl + ", id=" + this.id + ", image=" + this.image + ", isActive=" + this.isActive + ", isBillingEnabled=" + this.isBillingEnabled + ", mcc=" + this.mcc + ", mnc=" + this.mnc + ", name=" + this.name + ", shortCode=" + this.shortCode + ')';
  }
}
