/*
 * Bottom sheet that lets the user pick a video quality for one Stream. onCreateView inflates the
 * layout, clears the window background, and arranges for the sheet to expand when shown. It then
 * hides every option whose URL is null or blank, checks the option stored in the injected
 * VideoQualityViewModel, and only then attaches the change listener. A user pick writes the new
 * quality key to the view model, passes the stream id and the matching URL to changeQuality, and
 * dismisses the dialog. The view model comes from the base class's injection in onAttach, which
 * runs before onCreateView.
 */
package app.player.quality;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.raltevia.presentation_common.XKt;

import java.util.Objects;

import app.player.model.Stream;

import kotlin.Unit;
import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import app.player.resources.QualityRadioIds;

import app.player.databinding.QualityDialogBinding;

import app.player.viewmodel.VideoQualityViewModel;

public final class QualityDialogFragment extends HiltBottomSheetFragment {
    /**
     * Null when the fragment was rebuilt through the no-argument constructor; onCreateView checks
     * this before anything reads it.
     */
    private final Stream streams;
    /**
     * Receives the stream id and the URL of the chosen quality.
     */
    private final Function2<Long, String, Unit> changeQuality;

    /**
     * Assigned in onCreateView; every helper that touches it runs after that assignment.
     */
    private QualityDialogBinding binding;
    private final String tag;

    /**
     * Public so QualityDialogInjector can assign it; null until injection has run.
     */
    public VideoQualityViewModel videoQualityViewModel;

    @SuppressWarnings("unchecked")
    public QualityDialogFragment(Stream streams, Function2<? super Long, ? super String, Unit> changeQuality) {
        super();
        this.streams = streams;
        // The wildcard bounds accept supertypes of Long and String, so the stored function can
        // still take the Long and String values passed at each call.
        this.changeQuality = (Function2<Long, String, Unit>) changeQuality;
        tag = QualityDialogFragment.class.getSimpleName();
    }

    /**
     * The fragment manager recreates a showing dialog through this constructor (after a rotation or
     * a restored process); with no stream to offer, that copy closes itself.
     */
    public QualityDialogFragment() {
        this(null, null);
    }

    private void setupQualityOptions() {
        // Hide the options that have no url
        String autoUrl = streams.getVideoQualities().getAutoQualityLink();
        // isBlank also treats whitespace-only strings as missing, so such options are hidden too.
        if (autoUrl == null || StringsKt.isBlank(autoUrl)) {
            XKt.hide(binding.rbAuto);
        }
        
        String url144 = streams.getVideoQualities().getQ144p();
        if (url144 == null || StringsKt.isBlank(url144)) {
            XKt.hide(binding.rbLow);
        }
        String url240 = streams.getVideoQualities().getQ240p();
        if (url240 == null || StringsKt.isBlank(url240)) {
            XKt.hide(binding.rbNormal);
        }
        String url360 = streams.getVideoQualities().getQ360p();
        if (url360 == null || StringsKt.isBlank(url360)) {
            XKt.hide(binding.rbMedium);
        }
        String url480 = streams.getVideoQualities().getQ480p();
        if (url480 == null || StringsKt.isBlank(url480)) {
            XKt.hide(binding.rbHigh);
        }
        String url720 = streams.getVideoQualities().getQ720p();
        if (url720 == null || StringsKt.isBlank(url720)) {
            XKt.hide(binding.rbVeryHigh);
        }

        // Check the option of the selected quality, falling back to auto when it has no url
        switch (getVideoQualityViewModel().getSelectedQuality()) {
            // A stored key whose URL is missing falls back to auto. For example, "quality_360"
            // with a blank 360p URL checks rbAuto instead of rbMedium.
            case "auto": {
                binding.rbAuto.setChecked(true);
                break;
            }
            case "quality_144": {
                String selectedUrl = streams.getVideoQualities().getQ144p();
                if(selectedUrl != null && !StringsKt.isBlank(selectedUrl)) {
                    binding.rbLow.setChecked(true);
                } else {
                    binding.rbAuto.setChecked(true);
                }
                break;
            }
            case "quality_240": {
                String selectedUrl = streams.getVideoQualities().getQ240p();
                if(selectedUrl != null && !StringsKt.isBlank(selectedUrl)) {
                    binding.rbNormal.setChecked(true);
                } else {
                    binding.rbAuto.setChecked(true);
                }
                break;
            }
            case "quality_360": {
                String selectedUrl = streams.getVideoQualities().getQ360p();
                if(selectedUrl != null && !StringsKt.isBlank(selectedUrl)) {
                    binding.rbMedium.setChecked(true);
                } else {
                    binding.rbAuto.setChecked(true);
                }
                break;
            }
            case "quality_480": {
                String selectedUrl = streams.getVideoQualities().getQ480p();
                if(selectedUrl != null && !StringsKt.isBlank(selectedUrl)) {
                    binding.rbHigh.setChecked(true);
                } else {
                    binding.rbAuto.setChecked(true);
                }
                break;
            }
            case "quality_720": {
                String selectedUrl = streams.getVideoQualities().getQ720p();
                if(selectedUrl != null && !StringsKt.isBlank(selectedUrl)) {
                    binding.rbVeryHigh.setChecked(true);
                } else {
                    binding.rbAuto.setChecked(true);
                }
                break;
            }
            // Any other key leaves every option unchecked.
            default: {
                break;
            }
        }
    }

