/*
 * Gives typed access to the image_label_row layout, a LinearLayout root with an image and one text
 * label, built by inflate and resolved by bind.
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

public final class ImageLabelRowBinding implements ViewBinding {

    private final LinearLayout root;
    public final ShapeableImageView imageView;
    public final TextView labelView;

    private ImageLabelRowBinding(LinearLayout root, ShapeableImageView imageView,
                                 TextView labelView) {
        this.root = root;
        this.imageView = imageView;
        this.labelView = labelView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Never lets the inflater attach. When attachToParent is true the root is added through
     * addView, which needs a non-null parent.
     */
    public static ImageLabelRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.image_label_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageLabelRowBinding bind(View rootView) {
        // The image is looked up first. If it is missing, id stays label_row_image and the label
        // lookup is skipped.
        int id = ViewIds.label_row_image;
        ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = ViewIds.row_label;
            TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelView != null) {
                return new ImageLabelRowBinding((LinearLayout) rootView, imageView, labelView);
            }
        }
        // Builds the error text from the full resource name of whichever id failed, and throws
        // NullPointerException rather than returning a partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
