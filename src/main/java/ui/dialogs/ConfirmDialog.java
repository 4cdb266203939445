/*
 * Shows a non-cancelable bottom sheet with a message and two buttons, built through the shared
 * FACTORY. create stores the three texts in the arguments Bundle and sets the OK and dismiss
 * callbacks directly on the instance. When the view is created, the texts are read back from the
 * arguments and applied, and then the button listeners are bound. OK runs the OK callback and
 * dismisses, while the other button only dismisses; each dismissal then runs the dismiss callback
 * if one is set.
 */
package ui.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltevia.presentation_common.base.BaseBottomSheet;
import com.dornenix.analytics.analytics.AnalyticsLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import databinding.ConfirmDialogBinding;

/**
 * Confirm Dialog
 */
public final class ConfirmDialog extends BaseBottomSheet<ConfirmDialogBinding> {

    public static final Factory FACTORY = new Factory();

    private String message;
    private String okButtonText;
    private String cancelButtonText;
    private Function0<Unit> onOkClick;
    private Function0<Unit> onDismissCallback;

    public ConfirmDialog() {
        super();
    }

    public static final class Factory {
        private Factory() {
            // Private constructor to ensure singleton pattern
        }

        /**
         * onDismiss must be non-null and fails fast otherwise, while the message, button texts,
         * onOkClick and analyticsLogger may be null. The screen-view event is logged here when the
         * dialog is built, not when it is shown.
         */
        public ConfirmDialog create(String message, String btnOkText, String btnNoText, Function0<Unit> onOkClick, AnalyticsLogger analyticsLogger, Function0<Unit> onDismiss) {
            Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.setOnOkClick(onOkClick);
            dialog.setOnDismissCallback(onDismiss);

            Bundle args = new Bundle();
            args.putString("message", message);
            args.putString("btnOkText", btnOkText);
            args.putString("btnNoText", btnNoText);

            dialog.setArguments(args);
            if (analyticsLogger != null) {
                analyticsLogger.screenViewEvent("Login Dialog");
            }
            return dialog;
        }
    }

    // Private helper methods
    private void applyTexts() {
        // A null text leaves whatever the layout already shows, so passing null for btnOkText
        // keeps the layout's own OK label.
        if (message != null) {
            getBinding().tvMessage.setText(message);
        }
        if (okButtonText != null) {
            getBinding().btnOk.setText(okButtonText);
        }
        if (cancelButtonText != null) {
            getBinding().btnNo.setText(cancelButtonText);
        }
    }


    private void readArguments() {
        // Missing arguments leave all three texts null, and applyTexts then skips each of them.
        this.message = getArguments() != null ? getArguments().getString("message") : null;
        this.okButtonText = getArguments() != null ? getArguments().getString("btnOkText") : null;
        this.cancelButtonText = getArguments() != null ? getArguments().getString("btnNoText") : null;
    }

    private void bindClickListeners() {
        // Both listeners end in dismiss(), which reaches onDismiss and so the dismiss callback.
        getBinding().btnOk.setOnClickListener(view -> onOkClicked(ConfirmDialog.this, view));
        getBinding().btnNo.setOnClickListener(view -> onCancelClicked(ConfirmDialog.this, view));
    }

    // Click listeners
    private static void onOkClicked(ConfirmDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Function0<Unit> onOkClick = dialog.onOkClick;
        // With no OK callback the button still dismisses. When the callback is set, it runs before
        // dismiss, so OK fires the OK callback first and the dismiss callback second.
        if (onOkClick != null) {
            onOkClick.invoke();
        }
        dialog.dismiss();
    }

    private static void onCancelClicked(ConfirmDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    public void setOnOkClick(Function0<Unit> onOkClick) {
        this.onOkClick = onOkClick;
    }

    public void setOnDismissCallback(Function0<Unit> callback) {
        this.onDismissCallback = callback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside touches do not dismiss the sheet; only the two buttons do.
        setCancelable(false);
        // The fields must be filled before applyTexts reads them, and the listeners are bound
        // last.
        readArguments();
        applyTexts();
        bindClickListeners();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The caller's callback runs before the base class handles the dismissal.
        Function0<Unit> callback = onDismissCallback;
        if (callback != null) {
            callback.invoke();
        }
        super.onDismiss(dialog);
    }

    @Override
    public ConfirmDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConfirmDialogBinding binding = ConfirmDialogBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        return binding;
    }

}
