package app.splash.names;

public final class ConfigurationViewModelClassName {
    /**
     * @return The fully-qualified class name for the provider.
     */
    public static String className() {
        // Plain string, so renaming the view model class means updating this too.
        return "com.dornenix.presentation_splash.viewmodel.ConfigurationViewModel";
    }

}
