/*
 * Creates a CancellationException with the given message and attaches the given Throwable as its
 * cause through initCause.
 */
package app.coroutines;

import java.util.concurrent.CancellationException;

public final class CancellationExceptions {

    public static final CancellationException createCancellationException(String message, Throwable cause) {
        CancellationException exception = new CancellationException(message);
        exception.initCause(cause);
        return exception;
    }
}
