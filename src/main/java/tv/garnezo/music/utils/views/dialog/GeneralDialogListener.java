package tv.garnezo.music.utils.views.dialog;

/**
 * Callback for a two-button dialog, with one method per button press.
 */
public interface GeneralDialogListener {

    void onNegativeButtonPressed();

    void onPositiveButtonPressed();

}
