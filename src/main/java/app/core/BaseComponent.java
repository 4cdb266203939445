package app.core;

import components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.a_2;
import generated.GeneratedComponent;

/**
 * Aggregates the retained-component interfaces so the generated component satisfies each manager's
 * lookup by a single cast.
 */
public abstract class BaseComponent implements ActivityRetainedComponent, a_2.a_3, dagger.hilt.android.internal.managers.b_2.d_2, GeneratedComponent {
}
