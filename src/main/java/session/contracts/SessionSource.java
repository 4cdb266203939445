/*
 * Declares two methods with no parameters, each returning a Flow of Results that hold
 * NetworkOperators.
 */
package session.contracts;

import app.result.Result;
import operators.NetworkOperators;

import kotlinx.coroutines.flow.Flow;

public interface SessionSource {
    Flow<Result<NetworkOperators>> getNetworkOperators();

    Flow<Result<NetworkOperators>> getBillingOperators();
}
