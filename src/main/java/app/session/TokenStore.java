package app.session;

import androidx.annotation.Nullable;

/**
 * A narrow interface for storing and retrieving a token.
 */
public interface TokenStore {

    /**
     * Stores the given token.
     */
    void setToken(@Nullable String token);

    /**
     * Returns the currently stored token.
     */
    @Nullable
    String getToken();
}
