/*
 * Lets callers define how an executor service is built from a thread factory and a Firebase
 * messaging thread priority.
 */
package threading;

import com.google.firebase.messaging.threads.ThreadPriority;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {
  ExecutorService newExecutor(ThreadFactory threadFactory, ThreadPriority priority);
}
