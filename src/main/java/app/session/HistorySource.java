/*
 * Declares two Flow-returning accessors that each emit NetworkOperators values; implementers
 * decide what each stream carries.
 */
package app.session;

import androidx.annotation.NonNull;

import operators.NetworkOperators;

import kotlinx.coroutines.flow.Flow;

/**
 * Reactive sources of [NetworkOperators] values.
 */
public interface HistorySource {

    @NonNull
    Flow<NetworkOperators> observeHistory();

    @NonNull
    Flow<NetworkOperators> observeCurrent();

}
