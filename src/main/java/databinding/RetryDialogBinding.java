/*
 * Wraps the retry_dialog root LinearLayout with its retry and cancel buttons, resolved once in
 * bind and held in final fields. Both inflate overloads end in bind, which throws a
 * NullPointerException naming the first id missing under the root. A returned binding therefore
 * always has both buttons.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tv.garnezo.music.R;

/**
 * Holds typed references to the retry_dialog layout's views, resolved once in bind.
 */
public final class RetryDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnRetry;

    @NonNull
    public final MaterialButton btnCancel;


    private RetryDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnRetry, @NonNull MaterialButton btnCancel) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RetryDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given a parent's
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.retry_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RetryDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup. If both buttons are missing, the message names
        // btnRetry because the break happens at the first check.
        missingId: {
            id = R.id.btnRetry;
            MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            // A root that holds both ids but is not a LinearLayout fails here with a
            // ClassCastException.
            return new RetryDialogBinding((LinearLayout) rootView, btnRetry, btnCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
