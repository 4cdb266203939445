// Stand-in for the Fetch2 download library, not served here; just what SongDownloader/DownloadManager use.
package com.tonyodev.fetch2;

public enum Priority { LOW, NORMAL, HIGH }
