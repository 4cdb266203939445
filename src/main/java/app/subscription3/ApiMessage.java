/*
 * Immutable pair of a message string and a response-code string, with value equality over both
 * fields.
 */
package app.subscription3;

import kotlin.jvm.internal.Intrinsics;

public final class ApiMessage {

    public ApiMessage(String message, String responseCode) {
        this.message = message;
        this.responseCode = responseCode;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getResponseCode() {
        return this.responseCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiMessage)) {
            return false;
        }
        ApiMessage that = (ApiMessage) other;
        if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.responseCode, that.responseCode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Joins the two string hashes with a multiplier of 31, so it stays consistent with equals
        // over the same two fields.
        return this.message.hashCode() * 31 + this.responseCode.hashCode();
    }

    @Override
    public String toString() {
        // The printed label is BuySubscription, not the class name, so that label is what appears
        // in logs.
        return "BuySubscription(msg=" + this.message + ", responseCode=" + this.responseCode + ")";
    }

    private final String message;
    private final String responseCode;
}
