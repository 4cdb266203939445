/*
 * Abstract Hilt component type with no members. It implements ApplicationInjector, the interface
 * BaseApplication.inject casts its component to, plus the widget injector and entry points for the
 * fragment context fix and for building activity-retained and service components.
 */
package app.core;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import app.widget.injection.GarnezoWidgetInjector;

public abstract class BaseReceiver implements ApplicationInjector,
        GarnezoWidgetInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
}
