/*
 * Wraps a layout whose FrameLayout root holds a ShapeableImageView and an overlay view. inflate
 * builds the views and calls bind, which finds both children by id in order and throws on the
 * first one missing. Only the three-argument inflate exists, so callers always choose a parent,
 * which may be null when not attaching.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ui.ActionIds;
import ui.LayoutIds;

public final class ImageOverlayBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ShapeableImageView imageView;

    /**
     * Typed as plain View, so whatever view type carries the overlay id is accepted without a cast
     * failure.
     */
    public final View overlayView;

    private ImageOverlayBinding(FrameLayout rootView, ShapeableImageView imageView,
            View overlayView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.overlayView = overlayView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, then adds the root itself when asked. parent must be non-null if
     * attachToParent is true.
     */
    public static ImageOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.imageOverlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing child, or ClassCastException if the
     * root is not a FrameLayout or the image id is on another view type.
     */
    public static ImageOverlayBinding bind(View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = ActionIds.imageView;
            // findChildViewById returns null when no descendant has the id or the root is not a
            // ViewGroup.
            ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ActionIds.overlayView;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            // The root is cast only after both children are found.
            return new ImageOverlayBinding((FrameLayout) rootView, imageView, overlayView);
        }
        // getResourceName builds the id's full name for the message, throwing
        // Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
