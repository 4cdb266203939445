/*
 * Wraps the playlist_dialog root LinearLayout with a close button, a create-playlist button and
 * the playlist RecyclerView, which bind finds by id. Its one inflate overload takes the parent and
 * the attach flag and passes the inflated root to bind. bind throws a NullPointerException naming
 * the first missing id, so instances come only from that path with all three views set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tv.garnezo.music.R;

/**
 * Holds typed references to the playlist_dialog layout's views, resolved once in bind.
 */
public final class PlaylistDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnClose;

    @NonNull
    public final MaterialButton btnCreatePlaylist;

    @NonNull
    public final RecyclerView rvPlaylists;

    private PlaylistDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnClose,
            @NonNull MaterialButton btnCreatePlaylist, @NonNull RecyclerView rvPlaylists) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnCreatePlaylist = btnCreatePlaylist;
        this.rvPlaylists = rvPlaylists;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaylistDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here so that attaching stays in the attachToParent branch. If that
        // flag is set and parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.playlist_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaylistDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and the first null breaks out with id still set. For
        // example, a missing rvPlaylists gives a message ending in id/rvPlaylists after both
        // buttons were found.
        missingId: {
            id = R.id.btnClose;
            MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.btnCreatePlaylist;
            MaterialButton btnCreatePlaylist = ViewBindings.findChildViewById(rootView, id);
            if (btnCreatePlaylist == null) {
                break missingId;
            }
            id = R.id.rvPlaylists;
            RecyclerView rvPlaylists = ViewBindings.findChildViewById(rootView, id);
            if (rvPlaylists == null) {
                break missingId;
            }
            return new PlaylistDialogBinding((LinearLayout) rootView, btnClose, btnCreatePlaylist, rvPlaylists);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
