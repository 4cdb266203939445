/*
 * Gives typed access to the artwork layout's two image views. inflate builds the layout and hands
 * it to bind, which finds both views among the root's children. If one is missing, bind throws an
 * exception that names the first missing id.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import tv.garnezo.music.R;

/**
 * Holds typed references to the artwork layout's views (artwork with its pro badge), resolved once in bind.
 */
public final class ArtworkBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShapeableImageView ivSongs;

    @NonNull
    public final ShapeableImageView ivProContent;

    /**
     * Private, so instances come only from bind, after both lookups have found their views.
     */
    private ArtworkBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView ivSongs,
            @NonNull ShapeableImageView ivProContent) {
        this.rootView = rootView;
        this.ivSongs = ivSongs;
        this.ivProContent = ivProContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArtworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so LayoutInflater can still build layout
        // params from it. Attaching is left to the addView call below.
        View root = inflater.inflate(R.layout.artwork, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; with attachToParent true and a null parent, addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArtworkBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block, leaving id set to the id that was not
        // found, so the error names it.
        missingId: {
            id = R.id.ivSongs;
            ShapeableImageView ivSongs = ViewBindings.findChildViewById(rootView, id);
            if (ivSongs == null) {
                break missingId;
            }
            id = R.id.ivProContent;
            ShapeableImageView ivProContent = ViewBindings.findChildViewById(rootView, id);
            if (ivProContent == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a FrameLayout; any other root class throws
            // ClassCastException.
            return new ArtworkBinding((FrameLayout) rootView, ivSongs, ivProContent);
        }
        // getResourceName turns the numeric id into its full resource name for the message, for
        // example a name ending in id/ivSongs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
