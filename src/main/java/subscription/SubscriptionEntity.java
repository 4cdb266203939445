/*
 * Immutable value holding one subscription row: the user id, an active flag and a package id. The
 * constructor rejects a null userId with a Kotlin null check. Equality, hashing and toString all
 * use these three fields.
 */
package subscription;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionEntity {

    private final String userId;
    private final boolean isActive;
    private final long packageId;

    public SubscriptionEntity(String userId, boolean isActive, long packageId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
        this.isActive = isActive;
        this.packageId = packageId;
    }

    public final long getPackageId() {
        return this.packageId;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final boolean isActive() {
        return this.isActive;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference short-circuits to true; otherwise the object must be a
        // SubscriptionEntity whose userId, active flag and packageId all match.
        if (this != obj) {
            if (!(obj instanceof SubscriptionEntity)) {
                return false;
            } else {
                SubscriptionEntity other = (SubscriptionEntity) obj;
                if (!Intrinsics.areEqual(this.userId, other.userId)) {
                    return false;
                } else if (this.isActive != other.isActive) {
                    return false;
                } else if (this.packageId != other.packageId) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Combines fields in declaration order with multiplier 31. For example, with isActive true and
     * packageId 5 the result is (h*31 + 1)*31 + 5, where h is the userId hash.
     */
    public int hashCode() {
        int userIdHash = this.userId.hashCode();
        int activeBit = this.isActive ? 1 : 0;
        int activeHash = activeBit;
        if (activeBit != 0) {
            activeHash = 1;
        }

        return (userIdHash * 31 + activeHash) * 31 + Long.hashCode(this.packageId);
    }

    public String toString() {
        return "SubscriptionEntity(userId=" + this.userId + ", isActive=" + this.isActive + ", packageId=" + this.packageId + ')';
    }
}
