// Stand-in for the Fetch2 download library, not served here; just what SongDownloader/DownloadManager use.
package com.tonyodev.fetch2;

/** A one-argument callback. */
public interface Func<T> {
    void call(T t);
}
