/*
 * Writes a boolean to an OnboardingStore: setThemeEnabled forwards its argument to setOnboarded,
 * which ThemePreference reads back through isOnboarded.
 */
package app.preference;

import app.session.OnboardingStore;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeWriter {

    private final OnboardingStore themeRepository;

    public ThemeWriter(OnboardingStore themeRepository) {
        Intrinsics.checkNotNullParameter(themeRepository, "themeRepository");
        this.themeRepository = themeRepository;
    }

    public final void setThemeEnabled(boolean enabled) {
        themeRepository.setOnboarded(enabled);

    }
}
