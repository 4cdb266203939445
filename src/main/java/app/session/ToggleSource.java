package app.session;

import androidx.annotation.NonNull;

import kotlinx.coroutines.flow.Flow;

/**
 * Toggle state exposed as a reactive stream and as a one-off read.
 */
public interface ToggleSource {
    /**
     * Reactive [Flow] over the toggle state.
     */
    @NonNull
    Flow<Boolean> getState(boolean defaultValue);

    /**
     * Single synchronous read of the toggle, unlike the streaming getState.
     */
    boolean readOnce();
}
