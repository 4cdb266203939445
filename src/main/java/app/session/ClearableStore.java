package app.session;

/**
 * Contract for resetting stored data.
 */
public interface ClearableStore {

    /**
     * Clears the stored data.
     */
    void clear();
}
