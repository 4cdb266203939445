package tv.garnezo.music.utils.views.dialog;

import org.jetbrains.annotations.Nullable;

import tv.garnezo.music.models.paymentModels.Packages;

/**
 * Callback for a package choice: cancel carries nothing, while confirm passes the chosen Packages,
 * possibly null.
 */
public interface PackageSelectionDialogListener {

    void onNegativeButtonPressed();

    void onPositiveButtonPressed(@Nullable Packages packages);

}
