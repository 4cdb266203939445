/*
 * Static helper that lets code outside MusicPlayerFragment assign its downloader field directly.
 */
package app.player2;

import com.dornenix.domain_download.downloader.Downloader;
import com.dornenix.presentation_musicplayer.fragments.MusicPlayerFragment;

public final class DownloaderSetter {
    public static void setDownloader(MusicPlayerFragment musicPlayerFragment, Downloader downloader) {
        musicPlayerFragment.downloader = downloader;
    }
}
