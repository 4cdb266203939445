/*
 * Gives typed access to the card_button layout: a ConstraintLayout root holding an action button,
 * an image, a title and a subtitle. inflate builds the view tree and always hands it to bind,
 * which can also be called on a tree inflated elsewhere. bind either returns a binding with every
 * field set or throws, so no field of a returned binding is null.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import ui.LayoutIds;
import ui.ViewIds;

public final class CardButtonBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final MaterialButton actionButton;
    public final ShapeableImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;

    private CardButtonBinding(ConstraintLayout root, MaterialButton actionButton,
                              ShapeableImageView imageView, TextView titleView,
                              TextView subtitleView) {
        this.root = root;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * parent is passed so the root gets layout parameters from it, but the inflater never
     * attaches. addView does that afterwards, so passing attachToParent as true needs a non-null
     * parent.
     */
    public static CardButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.card_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardButtonBinding bind(View rootView) {
        // id tracks the lookup in progress, so on failure it names the first missing view: if the
        // button and image are found but there is no title, id is card_title.
        int id = ViewIds.card_action_button;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = ViewIds.card_image;
            ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = ViewIds.card_title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    id = ViewIds.card_subtitle;
                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleView != null) {
                        return new CardButtonBinding((ConstraintLayout) rootView, actionButton, imageView,
                                titleView, subtitleView);
                    }
                }
            }
        }
        // The message carries the full package:type/entry name of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
