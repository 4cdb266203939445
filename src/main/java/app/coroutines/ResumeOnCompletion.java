/*
 * Job completion node that passes its job's final state to a SessionImpl. The cause argument is
 * ignored and the outcome is read from getJob().getState(). A CompletedExceptionally state becomes
 * a failure with its cause, and any other state goes through JobStates.unboxState. The value is
 * then wrapped by Result.a and passed to resumeWith.
 */
package app.coroutines;

import app.coroutine.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.Result;

final class ResumeOnCompletion<T> extends JobNode {
    private final SessionImpl<T> continuation;

    public ResumeOnCompletion(SessionImpl<? super T> continuation) {
        this.continuation = (SessionImpl<T>)continuation;
    }

    @Override
    public void invoke(Throwable cause) {
        Object result = this.getJob().getState();
        Continuation target;
        Object resumeValue;
        if (result instanceof CompletedExceptionally) {
            target = this.continuation;
            resumeValue = ResultKt.createFailure(((CompletedExceptionally)result).cause);
        } else {
            target = this.continuation;
            resumeValue = JobStates.unboxState(result);
        }
        target.resumeWith(Result.a(resumeValue));

    }

    @Override
    public Object invoke(Object cause) {
        invoke((Throwable) cause);
        return Unit.INSTANCE;
    }
}
