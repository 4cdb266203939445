/*
 * Wraps the sign-up form layout, whose root is a NestedScrollView. inflate builds the views and
 * passes the root to bind, which finds the sign-up button, password field, progress indicator,
 * list, input layout and message text by id and keeps them in public final fields. The first id
 * missing in that order makes bind throw, so each returned binding has every field set. The
 * one-argument inflate attaches to no parent.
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
 * Only bind creates instances, through the private constructor, and each field is assigned once.
 */
public final class SignUpFormBinding implements ViewBinding {
    private final NestedScrollView rootView;

    public final MaterialButton signUpButton;

    public final TextInputEditText passwordInput;

    public final CircularProgressIndicator progressIndicator;

    public final RecyclerView itemList;

    public final TextInputLayout inputLayout;

    public final TextView messageView;

    private SignUpFormBinding(NestedScrollView rootView, MaterialButton signUpButton,
            TextInputEditText passwordInput, CircularProgressIndicator progressIndicator,
            RecyclerView itemList, TextInputLayout inputLayout, TextView messageView) {
        this.rootView = rootView;
        this.signUpButton = signUpButton;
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
     * Passing null and false leaves the root detached and without parent layout params.
     */
    public static SignUpFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root itself when asked. parent must be non-null in that
     * case, or addView throws NullPointerException.
     */
    public static SignUpFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.signUpForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any attach has already happened, so if bind throws the root stays in the parent.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing child. Throws ClassCastException if the
     * root is not a NestedScrollView or a found view has another type than its field.
     */
    public static SignUpFormBinding bind(View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // The sign-up button is found under the actionButton id, so the field name and the
            // layout id differ.
            id = ActionIds.actionButton;
            // findChildViewById searches descendants and returns null if no view has the id or the
            // root is not a ViewGroup.
            MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
            if (signUpButton == null) {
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

            // The root is cast only after all children are found, so missing ids are reported
            // first.
            return new SignUpFormBinding((NestedScrollView) rootView, signUpButton, passwordInput,
                    progressIndicator, itemList, inputLayout, messageView);
        }
        // getResourceName gives the id's full package:type/entry name, or throws
        // Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
