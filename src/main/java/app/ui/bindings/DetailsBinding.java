/*
 * Wraps the details layout, whose root is a NestedScrollView. inflate builds the views and passes
 * the root to bind, which finds the action button, progress indicator, list and three text views
 * by id and keeps them in public final fields. Lookups run in a fixed order and stop at the first
 * missing id with an exception, so a returned binding never has a null field. The one-argument
 * inflate supplies no parent.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ui.ActionIds;
import ui.LayoutIds;

/**
 * Instances come only from bind through the private constructor, and fields are never reassigned.
 */
public final class DetailsBinding implements ViewBinding {
    private final NestedScrollView rootView;

    public final MaterialButton actionButton;

    public final CircularProgressIndicator progressIndicator;

    public final RecyclerView itemList;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    private DetailsBinding(NestedScrollView rootView, MaterialButton actionButton,
            CircularProgressIndicator progressIndicator, RecyclerView itemList, TextView firstText,
            TextView secondText, TextView thirdText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.progressIndicator = progressIndicator;
        this.itemList = itemList;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * With a null parent and false, the root has no parent layout params and stays detached.
     */
    public static DetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and then adds the root itself when asked. parent must be non-null in that
     * case, or addView throws NullPointerException.
     */
    public static DetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing child in check order. Throws
     * ClassCastException if the root is not a NestedScrollView or a found view has another type
     * than its field.
     */
    public static DetailsBinding bind(View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = ActionIds.actionButton;
            // findChildViewById searches the root's descendants and returns null if no view has
            // the id or the root is not a ViewGroup.
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ActionIds.progressIndicator;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = ActionIds.itemList;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            // The three text fields use ids specific to this layout, not the card's text ids.
            id = ActionIds.firstDetailText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = ActionIds.secondDetailText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = ActionIds.thirdDetailText;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // The root is cast only after all children are found, so missing ids are reported
            // before a wrong root type.
            return new DetailsBinding((NestedScrollView) rootView, actionButton, progressIndicator,
                    itemList, firstText, secondText, thirdText);
        }
        // getResourceName gives the id's package:type/entry name for the message, or throws
        // Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
