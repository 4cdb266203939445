/*
 * Gives typed access to the image_texts layout, a ConstraintLayout root with an image, a title and
 * a subtitle. inflate always finishes in bind, which finds the three children by id and either
 * returns a binding with none of them null or throws.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ui.LayoutIds;
import ui.ViewIds;

public final class ImageTextsBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final ShapeableImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;

    private ImageTextsBinding(ConstraintLayout root, ShapeableImageView imageView,
                              TextView titleView, TextView subtitleView) {
        this.root = root;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Attachment is done by addView, not the inflater, and only when attachToParent is true;
     * parent must then be non-null.
     */
    public static ImageTextsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.image_texts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageTextsBinding bind(View rootView) {
        // These are the same card_image, card_title and card_subtitle ids that CardButtonBinding
        // and ImageButtonCardBinding resolve. bind here looks for the same children those bindings
        // do, minus the button.
        int id = ViewIds.card_image;
        ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = ViewIds.card_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                id = ViewIds.card_subtitle;
                TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleView != null) {
                    return new ImageTextsBinding((ConstraintLayout) rootView, imageView, titleView,
                            subtitleView);
                }
            }
        }
        // Example: the image and title are found but the subtitle is absent, so id is
        // card_subtitle and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
