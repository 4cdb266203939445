/*
 * Shows a dialog fragment with cancel and retry buttons, built through the shared FACTORY with a
 * retry callback. onCreateView inflates the binding, clears the window background and binds both
 * listeners. onStart then makes the window full width with its height fitted to the content, and
 * replaces the background with a transparent one inset by a dimension resource. Retry runs the
 * callback and dismisses, while cancel only dismisses.
 */
package ui.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import databinding.RetryDialogBinding;
import res.Dimens;

public final class RetryDialog extends DialogFragment {

    public static final Factory FACTORY = new Factory();

    private Function0<Unit> onRetry;
    /**
     * Set in onCreateView, and setupClickListeners reads it, so the listeners can only be bound
     * after inflation.
     */
    private RetryDialogBinding binding;

    public void setOnRetry(Function0<Unit> onRetry) {
        this.onRetry = onRetry;
    }

    // Private helper methods
    private void setupClickListeners() {
        binding.btnCancel.setOnClickListener(view -> onDismissClicked(RetryDialog.this, view));

        binding.btnRetry.setOnClickListener(view -> onRetryClicked(RetryDialog.this, view));
    }

    private static void onDismissClicked(RetryDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    private static void onRetryClicked(RetryDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Function0<Unit> onRetry = dialog.onRetry;
        // A null callback still dismisses the dialog.
        if (onRetry != null) {
            onRetry.invoke();
        }
        dialog.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToParent false because the fragment returns the root view itself.
        RetryDialogBinding inflated = RetryDialogBinding.inflate(this.getLayoutInflater(), container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater, container, false)");
        binding = inflated;

        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, so the window's own background no longer shows
                // behind the layout.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        setupClickListeners();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = this.getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height that
            // fits the content.
            window.setLayout(-1, -2);
        }
        ColorDrawable colorDrawable = new ColorDrawable(0);
        int padding = getResources().getDimensionPixelSize(Dimens.dialogInset);
        // The same inset applies to all four sides, leaving a transparent margin around the dialog
        // content.
        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, padding);
        Dialog dialog1 = this.getDialog();
        // Unlike the null-checked block above, these checks throw if the dialog or its window is
        // missing.
        Intrinsics.checkNotNull(dialog1);
        Window dialogWindow = dialog1.getWindow();
        Intrinsics.checkNotNull(dialogWindow);
        Window window1 = dialogWindow;
        // Replaces the plain transparent background set in onCreateView.
        window1.setBackgroundDrawable(insetDrawable);
    }

    public static final class Factory {
        private Factory() {
            // Private constructor to ensure singleton pattern
        }

        public RetryDialog create(Function0<Unit> onRetry) {
            // onRetry must be non-null. It is held only on the instance, not in the arguments.
            Intrinsics.checkNotNullParameter(onRetry, "onRetry");
            RetryDialog dialog = new RetryDialog();
            dialog.setOnRetry(onRetry);
            return dialog;
        }
    }
}
