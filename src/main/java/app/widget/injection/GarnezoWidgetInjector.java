package app.widget.injection;

import com.raltevia.presentation_widget.widget.GarnezoWidget;

/**
 * Injector that performs field injection on {@link GarnezoWidget}.
 */
public interface GarnezoWidgetInjector {
    /**
     * Assigns the widget's injected fields.
     */
    void injectWidget(GarnezoWidget client);
}
