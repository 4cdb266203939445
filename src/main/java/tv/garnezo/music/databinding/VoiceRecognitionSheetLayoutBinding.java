/*
 * Holds typed references to the views of the voice recognition sheet and offers the entry points
 * that create them. Inflate builds the layout, and bind attaches to a view that is already
 * inflated; each resolves to the concrete subclass through DataBindingUtil. The short overloads
 * pass the default binding component and delegate to the deprecated ones, which carry the
 * component as a plain Object. The fields are final and set once in the constructor.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import tv.garnezo.music.R;

public abstract class VoiceRecognitionSheetLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final FrameLayout frameAnimation;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final LinearLayout llTryAgain;

    @NonNull
    public final TextView tvErrorMessage;

    @NonNull
    public final TextView tvRecognitionResult;

    @NonNull
    public final TextView tvRecognitionStatus;

    public VoiceRecognitionSheetLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LottieAnimationView animationView,
            FrameLayout frameAnimation, ImageView ivClose, ImageView ivLogo,
            LinearLayout llRoot, LinearLayout llTryAgain, TextView tvErrorMessage,
            TextView tvRecognitionResult, TextView tvRecognitionStatus) {
        // Passes the observed-field count on to the base class; the concrete subclass shown passes
        // zero.
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.frameAnimation = frameAnimation;
        this.ivClose = ivClose;
        this.ivLogo = ivLogo;
        this.llRoot = llRoot;
        this.llTryAgain = llTryAgain;
        this.tvErrorMessage = tvErrorMessage;
        this.tvRecognitionResult = tvRecognitionResult;
        this.tvRecognitionStatus = tvRecognitionStatus;
    }

    public static VoiceRecognitionSheetLayoutBinding bind(@NonNull View view) {
        // Uses the component set with DataBindingUtil.setDefaultComponent, or null if none was
        // set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VoiceRecognitionSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VoiceRecognitionSheetLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id is used to pick the binding class for the view, and the result is cast
        // back to this type.
        return (VoiceRecognitionSheetLayoutBinding)bind(component, view, R.layout.voice_recognition_sheet_layout);
    }

    @Deprecated
    @NonNull
    public static VoiceRecognitionSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new views are added to root; with false, root only
        // supplies layout parameters.
        return (VoiceRecognitionSheetLayoutBinding)inflateInternal(inflater, R.layout.voice_recognition_sheet_layout, root, attachToRoot, component);
    }

    @NonNull
    public static VoiceRecognitionSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VoiceRecognitionSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the root view is detached and gets no layout parameters
        // from a container.
        return (VoiceRecognitionSheetLayoutBinding)inflateInternal(inflater, R.layout.voice_recognition_sheet_layout, null, false, component);
    }
}
