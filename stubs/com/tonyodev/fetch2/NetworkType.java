// Stand-in for the Fetch2 download library, not served here; just what SongDownloader/DownloadManager use.
package com.tonyodev.fetch2;

public enum NetworkType { GLOBAL_OFF, ALL, WIFI_ONLY }
