/*
 * Binds the content options sheet. inflate builds the layout, optionally adds it to a parent and
 * passes its root to bind. bind looks up ten child ids in a fixed order into an array and stops at
 * the first missing one. It then casts each array slot to its field's type by position, so the ids
 * array and the constructor argument order must stay aligned.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tv.garnezo.music.R;

/**
 * ViewBinding for the content options sheet (layout content_options).
 */
public final class ContentOptionsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivSong;
    public final TextView tvSongTitle;
    public final TextView tvArtistName;
    public final MaterialButton btnDismiss;
    public final MaterialButton btnArtist;
    public final MaterialButton btnAddToPlaylist;
    public final MaterialButton btnDownload;
    public final MaterialButton btnShare;
    public final ProgressBar pbLoadingDownload;
    public final ProgressBar pbLoadingShare;

    private ContentOptionsBinding(LinearLayout rootView, ImageView ivSong, TextView tvSongTitle, TextView tvArtistName,
            MaterialButton btnDismiss, MaterialButton btnArtist, MaterialButton btnAddToPlaylist, MaterialButton btnDownload,
            MaterialButton btnShare, ProgressBar pbLoadingDownload, ProgressBar pbLoadingShare) {
        this.rootView = rootView;
        this.ivSong = ivSong;
        this.tvSongTitle = tvSongTitle;
        this.tvArtistName = tvArtistName;
        this.btnDismiss = btnDismiss;
        this.btnArtist = btnArtist;
        this.btnAddToPlaylist = btnAddToPlaylist;
        this.btnDownload = btnDownload;
        this.btnShare = btnShare;
        this.pbLoadingDownload = pbLoadingDownload;
        this.pbLoadingShare = pbLoadingShare;
    }

    public static ContentOptionsBinding bind(View rootView) {
        // Order matters twice here. The loop reports the first absent id in this order, and the
        // cast below reads views by index. Inserting an id without shifting every later index
        // would give fields the wrong views or a ClassCastException.
        int[] ids = {R.id.ivSong, R.id.tvSongTitle, R.id.tvArtistName, R.id.btnDismiss, R.id.btnArtist, R.id.btnAddToPlaylist,
                R.id.btnDownload, R.id.btnShare, R.id.pbLoadingDownload, R.id.pbLoadingShare};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Example: if btnDownload is absent, indices 0 to 5 are filled and the loop throws at
            // i = 6 with that id's resource name, so the constructor is never reached.
            if (views[i] == null) {
                String resourceName = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // The root is cast to LinearLayout, so a layout whose top view is another type fails here
        // with ClassCastException.
        return new ContentOptionsBinding((LinearLayout) rootView, (ImageView) views[0], (TextView) views[1], (TextView) views[2],
                (MaterialButton) views[3], (MaterialButton) views[4], (MaterialButton) views[5], (MaterialButton) views[6],
                (MaterialButton) views[7], (ProgressBar) views[8], (ProgressBar) views[9]);
    }

    public static ContentOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed so the root keeps its layout_* params, while addView does the
        // attaching. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.content_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
