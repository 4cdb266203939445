/*
 * Sets the fragment's internetUtils field directly to the given instance, without checks.
 */
package app.videoplayer;

import app.presentation.util.InternetUtils;

import com.dornenix.presentation_videoplayer.fragments.VideoPlayerFragment;

public final class VideoPlayerBinder {

    public static void assignDependency(VideoPlayerFragment obj, InternetUtils dep) {
        obj.internetUtils = dep;
    }
}
