/*
 * Holds a user's identity and operator details as a value type. equals, hashCode and toString
 * cover all seven fields. userId and msisdn must be non-null, while the other texts may be null.
 */
package model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class User {
    private String userId;
    private String msisdn;
    private final int operatorId;
    private final String email;
    private final String name;
    private String operatorName;
    private final String loginVia;

    /**
     * Mask 127 sets all seven bits (1 + 2 + 4 + 8 + 16 + 32 + 64), so every field takes its
     * default: empty userId and msisdn, operatorId 0, and null for the rest.
     */
    public User() {
        this(null, null, 0, null, null, null, null, 127, null);
    }

    public User(String userId, String msisdn, int operatorId, String email, String name, String operatorName, String loginVia) {
        // Only userId and msisdn are checked, so a null in either one throws here; the other texts
        // are stored as given, null included.
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(msisdn, "msisdn");
        this.userId = userId;
        this.msisdn = msisdn;
        this.operatorId = operatorId;
        this.email = email;
        this.name = name;
        this.operatorName = operatorName;
        this.loginVia = loginVia;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public User(String userId, String msisdn, int operatorId, String email, String name, String operatorName, String loginVia, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 (2 + 4) keeps userId but replaces msisdn with an empty string and
        // operatorId with 0.
        this((mask & 1) != 0 ? "" : userId, (mask & 2) != 0 ? "" : msisdn, (mask & 4) != 0 ? 0 : operatorId, (mask & 8) != 0 ? null : email, (mask & 16) != 0 ? null : name, (mask & 32) != 0 ? null : operatorName, (mask & 64) != 0 ? null : loginVia);
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getLoginVia() {
        return this.loginVia;
    }

    public final String getMsisdn() {
        return this.msisdn;
    }

    public final String getName() {
        return this.name;
    }

    public final int getOperatorId() {
        return this.operatorId;
    }

    public final String getOperatorName() {
        return this.operatorName;
    }

    public final String getUserId() {
        return this.userId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof User)) {
            return false;
        }
        User user = (User) obj;
        // Compares all seven fields; the nullable ones are compared null-safely.
        return Intrinsics.areEqual(this.userId, user.userId) && Intrinsics.areEqual(this.msisdn, user.msisdn) && this.operatorId == user.operatorId && Intrinsics.areEqual(this.email, user.email) && Intrinsics.areEqual(this.name, user.name) && Intrinsics.areEqual(this.operatorName, user.operatorName) && Intrinsics.areEqual(this.loginVia, user.loginVia);
    }

    @Override
    public int hashCode() {
        // userId and msisdn are hashed directly because the constructor rejects null for them.
        // Each nullable field adds 0 when it is null, and the running total is multiplied by 31
        // before the next field is added.
        int hash = ((((this.userId.hashCode() * 31) + this.msisdn.hashCode()) * 31) + this.operatorId) * 31;
        String email = this.email;
        int withEmail = (hash + (email == null ? 0 : email.hashCode())) * 31;
        String name = this.name;
        int withName = (withEmail + (name == null ? 0 : name.hashCode())) * 31;
        String operatorName = this.operatorName;
        int withOperatorName = (withName + (operatorName == null ? 0 : operatorName.hashCode())) * 31;
        String loginVia = this.loginVia;
        return withOperatorName + (loginVia != null ? loginVia.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "User(userId=" + this.userId + ", msisdn=" + this.msisdn + ", operatorId=" + this.operatorId + ", email=" + this.email + ", name=" + this.name + ", operatorName=" + this.operatorName + ", loginVia=" + this.loginVia + ')';
    }
}
