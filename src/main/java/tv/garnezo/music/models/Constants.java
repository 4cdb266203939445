package tv.garnezo.music.models;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

import tv.garnezo.music.utils.Secure;

/**
 * App-wide values and state flags of the older screens: the current activity, the public IP last
 * reported by the server, the id now playing and which tab the bottom navigation opens first.
 */
public class Constants {

    public static Context gContext = null;

    public static String publicIP = "";
    public static boolean publicIpChanged = false;

    public static long nowPlaying = 0;

    public static boolean isOfflineMode = false;

    public static boolean setHomeFragmentAsDefault = false;
    public static boolean setSearchFragmentAsDefault = false;
    public static boolean setMyMusicFragmentAsDefault = false;
    public static boolean setMyAccountFragmentAsDefault = false;
    public static boolean setOfflineFragmentInMyMusicFragment = false;

    public static final String DOWNLOAD_SONG_DATA = "download_song_data";

    /**
     * The content as a Cast media item (its adaptive stream, title, artist and thumbnails), built
     * the way VideoFragment builds one; null without content. isAudio casts a music track instead
     * of a movie.
     */
    public static MediaInfo mapToCastMediaInfo(ContentDataDto dto, boolean isAudio) {
        if (dto == null) return null;
        MediaMetadata metadata = new MediaMetadata(isAudio ? MediaMetadata.MEDIA_TYPE_MUSIC_TRACK : MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_SUBTITLE, dto.getArtistTitle() == null ? "" : dto.getArtistTitle());
        metadata.putString(MediaMetadata.KEY_TITLE, dto.getContentTitle() == null ? "" : dto.getContentTitle());
        ContentThumbnailDto thumbnails = dto.getContentThumbnailList();
        if (thumbnails != null && thumbnails.getHorizontal() != null)
            metadata.addImage(new WebImage(Uri.parse(thumbnails.getHorizontal())));
        if (thumbnails != null && thumbnails.getSquare() != null)
            metadata.addImage(new WebImage(Uri.parse(thumbnails.getSquare())));
        String url = isAudio ? Secure.audioStream(dto.getAdaptiveStreamLink()) : Secure.videoStream(dto.getAdaptiveStreamLink());
        return new MediaInfo.Builder(url)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(isAudio ? "audio/mpeg" : "video/mp4")
                .setMetadata(metadata)
                .setStreamDuration(dto.getDuration() * 1000L)
                .build();
    }

    public static class TYPES {
        public static final String CONTENT = "content";
    }

    public static class Configurations {
        public static final int START_INDEX = 0;
        public static final int FETCH_SIZE = 20;
    }

    /**
     * How a section lays out its items; value is the viewAs string the server sends.
     */
    public enum VIEWAS {
        RECTANGLE("RECTANGLE"),
        CIRCLE("CIRCLE"),
        SQUARE("SQUARE"),
        SMALL_SQUARE("SMALL_SQUARE");

        private final String value;

        VIEWAS(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
