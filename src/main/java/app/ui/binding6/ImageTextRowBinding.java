/*
 * Gives typed access to the image_text_row layout, a LinearLayout root holding an image, a title
 * and a subtitle. inflate builds the tree and passes it to bind, which looks up the three children
 * in that order and returns only a fully populated binding.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ui.LayoutIds;
import ui.ViewIds;

public final class ImageTextRowBinding implements ViewBinding {

    private final LinearLayout root;
    public final ShapeableImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;

    private ImageTextRowBinding(LinearLayout root, ShapeableImageView imageView,
                                TextView titleView, TextView subtitleView) {
        this.root = root;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * parent supplies layout parameters to the inflater. The root is attached to it only through
     * addView when attachToParent is true, and parent must not be null in that case.
     */
    public static ImageTextRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.image_text_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageTextRowBinding bind(View rootView) {
        // id is updated before each lookup, so a missing title, for instance, leaves id equal to
        // row_title for the message below.
        int id = ViewIds.row_image;
        ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = ViewIds.row_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                id = ViewIds.row_subtitle;
                TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleView != null) {
                    // The LinearLayout cast is unchecked; a different root type throws
                    // ClassCastException before any binding is returned.
                    return new ImageTextRowBinding((LinearLayout) rootView, imageView, titleView,
                            subtitleView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
