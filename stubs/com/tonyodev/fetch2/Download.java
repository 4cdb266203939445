// Stand-in for the Fetch2 download library, not served here; just what SongDownloader/DownloadManager use.
package com.tonyodev.fetch2;

/** The state of one request as the listeners see it. */
public interface Download {
    int getId();
    String getUrl();
    String getFile();
    int getProgress();
    Error getError();
}
