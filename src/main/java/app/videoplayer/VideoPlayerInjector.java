/*
 * Declares one method that takes a VideoPlayerFragment to inject.
 */
package app.videoplayer;

import com.dornenix.presentation_videoplayer.fragments.VideoPlayerFragment;

public interface VideoPlayerInjector {

    void injectVideoPlayer(VideoPlayerFragment fragment);
}
