/*
 * Shows a non-cancelable dialog that plays an ad through a caller-supplied ExoPlayer, along with
 * the ad's title and thumbnail. One shared instance keeps the player view and progress bar in
 * static fields. showAds builds the dialog, binds the views and locks seeking before showing it.
 * showHideLoader later toggles the loader found during that call.
 */
package tv.garnezo.music.utils.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;

import tv.garnezo.music.R;
import tv.garnezo.music.models.AdsData;
import tv.garnezo.music.utils.ui.GlideApp;

public final class AudioAdsDialog extends BaseDialog {

    private static PlayerView exoplayerView;
    private static Context mContext;
    private static ProgressBar progressBar;

    public static final AudioAdsDialog INSTANCE = new AudioAdsDialog();

    private AudioAdsDialog() {
    }

    /**
     * Locks the player controls so the ad can't be skipped through: the time bar is disabled, and
     * the controller stays on screen.
     */
    private final void disableSeekBar() {
        DefaultTimeBar defaultTimeBar = null;
        if (exoplayerView == null) {
            defaultTimeBar = null;
        } else {
            defaultTimeBar = exoplayerView.findViewById(R.id.exo_progress);
        }
        final DefaultTimeBar defaultTimeBar2 = defaultTimeBar;
        if (defaultTimeBar2 != null)
            defaultTimeBar2.setEnabled(false);
        if (defaultTimeBar2 != null)
            defaultTimeBar2.setOnTouchListener((view, event) -> {
                if (defaultTimeBar2 != null) {
                    defaultTimeBar2.setEnabled(false);
                }
                return true;
            });
        // In ExoPlayer a timeout of zero or less keeps the controller visible until it is hidden
        // explicitly. With hide-on-touch off, tapping the view won't dismiss it either.
        if (exoplayerView != null)
            exoplayerView.setControllerShowTimeoutMs(0);
        if (exoplayerView != null)
            exoplayerView.setControllerHideOnTouch(false);
    }

    /**
     * A null context makes the call do nothing. Otherwise a new Dialog replaces the stored one,
     * and each view lookup is guarded so that a missing view is skipped rather than failing.
     */
    public final void showAds(final Context context, SimpleExoPlayer exoPlayer,final AdsData adsData) {
        // While a dialog is up, the call returns at once, leaving the current player binding and
        // loader reference untouched.
        if (isShowing()) {
            return;
        }
        if (context != null) {
            mContext = context;
            AudioAdsDialog adsDialog = AudioAdsDialog.INSTANCE;
            AudioAdsDialog.INSTANCE.setMDialog(new Dialog(context, adsDialog.getActionSheetThemeFullScreen()));
            Dialog dialog = adsDialog.getMDialog();
            if (dialog != null) {
                dialog.setContentView(R.layout.dialog_audio_ads);
            }
            Dialog dialog1 = adsDialog.getMDialog();
            if (dialog1 != null) {
                dialog1.setCancelable(false);
            }

            if (adsDialog.getMDialog() == null) {
                exoplayerView = null;
            } else {
                exoplayerView = (PlayerView) adsDialog.getMDialog().findViewById(R.id.exoplayerView);
            }
            if (exoplayerView != null) {
                exoplayerView.showController();
            }

            if (exoplayerView != null) {
                exoplayerView.setUseController(true);
            }

            if (exoplayerView != null) {
                // The dialog only displays the given player; it neither prepares nor starts
                // playback itself.
                exoplayerView.setPlayer(exoPlayer);
            }

            TextView textView = null;
            if (adsDialog.getMDialog() == null) {
                textView = null;
            } else {
                textView = (AppCompatTextView) adsDialog.getMDialog().findViewById(R.id.tvAdTitle);
            }
            if (textView != null) {
                textView.setText(adsData == null ? null : adsData.getTitle());
            }

            AppCompatImageView appCompatImageView = null;
            if (adsDialog.getMDialog() == null) {
                appCompatImageView = null;
            } else {
                appCompatImageView = adsDialog.getMDialog().findViewById(R.id.ivThumb);
            }
            if (appCompatImageView != null) {
                // A null URL, from missing ads data or a missing thumbnail list, falls back to the
                // square drawable.
                GlideApp.with(context)
                        .load(adsData == null ? null : adsData.getAdsThumbnailList() == null ? null : adsData.getAdsThumbnailList().getMobileSquare())
                        .error(R.drawable.square)
                        .placeholder(R.drawable.square)
                        .into(appCompatImageView);

            }
            adsDialog.disableSeekBar();
            if (adsDialog.getMDialog() == null) {
                progressBar = null;
            } else {
                // Captured here so showHideLoader can reach it after the dialog is shown.
                progressBar = adsDialog.getMDialog().findViewById(R.id.progressBar);
            }
            adsDialog.showDialog();
        }
    }

    /**
     * This is a no-op until showAds has found a progress bar. When hidden, the loader is INVISIBLE
     * rather than GONE, so the layout keeps its space.
     */
    public final void showHideLoader(boolean userVisible) {
        if (progressBar != null) {
            progressBar.setVisibility(userVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
