/*
 * Builds typed access to the video player layout. inflate creates the tree, optionally adds it to
 * a parent and hands the root to bind. bind requires both the player view and the close button and
 * casts the root to FrameLayout. Callers then reach the views through the public fields and the
 * root through getRoot.
 */
package app.videoplayer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import tv.garnezo.music.R;

/**
 * Holds typed references to the video player layout's views, resolved once in bind.
 */
public final class VideoPlayerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final StyledPlayerView videoPlayerView;

    @NonNull
    public final ImageButton closeButton;

    private VideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull StyledPlayerView videoPlayerView,
            @NonNull ImageButton closeButton) {
        this.rootView = rootView;
        this.videoPlayerView = videoPlayerView;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach false lets the parent supply layout params for the root's
        // layout_* attributes without adding the root. addView below does the adding, and parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPlayerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Views are checked in field order, and id keeps the one tried last, so the exception
            // names the first missing view.
            id = R.id.videoPlayerView;
            StyledPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayerView == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            return new VideoPlayerBinding((FrameLayout) rootView, videoPlayerView, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
