/*
 * Shows a dialog with a text input for renaming a playlist. Factory.newInstance sets the rename
 * callback on the fragment and puts the playlist Content in the arguments under the key
 * "playlist". onCreateView inflates the binding, reads that argument back, and then wires the
 * buttons, in that order. Cancel dismisses the dialog. Save either hands the playlist's content id
 * and the entered text to the callback and dismisses, or shows an error when the text is blank.
 * onStart stretches the window to full width and gives it an inset transparent background.
 */
package app.playlistdialog2;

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

import app.ui.binding6.InputCardBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.raltevia.presentation_common.XKt;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import kotlin.text.StringsKt;

import kotlin.Unit;
import ue.StringRes;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import zc.DimenResources;

public final class RenamePlaylistDialog extends DialogFragment {
    /**
     * The factory is built through the constructor that takes a DefaultConstructorMarker, which is
     * passed null here.
     */
    public static final Factory Companion = new Factory(null);
    /**
     * Set only by readArguments; onSaveClick reads its content id to tell the listener which
     * playlist to rename.
     */
    private Content playlist;
    /**
     * Assigned in onCreateView; reading it before then throws an uninitialized-property exception
     * instead of a NullPointerException.
     */
    private InputCardBinding binding;
    /**
     * Receives the playlist's content id and the new name. It is held only in this field, not in
     * the arguments bundle.
     */
    private Function2<? super Long,? super String, Unit> renameListener;

    /**
     * Throws if there are no arguments or no "playlist" parcelable, because checkNotNull fails on
     * the null left in content.
     */
    private final void readArguments() {
        Bundle s = getArguments();
        Content content = null;
        if (s != null) {
            content = (Content) s.getParcelable("playlist");
        }
        Intrinsics.checkNotNull(content);
        playlist = content;
    }

    /**
     * Needs binding to be set already. It wires cancel to firstButton and save to secondButton,
     * then applies XKt's character filter to the input.
     */
    private final void setupViews() {
        InputCardBinding inputCardBinding = binding;
        if (inputCardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inputCardBinding = null;
        }
        inputCardBinding.firstButton.setOnClickListener(view -> onCancelClick(RenamePlaylistDialog.this, view));

        InputCardBinding inputCardBinding2 = binding;
        if (inputCardBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inputCardBinding2 = null;
        }
        inputCardBinding2.secondButton.setOnClickListener(view -> onSaveClick(RenamePlaylistDialog.this, view));

        InputCardBinding inputCardBinding3 = binding;
        if (inputCardBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inputCardBinding3 = null;
        }
        TextInputEditText textInputEditText = inputCardBinding3.input;
        Intrinsics.checkNotNullExpressionValue(textInputEditText, "binding.input");
        XKt.applyCharacterFilter(textInputEditText);
    }

    /**
     * Closes the dialog without calling the rename listener.
     */
    private static final void onCancelClick(RenamePlaylistDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    /**
     * Text that is null, or for which e_2.r returns true, shows the empty-name error. On that path
     * neither the listener nor dismiss is called.
     */
    private static final void onSaveClick(RenamePlaylistDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        InputCardBinding inputCardBinding = this$0.binding;
        if (inputCardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inputCardBinding = null;
        }
        Editable text = inputCardBinding.input.getText();
        // z is true only for non-null, non-blank text. For example, "   " is blank and gets the
        // error, while " Mix " passes.
        boolean z = true;
        if (text == null || StringsKt.isBlank(text)) {
            z = false;
        }
        // With a null renameListener, valid input still reaches dismiss without any rename callback.
        if (z) {
            Function2<? super Long, ? super String, Unit> function2 = this$0.renameListener;
            if (function2 != null) {
                Content content = this$0.playlist;
                if (content == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playlist");
                    content = null;
                }
                Long id = content.getContentId();
                InputCardBinding inputCardBinding2 = this$0.binding;
                if (inputCardBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    inputCardBinding2 = null;
                }
                // The text is read again from the input and sent as typed, spaces included, so "
                // Mix " reaches the listener as " Mix ".
                function2.invoke(id, String.valueOf(inputCardBinding2.input.getText()));
            }
            this$0.dismiss();
            return;
        }
        InputCardBinding inputCardBinding3 = this$0.binding;
        if (inputCardBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inputCardBinding3 = null;
        }
        // The error stays on the input layout and the dialog stays open, so the user can edit the
        // text and press save again.
        inputCardBinding3.inputLayout.setError(this$0.getString(StringRes.ERROR_EMPTY_NAME));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // The view is not attached to the container; the DialogFragment receives the root card
        // returned at the end of this method.
        InputCardBinding inflate = InputCardBinding.inflate(getLayoutInflater(), container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, container, false)");
        this.binding = inflate;
        // Arguments are read after binding is assigned and before setupViews, so playlist is set
        // before any save click can read it.
        readArguments();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // ColorDrawable(0) is fully transparent, so only the card's own background shows
                // around the content.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        setupViews();
        InputCardBinding inputCardBinding = this.binding;
        if (inputCardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inputCardBinding = null;
        }
        MaterialCardView root = inputCardBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dDialog = getDialog();
        if (dDialog != null) {
            Window window = dDialog.getWindow();
            if (window != null) {
                // -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT: the window
                // is full width and as tall as its content.
                window.setLayout(-1, -2);
            }
        }

        // This replaces the transparent background set in onCreateView with one inset by
        // DIALOG_INSET pixels on every side, which leaves a margin around the full-width card.
        InsetDrawable insetDrawable = new InsetDrawable(new ColorDrawable(0), getResources().getDimensionPixelSize(DimenResources.DIALOG_INSET));
        Dialog dialogNotNull = getDialog();
        // Unlike the guarded block above, this part requires a dialog and a window; if either is
        // null, checkNotNull throws.
        Intrinsics.checkNotNull(dialogNotNull);
        Window window = dialogNotNull.getWindow();
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawable(insetDrawable);
    }

    /**
     * Replaces any earlier listener. Passing null is allowed.
     */
    public final void setRenameListener(Function2<? super Long, ? super String, Unit> function2) {
        this.renameListener = function2;
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both arguments must be non-null. The playlist is stored under the same "playlist" key
         * that readArguments looks up.
         */
        public final RenamePlaylistDialog newInstance(Content playlist, Function2<? super Long,? super String, Unit> renamePlaylist) {
            Intrinsics.checkNotNullParameter(playlist, "playlist");
            Intrinsics.checkNotNullParameter(renamePlaylist, "renamePlaylist");
            RenamePlaylistDialog dialog = new RenamePlaylistDialog();
            dialog.setRenameListener(renamePlaylist);
            Bundle args = new Bundle();
            args.putParcelable("playlist", playlist);
            dialog.setArguments(args);
            return dialog;
        }
    }
}
