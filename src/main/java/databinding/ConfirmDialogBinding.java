/*
 * Wraps the confirm_dialog root LinearLayout with its message TextView and two buttons, which bind
 * finds by id and stores in final fields. Each inflate overload inflates the layout and passes the
 * root to bind. bind throws a NullPointerException naming the first id it cannot find, so every
 * field is set whenever an instance exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tv.garnezo.music.R;

/**
 * Holds typed references to the confirm_dialog layout's views, resolved once in bind.
 */
public final class ConfirmDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final MaterialButton btnOk;

    @NonNull
    public final MaterialButton btnNo;


    /**
     * Private, so instances exist only through bind, after tvMessage, btnOk and btnNo have all
     * been found.
     */
    private ConfirmDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage, @NonNull MaterialButton btnOk, @NonNull MaterialButton btnNo) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.btnOk = btnOk;
        this.btnNo = btnNo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params; attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.confirm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmDialogBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order decides which id is reported. With both btnOk and btnNo missing, the
        // message names btnOk because the break happens at its check.
        missingId: {
            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.btnOk;
            MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.btnNo;
            MaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
            if (btnNo == null) {
                break missingId;
            }

            // Ids are matched only by value under rootView, so any root that holds views of these
            // types under these three ids will bind. A root that is not a LinearLayout fails at
            // this cast.
            return new ConfirmDialogBinding((LinearLayout) rootView, tvMessage, btnOk, btnNo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
