/*
 * Shows a dialog asking for a playlist name and hands a non-blank entry to a caller-supplied
 * callback. onCreateView inflates the InputCardBinding and stores it before bindListeners wires
 * the cancel and confirm buttons, since every listener reads the binding field. onStart then
 * stretches the window to full width and gives it a transparent inset background. The callback
 * lives in a field, set either through the Companion factory or through setSavePlaylistCallback.
 */
package app.playlistdialog;

import app.ui.binding6.InputCardBinding;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.raltevia.presentation_common.XKt;

import dimens.DimenResources;

import strings.StringRes;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistNameDialog extends DialogFragment {

    private InputCardBinding binding;
    /**
     * Null when no callback was set; confirming then only dismisses the dialog.
     */
    private Function1<? super String, kotlin.Unit> savePlaylistCallback;

    public PlaylistNameDialog() {
    }

    private final void bindListeners() {
        InputCardBinding currentBinding = this.binding;
        // throwUninitializedPropertyAccessException always throws, so the null assignment below is
        // never reached. The binding must already be set by onCreateView.
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        // The first button closes the dialog without saving.
        currentBinding.firstButton.setOnClickListener(view -> bindListeners$lambda$2(this, view));
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        TextInputEditText playlistNameInput = currentBinding.input;
        Intrinsics.checkNotNullExpressionValue(playlistNameInput, "binding.input");
        // Applies the shared character filter from XKt to the name field.
        XKt.applyCharacterFilter(playlistNameInput);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        // The second button validates the name and saves it.
        currentBinding.secondButton.setOnClickListener(view -> bindListeners$lambda$3(this, view));
    }

    private static final void bindListeners$lambda$2(
            PlaylistNameDialog this$0,
            View it
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    private static final void bindListeners$lambda$3(
            PlaylistNameDialog this$0,
            View it
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        InputCardBinding binding = this$0.binding;
        InputCardBinding currentBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        } else {
            currentBinding = binding;
        }

        Editable text = currentBinding.input.getText();
        boolean isBlank;
        // Null or whitespace-only text counts as blank. For example, "   " is rejected and shows
        // the error instead of saving.
        if (text != null && !StringsKt.isBlank(text)) {
            isBlank = false;
        } else {
            isBlank = true;
        }

        if (!isBlank) {
            Function1 callback = this$0.savePlaylistCallback;
            if (callback != null) {
                InputCardBinding callbackBinding = this$0.binding;
                if (callbackBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    callbackBinding = null;
                }

                // The text is read again from the binding and converted with String.valueOf, so
                // the callback receives the raw text, including any surrounding spaces.
                callback.invoke(String.valueOf(callbackBinding.input.getText()));
            }

            // The dialog closes after a valid name whether or not a callback exists.
            this$0.dismiss();
        } else {
            InputCardBinding errorBinding = this$0.binding;
            if (errorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                errorBinding = null;
            }

            // A blank entry keeps the dialog open and shows the empty-name error on the input
            // layout.
            errorBinding.inputLayout.setError(this$0.getString(StringRes.playlist_name_empty_error));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own layout inflater rather than the inflater parameter,
        // without attaching the view to the container.
        InputCardBinding inflatedBinding = InputCardBinding.inflate(this.getLayoutInflater(), container, false);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(layoutInflater, container, false)");
        this.binding = inflatedBinding;
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Sets a transparent window background (color 0), so the default dialog background
                // does not show behind the card.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        // Listeners are bound only after the binding field is assigned above.
        this.bindListeners();
        InputCardBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        MaterialCardView root = currentBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                window.setLayout(-1, -2);
            }
        }

        ColorDrawable transparentBackground = new ColorDrawable(0);
        int insetPx = this.getResources().getDimensionPixelSize(DimenResources.dialog_inset);
        // The transparent background is inset on every side by the dialog_inset dimension, which
        // keeps the full-width window off the screen edges.
        InsetDrawable insetBackground = new InsetDrawable(transparentBackground, insetPx);
        Dialog shownDialog = this.getDialog();
        // checkNotNull throws if the dialog or its window is absent at this point.
        Intrinsics.checkNotNull(shownDialog);
        Window dialogWindow = shownDialog.getWindow();
        Intrinsics.checkNotNull(dialogWindow);
        dialogWindow.setBackgroundDrawable(insetBackground);
    }

    public final void setSavePlaylistCallback(Function1<? super String, kotlin.Unit> savePlaylist) {
        this.savePlaylistCallback = savePlaylist;
    }

    public static final class PlaylistNameDialogFactory {
        /**
         * Requires a non-null callback and attaches it to the new instance before returning it.
         */
        public final PlaylistNameDialog newInstance(Function1<? super String, kotlin.Unit> savePlaylist) {
            Intrinsics.checkNotNullParameter(savePlaylist, "savePlaylist");
            PlaylistNameDialog dialog = new PlaylistNameDialog();
            dialog.setSavePlaylistCallback(savePlaylist);
            return dialog;
        }
    }

    public static final PlaylistNameDialogFactory Companion = new PlaylistNameDialogFactory();
}
