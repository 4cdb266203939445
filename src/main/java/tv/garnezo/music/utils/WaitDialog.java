/*
 * Shows a non-cancelable wait dialog that closes through its close button, dismissWaitDialog, or a
 * 60-second timeout; isStillActive reports whether it is still meant to be up. Each showWaitDialog
 * call cancels any earlier dialog and builds a fresh one with its own Handler and timeout. Every
 * close path here goes through cancel(), so the cancel listener alone clears the flag and the
 * timer. The context must be an AppCompatActivity, and new Handler() needs a thread with a Looper.
 */
package tv.garnezo.music.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import tv.garnezo.music.R;
import tv.garnezo.music.databinding.WaitDialogBinding;

public class WaitDialog {
    private static final String TAG = "WaitDialog";
    private Dialog dialog;
    private Handler mHandler;
    private boolean isActive;

    private static final long WAIT_DIALOG_TIMEOUT = 60000L;

    private final Context context;

    public WaitDialog(Context context) {
        this.context = context;
    }

    private void initDialog() {
        if (null == context) return;

        dialog = new Dialog(context, R.style.waitDialogTheme);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WaitDialogBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.wait_dialog,
                        null,
                        false);

        binding.animationContainer.setElevation(8);
        binding.btnCloseWaitDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWaitDialog();
            }
        });

        dialog.setContentView(binding.getRoot());
        mHandler = new Handler();

        /* time out dismiss dialog call back */
        mHandler.postDelayed(mTimeoutRunnable, WAIT_DIALOG_TIMEOUT);
    }

    private final Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            dismissWaitDialog();
        }
    };

    private void setupListeners() {
        if (null != dialog) {
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Dialog delivers cancel callbacks through a message, so an old dialog's
                    // callback can arrive after a new dialog is assigned; this check stops it from
                    // clearing the new dialog's flag and timer.
                    if (dialog != WaitDialog.this.dialog) return;
                    if (null != mHandler) {
                        mHandler.removeCallbacks(mTimeoutRunnable);
                    }
                    // Cancel clears isActive, because dismissWaitDialog
                    // uses cancel().
                    isActive = false;
                }
            });
        }
    }

    public void dismissWaitDialog() {
        // Does nothing when no dialog is showing, for example on a close tap after the timeout has
        // fired.
        if (null != dialog && dialog.isShowing()) {
            if (null != mHandler) {
                mHandler.removeCallbacks(mTimeoutRunnable);
            }

            try {
                if (null != dialog) {
                    dialog.cancel();
                }
            } catch (Exception ignored) {
            }
        }
    }

    public boolean isStillActive() {
        return isActive;
    }

    public void showWaitDialog() {
        isActive = true;
        if (null != dialog) {
            if (null != mHandler) {
                // The timeout is removed before initDialog swaps in a new Handler, because
                // removeCallbacks only reaches messages posted through the same Handler.
                mHandler.removeCallbacks(mTimeoutRunnable);
            }
            dialog.cancel();
        }
        initDialog();
        setupListeners();
        // With a null context no dialog is built and the flag falls back to false; a finishing
        // activity likewise leaves the dialog unshown.
        if (null != dialog && !((AppCompatActivity) context).isFinishing()) {
            dialog.show();
        } else {
            isActive = false;
        }
    }
}
