/*
 * Immutable value holding an active flag and a package id, compared field by field.
 */
package app.subscription3;

public final class SubscriptionStatus {

    public SubscriptionStatus(boolean isActive, long packageId) {
        this.active = isActive;
        this.packageId = packageId;
    }

    public final long getPackageId() {
        return this.packageId;
    }

    public final boolean isActive() {
        return this.active;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionStatus)) {
            return false;
        }
        SubscriptionStatus that = (SubscriptionStatus) other;
        if (this.active != that.active) {
            return false;
        }
        return this.packageId == that.packageId;
    }

    @Override
    public int hashCode() {
        // The flag maps to 1 or 0 and is joined to Long.hashCode of the id by a multiplier of 31.
        // Example: active with id 7 gives 31*1+7 = 38.
        int activeHash = this.active ? 1 : 0;
        return activeHash * 31 + Long.hashCode(this.packageId);
    }

    @Override
    public String toString() {
        // The printed label is SubscriptionInfo, not the class name.
        return "SubscriptionInfo(isActive=" + this.active + ", packageId=" + this.packageId + ")";
    }

    private final boolean active;
    private final long packageId;
}
