package tv.garnezo.music.utils.views.dialog;

/**
 * Callback with a single confirm action for a dialog's positive button.
 */
public interface ConfirmOrCancelDialogListener {

    void onPositiveButtonPressed();

}
