/*
 * View binding for the cardButtons layout. It inflates or accepts a MaterialCardView root, looks
 * up three buttons, an image and two text views by id, and exposes them as public fields. inflate
 * creates the root and hands it to bind, which either returns a binding holding every view or
 * throws naming the first one it could not find.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import ui.LayoutIds;
import ui.ViewIds;

public final class CardButtonsBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final ShapeableImageView image;
    public final TextView titleView;
    public final TextView subtitleView;

    private CardButtonsBinding(MaterialCardView rootView, MaterialButton firstButton, MaterialButton secondButton,
            MaterialButton thirdButton, ShapeableImageView image, TextView titleView, TextView subtitleView) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.image = image;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static CardButtonsBinding bind(View rootView) {
        // id is reassigned before every lookup, so if any check fails, control falls out of the
        // nested ifs with id still naming the missing view. For example, with no image child, id
        // equals ViewIds.image when the error is built.
        int id = ViewIds.firstButton;
        MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (firstButton != null) {
            id = ViewIds.secondButton;
            MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (secondButton != null) {
                id = ViewIds.thirdButton;
                MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (thirdButton != null) {
                    id = ViewIds.image;
                    ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                    if (image != null) {
                        id = ViewIds.titleView;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleView != null) {
                            id = ViewIds.subtitleView;
                            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (subtitleView != null) {
                                // The root is cast only after all six children are found, so a
                                // root that is not a MaterialCardView throws ClassCastException
                                // rather than the missing-view error.
                                return new CardButtonsBinding((MaterialCardView) rootView, firstButton, secondButton,
                                        thirdButton, image, titleView, subtitleView);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CardButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the returned view the layout's own root, which
        // bind needs, while parent still supplies layout parameters. Attaching is then done by
        // hand, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.cardButtons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
