/*
 * Gives typed access to the image_button_card layout: a ConstraintLayout root with an image
 * button, an image, a title and a subtitle. inflate always ends in bind, which returns a binding
 * with every field non-null or throws, naming the first missing child.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ui.LayoutIds;
import ui.ViewIds;

public final class ImageButtonCardBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final ImageButton button;
    public final ShapeableImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;

    private ImageButtonCardBinding(ConstraintLayout root, ImageButton button,
                                   ShapeableImageView imageView, TextView titleView,
                                   TextView subtitleView) {
        this.root = root;
        this.button = button;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The inflater gets parent only for layout parameters and never attaches. addView attaches
     * afterwards, so passing true with a null parent throws.
     */
    public static ImageButtonCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.image_button_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageButtonCardBinding bind(View rootView) {
        // Lookup order is button, image, title, subtitle. The last three ids are the same ones
        // that CardButtonBinding and ImageTextsBinding resolve.
        int id = ViewIds.card_image_button;
        ImageButton button = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = ViewIds.card_image;
            ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = ViewIds.card_title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    id = ViewIds.card_subtitle;
                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleView != null) {
                        // The unchecked cast requires the layout's top element to be a
                        // ConstraintLayout; any other type throws ClassCastException here.
                        return new ImageButtonCardBinding((ConstraintLayout) rootView, button,
                                imageView, titleView, subtitleView);
                    }
                }
            }
        }
        // For example, if the button is found but card_image is not, the chain stops at once and
        // the message names card_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
