/*
 * Hands out the ExecutorFactory used to build thread pools. The factory field is volatile and
 * starts as a default whose pools run a single worker thread that stops when idle.
 */
package threading;

import android.annotation.SuppressLint;

import com.google.firebase.messaging.threads.ThreadPriority;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Provides factory methods to create an {@link ExecutorService}. */
public class ExecutorProvider {

  private static final ExecutorFactory defaultFactory = new DefaultExecutorFactory();
  /**
   * volatile so a value read by getFactory is seen across threads without locking.
   */
  private static volatile ExecutorFactory factory = defaultFactory;

  /**
   * Returns the {@link ExecutorFactory} that is currently in use to create instances of {@link
   * ExecutorService}.
   */
  public static ExecutorFactory getFactory() {
    return factory;
  }

  /** Default factory to create the thread pools. */
  private static class DefaultExecutorFactory implements ExecutorFactory {

    @Override
    public ExecutorService newExecutor(ThreadFactory threadFactory, ThreadPriority priority) {
      // Each pool gets one worker, so its tasks run one at a time in submission order.
      int maxThreads = 1;
      return createThreadPool(maxThreads, threadFactory, priority);
    }

    @SuppressLint("ThreadPoolCreation")
    public ExecutorService createThreadPool(
        int maxThreads, ThreadFactory threadFactory, ThreadPriority priority) {
      // Core and maximum sizes are equal and the queue is unbounded, so the pool never grows past
      // maxThreads and extra tasks wait in the queue.
      ThreadPoolExecutor threadPoolExecutor =
          new ThreadPoolExecutor(
              maxThreads,
              maxThreads,
              60L,
              TimeUnit.SECONDS,
              new LinkedBlockingQueue<>(),
              threadFactory);
      // Lets the idle core thread end after 60 seconds, so an unused pool holds no thread; the
      // next task starts a new one.
      threadPoolExecutor.allowCoreThreadTimeOut(true);
      // The wrapper hides the ThreadPoolExecutor, so callers cannot cast it to change its sizes or
      // timeout.
      return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }
  }
}
