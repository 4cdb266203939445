package app.core;

import components.ViewComponent;
import entrypoints.ViewEntryPoints;
import generated.GeneratedComponent;

/**
 * Lets the generated view component also act as the view builder entry point.
 */
public abstract class BaseDialog implements ViewComponent, ViewEntryPoints.ViewBuilderEntryPoint, GeneratedComponent {
}
