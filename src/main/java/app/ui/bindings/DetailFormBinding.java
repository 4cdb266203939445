/*
 * Wraps the detail form layout, whose root is a NestedScrollView. inflate builds the views and
 * passes the root to bind, which looks up the save button, password field, progress indicator,
 * list, input layout and message text by id and stores them in public final fields. The
 * one-argument inflate uses no parent. Lookups run in a fixed order, and the first missing id ends
 * bind with an exception, so each returned binding has every field set.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ui.ActionIds;
import ui.LayoutIds;

/**
 * Only bind creates instances, through the private constructor, and each view field is assigned
 * once there.
 */
public final class DetailFormBinding implements ViewBinding {
    private final NestedScrollView rootView;

    public final MaterialButton saveButton;

    public final TextInputEditText passwordInput;

    public final CircularProgressIndicator progressIndicator;

    public final RecyclerView itemList;

    public final TextInputLayout inputLayout;

    public final TextView messageView;

    private DetailFormBinding(NestedScrollView rootView, MaterialButton saveButton,
            TextInputEditText passwordInput, CircularProgressIndicator progressIndicator,
            RecyclerView itemList, TextInputLayout inputLayout, TextView messageView) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.passwordInput = passwordInput;
        this.progressIndicator = progressIndicator;
        this.itemList = itemList;
        this.inputLayout = inputLayout;
        this.messageView = messageView;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes null and false, so the root gets no layout params from a parent and is left
     * unattached until the caller places it.
     */
    public static DetailFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root itself if asked. parent must be non-null when
     * attachToParent is true, or addView throws NullPointerException.
     */
    public static DetailFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.detailForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any attach happens before bind, so a missing child throws with the root already in the
        // parent.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing child. Throws ClassCastException if the
     * root is not a NestedScrollView or a found view has another type than its field.
     */
    public static DetailFormBinding bind(View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // The save button is looked up under the actionButton id, so the field name and the
            // layout id differ.
            id = ActionIds.actionButton;
            // findChildViewById searches the root's descendants and returns null when no view has
            // the id or the root is not a ViewGroup.
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = ActionIds.passwordInput;
            TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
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

            id = ActionIds.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = ActionIds.messageView;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            // The root is cast only here, after every child is found, so a missing child is
            // reported before a wrong root type.
            return new DetailFormBinding((NestedScrollView) rootView, saveButton, passwordInput,
                    progressIndicator, itemList, inputLayout, messageView);
        }
        // getResourceName gives the full package:type/entry name of the id for the message. It
        // throws Resources.NotFoundException for an id it does not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
