package app.splash.names;

import androidx.lifecycle.ViewModel;

import app.preference.ThemePreference;
import app.preference.ThemeWriter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Caches nothing: every isDarkThemeEnabled call asks the preference again, so the answer follows
 * the preference's current state.
 */
public final class ThemeViewModel extends ViewModel {

    /**
     * Use case telling whether the dark theme is enabled.
     */
    private final ThemePreference darkThemeUseCase;

    private final ThemeWriter saveDarkThemeUseCase;

    /**
     * Constructor for ThemeViewModel.
     *
     * @param getDarkThemeEnabledUseCase A use case to get the dark theme preference.
     *                                   This should not be null.
     */
    public ThemeViewModel(ThemePreference getDarkThemeEnabledUseCase, ThemeWriter setDarkThemeEnabledUseCase) {
        super();
        Intrinsics.checkNotNullParameter(getDarkThemeEnabledUseCase, "getDarkThemeEnabledUseCase");
        this.darkThemeUseCase = getDarkThemeEnabledUseCase;
        this.saveDarkThemeUseCase = setDarkThemeEnabledUseCase;
    }

    /**
     * Checks if dark theme is enabled.
     *
     * @return True if dark theme is enabled, false otherwise.
     */
    public final boolean isDarkThemeEnabled() {
        return this.darkThemeUseCase.isThemeEnabled();
    }

    public final void setDarkModeEnabled(boolean enabled) {
        this.saveDarkThemeUseCase.setThemeEnabled(enabled);
    }
}
