/*
 * Exposes the three views of the wait dialog as final fields and supplies the inflate and bind
 * factories. Each factory returns the concrete subclass chosen for the wait_dialog layout.
 * Overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated variants that take it explicitly.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import tv.garnezo.music.R;

public abstract class WaitDialogBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout animationContainer;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageButton btnCloseWaitDialog;

    public WaitDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout animationContainer, LottieAnimationView animationView,
            ImageButton btnCloseWaitDialog) {
        // The base class keeps the root view and the count of observed fields; the view fields
        // follow and are never changed afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.animationContainer = animationContainer;
        this.animationView = animationView;
        this.btnCloseWaitDialog = btnCloseWaitDialog;
    }

    public static WaitDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WaitDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WaitDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id selects a binding made for this layout.
        return (WaitDialogBinding)bind(component, view, R.layout.wait_dialog);
    }

    @Deprecated
    @NonNull
    public static WaitDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the new views are not
        // added to it.
        return (WaitDialogBinding)inflateInternal(inflater, R.layout.wait_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static WaitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WaitDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached from any parent; the caller adds the root view where it is needed.
        return (WaitDialogBinding)inflateInternal(inflater, R.layout.wait_dialog, null, false, component);
    }
}
