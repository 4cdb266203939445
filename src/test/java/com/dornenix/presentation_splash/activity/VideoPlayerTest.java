package com.dornenix.presentation_splash.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dornenix.presentation_musicplayer.service.GarnezoMusicPlayerService;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import tv.garnezo.music.R;

/** The video player, from the Video tab (AppStartBase). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class VideoPlayerTest extends AppStartBase {

    /** The system's part: the device's MPEG audio decoder (the stand-in's videos carry silent MPEG audio). */
    @Before
    public void addMpegAudioDecoder() {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, "audio/mpeg");
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.mpeg.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).build())
                .build());
        // Each 144-byte frame of silence decodes to 1152 silent 16-bit samples.
        ShadowMediaCodec.addDecoder("test.mpeg.decoder", new ShadowMediaCodec.CodecConfig(4_096, 65_536,
                (ByteBuffer in, ByteBuffer out) -> {
                    out.put(new byte[in.remaining() / 144 * 2_304]);
                    in.position(in.limit());
                }));
    }

    @Test
    public void tappingAVideoOnTheVideoTabPlaysIt() throws Exception {
        Player player = tapVideo("video-play", "City Rain (Video)");
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        assertTrue(player.isPlaying());
        assertTrue(server.served().toString(), server.served().contains("media/351.mp4/playlist.m3u8"));
        // The player's close button lies in the window.
        assertTrue(seen(((View) playerView().getParent()).findViewById(R.id.closeButton)));
    }

    @Test
    public void aPaidVideoIsPassedOverForAGuest() throws Exception {
        Player player = tapVideo("video-paid", "City Rain (Video)");
        // The guest drags the time bar to the end: the next video, Dam Mast (Live), is paid, so the
        // list wraps around to City Rain, which starts again.
        int links = count("link/stream");
        View timeBar = playerView().findViewById(com.google.android.exoplayer2.ui.R.id.exo_progress);
        float x = timeBar.getWidth() - timeBar.getPaddingRight() - 1, y = timeBar.getHeight() / 2f;
        timeBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        timeBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        playUntil(() -> count("link/stream") > links && player.isPlaying());
        describe(dashboard, new ArrayList<>(), "video-paid-next-screen");
        assertTrue(player.isPlaying());
        assertEquals("City Rain (Video)", player.getMediaMetadata().title.toString());
        assertTrue(String.valueOf(player.getCurrentPosition()), player.getCurrentPosition() < 10_000);
    }

    @Test
    public void pausingAVideoReportsTheListenedTime() throws Exception {
        Player player = tapVideo("video-pause", "City Rain (Video)");
        int reports = count("user/0/durationListened");
        playerView().findViewById(com.google.android.exoplayer2.ui.R.id.exo_play_pause).performClick();
        playUntil(() -> count("user/0/durationListened") > reports);
        play(Duration.ofSeconds(1));
        assertFalse(player.isPlaying());
        assertEquals(server.served().toString(), reports + 1, count("user/0/durationListened"));
    }

    @Test
    public void aSubscribersSongOpensItsOwnVideoFromThePlayer() throws Exception {
        GarnezoMusicPlayerService service = bindService();
        PlaybackTest.repeat(service);
        FragmentActivity subscriber = MyMusicTest.subscriber("song-video");
        dashboard = subscriber;
        try {
            // City Rain, from the Music tab's New Songs row, names its video, City Rain (Video).
            clickable(scrollTo(subscriber.getWindow().getDecorView(), "City Rain")).performClick();
            PlaybackTest.deliverStarts(service);
            ExoPlayer music = PlaybackTest.watched = service.musicPlayerHandler.getExoPlayer();
            PlaybackTest.display = subscriber.getWindow().getDecorView();
            View screen = PlaybackTest.playerScreenRepeating(subscriber);
            PlaybackTest.until("City Rain plays", () -> PlaybackTest.playing(music, "City Rain"));
            View video = screen.findViewById(R.id.btnVideo);
            assertTrue(seen(video));
            int mark = server.served().size();
            tap(video);
            playUntil(() -> playerView() != null && playerView().getPlayer().isPlaying());
            List<String> served = server.served().subList(mark, server.served().size());
            assertTrue(served.toString(), served.contains("media/351.mp4/playlist.m3u8"));
            assertTrue(playerView().getPlayer().isPlaying());
        } finally {
            PlaybackTest.watched = null;
            PlaybackTest.display = null;
            MyMusicTest.call("GET", "user/1001/unsubscribeUser", null);
            MyMusicTest.call("POST", "user/v2/likeArtist?userId=1001", "{\"likeArtistIds\":[],\"disLikeArtistIds\":[101]}");
        }
    }

    private Activity dashboard;

    /** From the start, the Video tab, a tap on the video, then (once it plays) two seconds of playing. */
    private Player tapVideo(String name, String title) throws Exception {
        dashboard = start(name + "-start");
        clickable(find(dashboard.getWindow().getDecorView(), "Video")).performClick();
        settle();
        clickable(find(dashboard.getWindow().getDecorView(), title)).performClick();
        playUntil(() -> playerView() != null && playerView().getPlayer().isPlaying());
        play(Duration.ofSeconds(2));
        describe(dashboard, new ArrayList<>(), name + "-screen");
        return playerView().getPlayer();
    }

    private StyledPlayerView playerView() {
        return dashboard.findViewById(R.id.videoPlayerView);
    }

    /** Lets the clock run (the player's thread and the listened-time count follow it), in steps. */
    private static void play(Duration time) throws InterruptedException {
        for (long ms = 0; ms < time.toMillis(); ms += 50) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** Plays until done holds, for at most 15 seconds of waiting (the media comes over loopback). */
    private static void playUntil(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            play(Duration.ofMillis(100));
        }
    }

    /** How often the stand-in answered this path (a guest's user id is 0). */
    private static int count(String path) {
        int n = 0;
        for (String served : server.served()) if (served.equals(path)) n++;
        return n;
    }
}
