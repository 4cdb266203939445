/*
 * Declares one method that maps a boolean input to a Flow of booleans.
 */
package session.contracts;

import kotlinx.coroutines.flow.Flow;

public interface ToggleSource {
    Flow<Boolean> observeToggle(boolean isChecked);
}
