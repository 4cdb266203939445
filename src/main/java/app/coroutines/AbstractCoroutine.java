/*
 * Connects a coroutine body to its job. The constructor can link to a parent through
 * initParentJob. resumeWith turns the body's final result into a job state through
 * makeCompletingOnce. onCompletionInternal then sends that state to onCancelled or onSuccess,
 * which subclasses override. The exposed context is the parent context plus this object, so code
 * running inside finds this coroutine in its context.
 */
package app.coroutines;

import app.coroutine.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineStart;

public abstract class AbstractCoroutine<T> extends JobSupport implements Continuation<T>, CoroutineScope {
    private final CoroutineContext context;

    public AbstractCoroutine(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        super(active);
        if (initParentJob) {
            this.initParentJob(parentContext.a(Job.KEY));
        }

        // Set after initParentJob so that getContext and getCoroutineContext both return the
        // parent context combined with this coroutine itself.
        this.context = parentContext.plus(this);
    }

    protected void onCompletedValue(Object state) {
        this.afterCompletion(state);
    }

    protected void onSuccess(T value) {
    }

    protected void onCancelled(Throwable cause, boolean handled) {
    }

    @Override
    protected final void onCompletionInternal(Object state) {
        // A CompletedExceptionally state supplies the failure cause and its handled flag. Any
        // other state is cast straight to the success value.
        if (state instanceof CompletedExceptionally) {
            CompletedExceptionally exceptionally = (CompletedExceptionally)state;
            this.onCancelled(exceptionally.cause, exceptionally.isHandled());
        } else {
            this.onSuccess((T)state);
        }

    }

    @Override
    protected String cancellationExceptionMessage() {
        return DebugStrings.getClassSimpleName(this) + " was cancelled";
    }

    public final <R> void startCoroutine(CoroutineStart strategy, R receiver, Function2<? super R, ? super Continuation<? super T>, ? extends Object> block) {
        strategy.e(block, receiver, this);
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final void handleOnCompletionException(Throwable exception) {
        ExceptionHandlers.handleCoroutineException(this.context, exception);
    }

    @Override
    public final void resumeWith(Object result) {
        // When makeCompletingOnce returns COMPLETING_ALREADY, neither onCompletedValue nor
        // afterCompletion runs for this result.
        Object state = this.makeCompletingOnce(CompletionStates.toState(result, null, 1, null));
        if (state != JobStates.COMPLETING_ALREADY) {
            this.onCompletedValue(state);
        }
    }

    @Override
    public String nameString() {
        String coroutineName = CoroutineContextKt.b(this.context);
        // When CoroutineContextKt.b yields a name such as loader, the output is "loader": followed
        // by the base nameString. With null, only the base string is returned.
        return coroutineName == null ? super.nameString() : '"' + coroutineName + "\":" + super.nameString();
    }
}
