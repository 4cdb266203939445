package app.session;

import androidx.annotation.NonNull;

/**
 * Persistence contract for the user's email address.
 */
public interface EmailStore {

    /**
     * Stores the email of the user.
     *
     * @param email the email address.
     */
    void setEmail(@NonNull final String email);

    /**
     * Returns the stored email of the user.
     */
    @NonNull
    String getEmail();
}
