/*
 * Holds one user's identity, operator and login details, with Kotlin data-class style equality,
 * hashing and printing. userId and msisdn must be non-null, while the other strings may be null.
 * The mask constructor fills defaults for chosen arguments and forwards to the full constructor,
 * and the no-argument constructor uses it to default every field.
 */
package user;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserEntity {

    public UserEntity() {
        // Mask 1023 sets all ten bits, so userId and msisdn become empty strings, operatorId
        // becomes 0, trialAvailed becomes true and every other field becomes null.
        this((String) null, (String) null, 0, (String) null, (String) null, (String) null, false, (String) null, (String) null, (String) null, 1023, (DefaultConstructorMarker) null);
    }

    public UserEntity(String userId, String msisdn, int operatorId, String email, String name, String loginVia, boolean trialAvailed
            , String facebookId, String operatorName, String fcmToken) {
        // Throws NullPointerException for a null userId or msisdn; hashCode relies on this when it
        // calls their hashCode without a null check.
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(msisdn, "msisdn");
        this.userId = userId;
        this.msisdn = msisdn;
        this.operatorId = operatorId;
        this.email = email;
        this.name = name;
        this.loginVia = loginVia;
        this.trialAvailed = trialAvailed;
        this.facebookId = facebookId;
        this.operatorName = operatorName;
        this.fcmToken = fcmToken;
    }

    public final String getEmail() {
        return email;
    }

    public final String getFacebookId() {
        return facebookId;
    }

    public final String getFcmToken() {
        return fcmToken;
    }

    public final String getLoginVia() {
        return loginVia;
    }

    public final String getMsisdn() {
        return msisdn;
    }

    public final String getName() {
        return name;
    }

    public final int getOperatorId() {
        return operatorId;
    }

    public final String getOperatorName() {
        return operatorName;
    }

    public final String getUserId() {
        return userId;
    }

    public final boolean isTrialAvailed() {
        return trialAvailed;
    }

    /**
     * The fields mirror the constructor arguments, and equals, hashCode and toString each use all
     * ten.
     */
    private final String email;
    private String facebookId;
    private String fcmToken;
    private final String loginVia;
    private String msisdn;
    private final String name;
    private final int operatorId;
    private String operatorName;
    private String userId;
    private boolean trialAvailed;

    // Each bit set in mask replaces the matching argument with its default value.
    public UserEntity(String userId, String msisdn, int operatorId, String email, String name, String loginVia, boolean
            trialAvailed, String facebookId, String operatorName, String fcmToken, int mask, DefaultConstructorMarker marker) {
        // Bits 1 through 512 map to the arguments in order, and a set bit discards the passed
        // value. For example, mask 6 (2 and 4) replaces msisdn with an empty string and operatorId
        // with 0 and keeps the rest. trialAvailed defaults to true, and the marker is never read.
        this(((mask & 1) != 0 ? "" : userId), ((mask & 2) == 0 ? msisdn : ""), ((mask & 4) != 0 ? 0 : operatorId), ((mask & 8) != 0 ? (String) null : email), ((mask & 16) != 0 ? (String) null : name), ((mask & 32) != 0 ? (String) null : loginVia), ((mask & 64) != 0 ? true : trialAvailed), ((mask & 128) != 0 ? (String) null : facebookId), ((mask & 256) != 0 ? (String) null : operatorName), ((mask & 512) == 0 ? fcmToken : null));
    }

    @Override
    public boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return true;
        } else if (!(other instanceof UserEntity)) {
            return false;
        } else {
            UserEntity user = (UserEntity) other;
            // Compares all ten fields in constructor order. Intrinsics.areEqual treats two nulls
            // as equal, so null optional fields match each other.
            if (!Intrinsics.areEqual(userId, user.userId)) {
                return false;
            } else if (!Intrinsics.areEqual(msisdn, user.msisdn)) {
                return false;
            } else if (operatorId != user.operatorId) {
                return false;
            } else if (!Intrinsics.areEqual(email, user.email)) {
                return false;
            } else if (!Intrinsics.areEqual(name, user.name)) {
                return false;
            } else if (!Intrinsics.areEqual(loginVia, user.loginVia)) {
                return false;
            } else if (trialAvailed != user.trialAvailed) {
                return false;
            } else if (!Intrinsics.areEqual(facebookId, user.facebookId)) {
                return false;
            } else if (!Intrinsics.areEqual(operatorName, user.operatorName)) {
                return false;
            } else if (!Intrinsics.areEqual(fcmToken, user.fcmToken)) {
                return false;
            } else {
                return result;
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the multiply-by-31 scheme over all fields in constructor order, with null fields
        // adding 0 and trialAvailed adding 1 or 0. For userId "a" and msisdn "b" the first step
        // gives 97 * 31 + 98 = 3105, which is multiplied by 31 before operatorId is added.
        int result = ((((userId.hashCode() * 31 + msisdn.hashCode()) * 31) + operatorId) * 31) + (email == null ? 0 : email.hashCode());
        int hashCode = ((((result * 31) + (name == null ? 0 : name.hashCode())) * 31) + (loginVia == null ? 0 : loginVia.hashCode())) * 31;
        boolean trial = trialAvailed;
        if (trial) {
            trial = true;
        }
        return (((((((hashCode + (trial ? 1 : 0)) * 31) + (facebookId == null ? 0 : facebookId.hashCode())) * 31) + (operatorName == null ? 0 : operatorName.hashCode())) * 31) + (fcmToken == null ? 0 : fcmToken.hashCode()));
    }

    @Override
    public String toString() {
        // Prints every field by name, with the flag labelled isTrialAvailed.
        return "UserEntity(userId=" + userId + ", msisdn=" + msisdn + ", operatorId=" + operatorId + ", email=" + email + ", name=" + name + ", loginVia=" + loginVia + ", isTrialAvailed=" + trialAvailed + ", facebookId" +
                "=" + facebookId + ", operatorName=" + operatorName + ", fcmToken" +
                "=" + fcmToken + ")";
    }
}
