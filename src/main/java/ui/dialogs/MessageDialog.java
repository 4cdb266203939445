/*
 * Shows a non-cancelable bottom sheet with a message, a confirm button and an optional cancel
 * button, built through the shared FACTORY. create stores the three texts in the arguments Bundle
 * and sets a single click callback that receives true for confirm and false for cancel. When the
 * view is created, bindContent copies the texts onto the views, hides the cancel button when its
 * text is blank and attaches both listeners. Either button reports its choice and then dismisses,
 * and each dismissal runs the optional dismiss callback, which can only be set through its own
 * setter.
 */
package ui.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.raltevia.presentation_common.XKt;
import com.raltevia.presentation_common.base.BaseBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import databinding.MessageDialogBinding;

public final class MessageDialog extends BaseBottomSheet<MessageDialogBinding> {

    public static final Factory FACTORY = new Factory();

    /**
     * Receives true from the confirm button and false from the cancel button. When it is null,
     * clicks only dismiss.
     */
    private Function1<? super Boolean, Unit> onButtonClick;

    /**
     * The factory does not set this; callers assign it with setOnDismissCallback after create.
     */
    private Function0<Unit> onDismissCallback;


    // Private helper methods

    private void bindContent(Bundle arguments) {
        // Without arguments the views keep their layout text, and the blank check below then tests
        // that text.
        if (arguments != null) {
            getBinding().tvMessage.setText(arguments.getString("msg"));
            getBinding().btnOk.setText(arguments.getString("okTxt"));
            getBinding().btnCancel.setText(arguments.getString("cancelTxt"));
        }

        // The cancel button is hidden when it has no text
        if (getBinding().btnCancel.getText() == null || StringsKt.isBlank(getBinding().btnCancel.getText())) {
            // Blank includes whitespace-only text, so create("Saved", "OK", "  ", listener) shows
            // a single confirm button.
            MaterialButton cancelButton = getBinding().btnCancel;
            Intrinsics.checkNotNullExpressionValue(cancelButton, "binding.btnCancel");
            XKt.hide(cancelButton);
        }

        // Both listeners are attached even when the cancel button is hidden.
        getBinding().btnOk.setOnClickListener((view) -> onConfirmClicked(MessageDialog.this, view));
        getBinding().btnCancel.setOnClickListener((view) -> onCancelClicked(MessageDialog.this, view));

    }

    private static void onConfirmClicked(MessageDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Function1<? super Boolean, Unit> onButtonClick = dialog.onButtonClick;
        // Confirm reports true before dismissing, so this callback runs before the dismiss
        // callback.
        if (onButtonClick != null) {
            onButtonClick.invoke(true);
        }
        dialog.dismiss();
    }

    private static void onCancelClicked(MessageDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Function1<? super Boolean, Unit> onButtonClick = dialog.onButtonClick;
        if (onButtonClick != null) {
            // Cancel reports false and then dismisses in the same way as confirm.
            Boolean confirmed = false;
            onButtonClick.invoke(confirmed);
        }
        dialog.dismiss();
    }

    public void setOnDismissCallback(Function0<Unit> callback) {
        this.onDismissCallback = callback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside touches do not dismiss the sheet; only the buttons do.
        setCancelable(false);

        bindContent(getArguments());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // When the dismissal comes from a button, this runs after the click callback.
        Function0<Unit> callback = onDismissCallback;
        if (callback != null) {
            callback.invoke();
        }
        super.onDismiss(dialog);
    }

    @Override
    public MessageDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        MessageDialogBinding binding = MessageDialogBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        return binding;
    }

    public static final class Factory {
        private Factory() {
            // Private constructor to ensure singleton pattern
        }

        /**
         * All four parameters must be non-null. An empty cancelBtnString is accepted and hides the
         * cancel button.
         */
        public MessageDialog create(String msg, String okBtnTxt, String cancelBtnString, Function1<? super Boolean, Unit> onClickListener) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            Intrinsics.checkNotNullParameter(okBtnTxt, "okBtnTxt");
            Intrinsics.checkNotNullParameter(cancelBtnString, "cancelBtnString");
            Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
            Bundle arguments = new Bundle();
            arguments.putString("msg", msg);
            arguments.putString("okTxt", okBtnTxt);
            arguments.putString("cancelTxt", cancelBtnString);
            MessageDialog dialog = new MessageDialog();
            dialog.setArguments(arguments);
            dialog.setOnButtonClick(onClickListener);
            return dialog;
        }
    }

    public void setOnButtonClick(Function1<? super Boolean, Unit> onClickListener) {
        this.onButtonClick = onClickListener;
    }
}
