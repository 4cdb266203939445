package app.session;

/**
 * Contract for reading and writing the onboarding-completed flag.
 */
public interface OnboardingStore {

    /**
     * Returns `true` if onboarding is marked as completed.
     *
     * @return `true` if onboarding has been completed, `false` otherwise.
     */
    boolean isOnboarded();

    /**
     * Persists whether the user has completed the onboarding flow.
     *
     * @param isOnboarded `true` if onboarding is complete, `false` otherwise.
     */
    void setOnboarded(final boolean isOnboarded);
}
