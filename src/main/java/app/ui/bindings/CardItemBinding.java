/*
 * Wraps the card item layout. inflate builds the views and hands the root to bind, which looks up
 * each required child by id and keeps it in a public final field, so callers reach views without
 * lookups of their own. The root is itself the card, so getRoot and card return one object. bind
 * checks children in a fixed order and throws on the first id it cannot find, so every binding it
 * returns has all fields set.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

import ui.ActionIds;
import ui.LayoutIds;

/**
 * The root view is a MaterialCardView. Only bind creates instances, through the private
 * constructor, and each field is set once there.
 */
public final class CardItemBinding implements ViewBinding {
    private final MaterialCardView rootView;

    public final ConstraintLayout contentLayout;

    /**
     * This is the root view itself: bind casts the root instead of searching for a child with this
     * role.
     */
    public final MaterialCardView card;

    public final MaterialRadioButton radioButton;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    private CardItemBinding(MaterialCardView rootView, ConstraintLayout contentLayout,
            MaterialCardView card, MaterialRadioButton radioButton, TextView firstText,
            TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.card = card;
        this.radioButton = radioButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false, so the parent only supplies layout params, then adds the
     * root itself when asked. parent must be non-null in that case, or addView throws
     * NullPointerException.
     */
    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.cardItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a child is missing the exception is thrown with the
        // root already added to the parent.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing required child. Throws
     * ClassCastException if the root is not a MaterialCardView or a found view has a different
     * type than its field.
     */
    public static CardItemBinding bind(View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = ActionIds.contentLayout;
            // findChildViewById searches the root's descendants and returns null when no view has
            // the id or the root is not a ViewGroup.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // This cast runs only after contentLayout is found, so a layout missing contentLayout
            // reports that id before a wrong root type can show up.
            MaterialCardView card = (MaterialCardView) rootView;

            id = ActionIds.radioButton;
            MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = ActionIds.firstCardText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = ActionIds.secondCardText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = ActionIds.thirdCardText;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = ActionIds.fourthCardText;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = ActionIds.fifthCardText;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as card.
            return new CardItemBinding((MaterialCardView) rootView, contentLayout, card, radioButton,
                    firstText, secondText, thirdText, fourthText, fifthText);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message. It throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
