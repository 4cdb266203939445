package tv.garnezo.music.utils.views.dialog;

import org.jetbrains.annotations.NotNull;

/**
 * Subscription prompt callback; confirm passes a non-null plan id and the auto-renew choice.
 */
public interface SubscriptionDialogListener {

    void onNegativeButtonPressed();

    void onPositiveButtonPressed(@NotNull String planId, boolean autoRenew);

}
