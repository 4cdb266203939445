/*
 * Wraps a plain Executor as a coroutine dispatcher with delay support. F0 hands blocks to the
 * executor. On rejection it sends a cancellation to Jobs.cancel for the context and reruns the
 * block on the background dispatcher. scheduleResumeAfterDelay uses the executor's own scheduling
 * when it is a ScheduledExecutorService and otherwise uses a shared fallback. Equality and hashing
 * go by executor identity, and close shuts down only ExecutorService instances.
 */
package app.coroutines;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public final class ExecutorDispatcher extends ExecutorCoroutineDispatcher implements Delay {

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        kotlinx.coroutines.internal.d_2.a(this.getExecutor());
    }

    public Executor getExecutor() {
        return this.executor;
    }

    @Override
    public void F0(CoroutineContext context, Runnable block) {
        try {
            Executor target = this.getExecutor();
            Timeline.mark();
            target.execute(block);
        } catch (RejectedExecutionException e) {
            Timeline.mark();
            this.handleRejection(context, e);
            // After a rejection the block still runs, on the background dispatcher, even though
            // its context has just been given a cancellation.
            DispatcherProvider.getBackgroundDispatcher().F0(context, block);
        }

    }

    @Override
    public void close() {
        Executor target = this.getExecutor();
        ExecutorService service;
        if (target instanceof ExecutorService) {
            service = (ExecutorService)target;
        } else {
            service = null;
        }

        if (service != null) {
            service.shutdown();
        }

    }

    @Override
    public boolean equals(Object other) {
        // Two dispatchers are equal only when they wrap the very same executor instance, which
        // matches the identityHashCode used in hashCode.
        return other instanceof ExecutorDispatcher && ((ExecutorDispatcher)other).getExecutor() == this.getExecutor();
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.getExecutor());
    }

    @Override
    public String toString() {
        return this.getExecutor().toString();
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation) {
        Executor target = this.getExecutor();
        ScheduledExecutorService service;
        if (target instanceof ScheduledExecutorService) {
            service = (ScheduledExecutorService)target;
        } else {
            service = null;
        }

        ScheduledFuture future = service != null ? this.scheduleOnExecutor(service, new ResumeRunnable(this, continuation), continuation.getContext(), timeMillis) : null;
        // The future is null both when the executor cannot schedule and when schedule was
        // rejected. In the rejected case the context has already been handed a cancellation before
        // the fallback delay runs.
        if (future != null) {
            Jobs.cancelFutureOnCancellation(continuation, future);
        } else {
            // Executors without scheduling support fall back to the shared default delay.
            kotlinx.coroutines.b_2.w.y(timeMillis, continuation);
        }
    }

    private final void handleRejection(CoroutineContext context, RejectedExecutionException cause) {
        Jobs.cancel(context, CancellationExceptions.createCancellationException("The task was rejected", cause));
    }

    /**
     * Turns a RejectedExecutionException into a cancellation of the context and a null return
     * instead of letting the exception escape.
     */
    private final ScheduledFuture<?> scheduleOnExecutor(ScheduledExecutorService service, Runnable block, CoroutineContext context, long timeMillis) {
        try {
            return service.schedule(block, timeMillis, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            this.handleRejection(context, e);
            return null;
        }
    }

    private final Executor executor;
}
