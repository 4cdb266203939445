/*
 * Declares one method that returns a Flow of Configurations Results.
 */
package session.contracts;

import app.config.Configurations;
import app.result.Result;

import kotlinx.coroutines.flow.Flow;

public interface StateSource {
    Flow<Result<Configurations>> observeState();
}
