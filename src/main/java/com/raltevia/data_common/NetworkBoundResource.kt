package com.raltevia.data_common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Reads the local data first; when [shouldFetch] asks for it, fetches from the network
 * and saves each result before emitting the local data again.
 * */
abstract class NetworkBoundResource<T> {

    val tag: String = NetworkBoundResource::class.java.simpleName

    fun asFlow(): Flow<T> = flow {
        val data = loadFromLocal().firstOrNull()
        if (shouldFetch(data)) {
            // Every network result is saved and then the whole local flow is emitted again, so
            // nothing after the first local emission finishes until that flow completes.
            fetchFromNetwork().collect {
                saveCallResult(it)
                emitLocalData()
            }
        } else {
            emitLocalData()
        }
    }

    private suspend fun FlowCollector<T>.emitLocalData() {
        // A null local value throws here instead of reaching collectors.
        emitAll(loadFromLocal().map { it!! })
    }

    abstract fun loadFromLocal(): Flow<T?>
    abstract fun fetchFromNetwork(): Flow<T>
    abstract suspend fun saveCallResult(data: T)
    abstract fun shouldFetch(data: T?): Boolean
}