    private static void expandBottomSheet(QualityDialogFragment fragment, DialogInterface dialogInterface) {
        Dialog dialog = fragment.getDialog();
        // The Material bottom sheet container is looked up by its library id; forcing it to
        // STATE_EXPANDED shows the whole option list without dragging.
        FrameLayout bottomSheet = (FrameLayout) (dialog != null ? dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet) : null);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void bindListeners() {
        // Runs on every checked change, including programmatic ones. That is why it is attached
        // only after setupQualityOptions has set the initial check.
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> onQualitySelected(this, group, checkedId));
    }

    private static void onQualitySelected(QualityDialogFragment fragment, RadioGroup group, int checkedId) {// "group" is unused; the signature matches OnCheckedChangeListener
        // Each id maps to a key and a URL. For example, quality360 stores "quality_360" and sends
        // the 360p URL. requireNonNull throws if that URL is null, but options with null URLs were
        // hidden and cannot be picked.
        if (checkedId == QualityRadioIds.auto) {
            fragment.getVideoQualityViewModel().setSelectedQuality("auto");
            fragment.changeQuality.invoke(fragment.streams.getId(), Objects.requireNonNull(fragment.streams.getVideoQualities().getAutoQualityLink()));
        } else if (checkedId == QualityRadioIds.quality144) {
            fragment.getVideoQualityViewModel().setSelectedQuality("quality_144");
            fragment.changeQuality.invoke(fragment.streams.getId(), Objects.requireNonNull(fragment.streams.getVideoQualities().getQ144p()));

        } else if (checkedId == QualityRadioIds.quality240) {
            fragment.getVideoQualityViewModel().setSelectedQuality("quality_240");
            fragment.changeQuality.invoke(fragment.streams.getId(), Objects.requireNonNull(fragment.streams.getVideoQualities().getQ240p()));

        } else if (checkedId == QualityRadioIds.quality360) {
            fragment.getVideoQualityViewModel().setSelectedQuality("quality_360");
            fragment.changeQuality.invoke(fragment.streams.getId(), Objects.requireNonNull(fragment.streams.getVideoQualities().getQ360p()));

        } else if (checkedId == QualityRadioIds.quality480) {
            fragment.getVideoQualityViewModel().setSelectedQuality("quality_480");
            fragment.changeQuality.invoke(fragment.streams.getId(), Objects.requireNonNull(fragment.streams.getVideoQualities().getQ480p()));

        } else if (checkedId == QualityRadioIds.quality720) {
            fragment.getVideoQualityViewModel().setSelectedQuality("quality_720");
            fragment.changeQuality.invoke(fragment.streams.getId(), Objects.requireNonNull(fragment.streams.getVideoQualities().getQ720p()));

        }
        // Runs for every change, including an id that matches no branch, so the dialog closes
        // after any pick.
        fragment.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (streams == null) {
            // Uses the state-loss variant because this can run while state is being restored, when
            // a plain dismiss may throw. The returned null means no view is created.
            dismissAllowingStateLoss();
            return null;
        }
        // Uses the fragment's own inflater, built by the base class's onGetLayoutInflater, rather
        // than the inflater parameter.
        binding = QualityDialogBinding.inflate(getLayoutInflater(), container, false);

        Dialog dialog = getDialog();

        // Make the dialog background transparent
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window leaves only the inflated layout's own background visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        if (dialog != null){
            // The bottom sheet container is expanded from the show listener, after the dialog is
            // shown.
            dialog.setOnShowListener(dialog1 -> QualityDialogFragment.expandBottomSheet(this, dialog1));
        }

        // The initial option must be checked before bindListeners. Otherwise setting it would fire
        // onQualitySelected, call changeQuality and dismiss the dialog at once.
        setupQualityOptions();

        bindListeners();

        return binding.getRoot();
    }

    /**
     * Throws UninitializedPropertyAccessException if read before injection, for example before
     * onAttach.
     */
    public final VideoQualityViewModel getVideoQualityViewModel() {
        if(videoQualityViewModel == null) {
            throw new UninitializedPropertyAccessException("videoQualityViewModel");
        } else {
            return videoQualityViewModel;
        }
    }
}
