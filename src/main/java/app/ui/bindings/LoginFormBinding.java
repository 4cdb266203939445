/*
 * Wraps the login form layout, whose root is a NestedScrollView. inflate builds the views and
 * passes the root to bind, which finds the login button, password field, progress indicator, list,
 * input layout and message text by id and stores them in public final fields. The first missing id
 * in that order ends bind with an exception, so each returned binding has every field set. The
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
 * Only bind creates instances, via the private constructor, and fields are set once.
 */
public final class LoginFormBinding implements ViewBinding {
    private final NestedScrollView rootView;

    public final MaterialButton loginButton;

    public final TextInputEditText passwordInput;

    public final CircularProgressIndicator progressIndicator;

    public final RecyclerView itemList;

    public final TextInputLayout inputLayout;

    public final TextView messageView;

    private LoginFormBinding(NestedScrollView rootView, MaterialButton loginButton,
            TextInputEditText passwordInput, CircularProgressIndicator progressIndicator,
            RecyclerView itemList, TextInputLayout inputLayout, TextView messageView) {
        this.rootView = rootView;
        this.loginButton = loginButton;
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
     * A null parent with false leaves the root detached and without parent layout params.
     */
    public static LoginFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root itself if asked. parent must be non-null in that case,
     * or addView throws NullPointerException.
     */
    public static LoginFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.loginForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any attach has already happened here, so a failing bind leaves the root inside the
        // parent.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing child. Throws ClassCastException if the
     * root is not a NestedScrollView or a found view has another type than its field.
     */
    public static LoginFormBinding bind(View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // The login button is found under the actionButton id, so the field name and the
            // layout id differ.
            id = ActionIds.actionButton;
            // findChildViewById searches descendants and returns null when no view has the id or
            // the root is not a ViewGroup.
            MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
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

            // The root is cast only after every child is found, so missing ids surface first.
            return new LoginFormBinding((NestedScrollView) rootView, loginButton, passwordInput,
                    progressIndicator, itemList, inputLayout, messageView);
        }
        // getResourceName gives the full package:type/entry name for the message, or throws
        // Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
