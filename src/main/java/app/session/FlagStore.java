package app.session;

/**
 * Contract for a persistent boolean flag.
 */
public interface FlagStore {

    /**
     * Returns the persisted flag value written by setEnabled.
     */
    boolean isEnabled();

    /**
     * Persists the flag value.
     *
     * @param enabled the new flag value.
     */
    void setEnabled(final boolean enabled);
}
