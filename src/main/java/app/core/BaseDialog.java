/*
 * Abstract view-level Hilt component type with no members that also exposes the entry point for
 * building view components.
 */
package app.core;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseDialog implements ViewComponent, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
}
