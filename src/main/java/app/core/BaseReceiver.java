package app.core;

import app.fragment.contextfix.FragmentGetContextFix;
import generated.GeneratedComponent;
import app.widget.injection.GarnezoWidgetInjector;

/**
 * Receiver, widget and application injection share this type, including the flag controlling the
 * fragment context workaround.
 */
public abstract class BaseReceiver implements ApplicationInjector,
        GarnezoWidgetInjector, FragmentGetContextFix.DisableFragmentGetContextFixFlags, dagger.hilt.android.internal.managers.b_2.b_3, dagger.hilt.android.internal.managers.h_2.a_2, GeneratedComponent {
}
