// Stand-in for the Fetch2 download library, not served here; downloads over HttpURLConnection for real.
package com.tonyodev.fetch2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads each enqueued request over HTTP into its file on a worker thread, reporting queued,
 * progress, completed or error to the listeners on the main thread.
 */
public class Fetch {
    private final ExecutorService executor;
    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private Fetch(int concurrentLimit) {
        executor = Executors.newFixedThreadPool(Math.max(1, concurrentLimit));
    }

    public void addListener(FetchListener listener) {
        listeners.add(listener);
    }

    /** Drops the listeners and lets the download thread end once its queue is done. */
    public void close() {
        listeners.clear();
        executor.shutdown();
    }

    public void enqueue(Request request, Func<Download> onEnqueued, Func<Error> onFailed) {
        State state = new State(request);
        main.post(() -> {
            // onFailed is never called in this stub, so every request counts as enqueued, unlike
            // Fetch, which calls it when a request cannot be enqueued.
            if (onEnqueued != null) onEnqueued.call(state);
            for (FetchListener l : listeners) l.onQueued(state);
        });
        // Requests start in the order they were enqueued, and their priority and network type are
        // never read, whereas Fetch runs higher-priority requests first and holds a WIFI_ONLY
        // request until Wi-Fi is available.
        executor.execute(() -> run(state));
    }

    private void run(State state) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(state.request.getUrl()).openConnection();
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                state.error = code == HttpURLConnection.HTTP_NOT_FOUND ? Error.HTTP_NOT_FOUND : Error.REQUEST_NOT_SUCCESSFUL;
                main.post(() -> { for (FetchListener l : listeners) l.onError(state); });
                return;
            }
            long total = connection.getContentLengthLong();
            long start = System.currentTimeMillis();
            long done = 0;
            File file = new File(state.request.getFile());
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != state.progress) {
                        state.progress = progress;
                        long elapsed = Math.max(1, System.currentTimeMillis() - start);
                        long bytesPerSecond = done * 1000 / elapsed;
                        long eta = bytesPerSecond > 0 && total > 0 ? (total - done) * 1000 / bytesPerSecond : -1;
                        main.post(() -> { for (FetchListener l : listeners) l.onProgress(state, eta, bytesPerSecond); });
                    }
                }
            }
            state.progress = 100;
            main.post(() -> { for (FetchListener l : listeners) l.onCompleted(state); });
        } catch (Exception e) {
            state.error = Error.UNKNOWN.withThrowable(e);
            main.post(() -> { for (FetchListener l : listeners) l.onError(state); });
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private static final class State implements Download {
        final Request request;
        volatile int progress;
        volatile Error error = Error.NONE;

        State(Request request) { this.request = request; }

        @Override public int getId() { return request.getId(); }
        @Override public String getUrl() { return request.getUrl(); }
        @Override public String getFile() { return request.getFile(); }
        @Override public int getProgress() { return progress; }
        @Override public Error getError() { return error; }
    }

    public static class Builder {
        private int concurrentLimit = 1;

        /**
         * The context and namespace are ignored and nothing is saved between runs, unlike Fetch,
         * which keeps each namespace's downloads in its own database.
         */
        public Builder(Context context, String namespace) {
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            concurrentLimit = limit;
            return this;
        }

        /**
         * The flag is ignored, so nothing is ever logged, whereas Fetch turns on its logging with
         * it.
         */
        public Builder enableLogging(boolean enabled) {
            return this;
        }

        public Fetch build() {
            return new Fetch(concurrentLimit);
        }
    }
}
