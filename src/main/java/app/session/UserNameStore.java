package app.session;

import androidx.annotation.NonNull;

/**
 * A narrow interface for persisting and retrieving the user's name.
 */
public interface UserNameStore {

    /**
     * stores "fullName" of the user
     *
     * @param fullName the user's full name.
     */
    void setUserName(@NonNull final String fullName);

    /**
     * Returns the stored full name; the annotation promises a non-null value.
     */
    @NonNull
    String getUserName();
}
