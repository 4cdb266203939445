// Stand-in for the Fetch2 download library, not served here; just what SongDownloader/DownloadManager use.
package com.tonyodev.fetch2;

/** Why a download failed; UNKNOWN carries the exception that stopped it. */
public enum Error {
    NONE, UNKNOWN, HTTP_NOT_FOUND, REQUEST_NOT_SUCCESSFUL;

    private Throwable throwable;

    public Throwable getThrowable() {
        return throwable;
    }

    Error withThrowable(Throwable t) {
        throwable = t;
        return this;
    }
}
