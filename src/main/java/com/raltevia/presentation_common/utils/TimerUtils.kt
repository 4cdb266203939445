/*
 * Countdown that emits one value per second from the given seconds down to zero, then reports
 * completion through the same callback. Each instance runs one countdown at a time, because
 * starting a new one cancels the running job.
 */
package com.raltevia.presentation_common.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class TimerUtils {

    val tag: String = TimerUtils::class.java.simpleName
    private var timerJob: Job? = null

    private fun tickerFlow(timeInSeconds: Long, stopAt: Long = 0) = flow {
        // For 3 it emits 3, 2, 1, 0, which is four ticks. A one-second delay follows each tick,
        // including the last, before completion.
        for (i in timeInSeconds downTo stopAt) {
            emit(i)
            delay(1000)
        }
    }

    fun timer(
        timeInSeconds: Long,
        coroutineScope: CoroutineScope,
        onTick: (tick: Long, finished: Boolean) -> Unit
    ) {
        timerJob?.cancel()
        timerJob = tickerFlow(timeInSeconds)
            .onEach { tick ->
                onTick(tick, false)
            }
            .onCompletion {
                onTick(0, true)
            }
            .launchIn(coroutineScope)
    }
}
