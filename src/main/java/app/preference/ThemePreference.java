/*
 * Reads a boolean from an OnboardingStore: isThemeEnabled returns isOnboarded unchanged, the
 * getter paired with the setter ThemeWriter calls.
 */
package app.preference;

import app.session.OnboardingStore;

import kotlin.jvm.internal.Intrinsics;

public final class ThemePreference {

    private final OnboardingStore themeRepository;

    public ThemePreference(OnboardingStore themeRepository) {
        Intrinsics.checkNotNullParameter(themeRepository, "themeRepository");
        this.themeRepository = themeRepository;
    }

    public final boolean isThemeEnabled() {
        return themeRepository.isOnboarded();

    }
}
