/*
 * Declares the typed view holder for the dialog_feedback layout. The constructor keeps references
 * to the dialog's button, edit text, list, loader, labels and containers. The static inflate and
 * bind methods create an instance via ViewDataBinding, using DataBindingUtil's default component
 * when none is given. Besides views, it carries one bindable variable, an IStringCallback
 * listener, whose setter is left to a concrete subclass.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.garnezo.music.R;
import tv.garnezo.music.utils.IStringCallback;

public abstract class DialogFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CardView cvTop;

  @NonNull
  public final AppCompatEditText etFeedbackMsg;

  @NonNull
  public final FrameLayout flItems;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final NestedScrollView svTop;

  @NonNull
  public final AppCompatTextView tvFeedbackMsgLabel;

  @NonNull
  public final AppCompatTextView tvThankYouLabel;

  /**
   * Bindable layout variable; it is null until a value is assigned, and getListener returns it as
   * it is.
   */
  @Bindable
  public IStringCallback mListener;

  public DialogFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSubmit, CardView cvTop, AppCompatEditText etFeedbackMsg,
      FrameLayout flItems, AppCompatImageView ivCross, ProgressBar loader, RelativeLayout rlTop,
      RecyclerView rvItems, NestedScrollView svTop, AppCompatTextView tvFeedbackMsgLabel,
      AppCompatTextView tvThankYouLabel) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.cvTop = cvTop;
    this.etFeedbackMsg = etFeedbackMsg;
    this.flItems = flItems;
    this.ivCross = ivCross;
    this.loader = loader;
    this.rlTop = rlTop;
    this.rvItems = rvItems;
    this.svTop = svTop;
    this.tvFeedbackMsgLabel = tvFeedbackMsgLabel;
    this.tvThankYouLabel = tvThankYouLabel;
  }

  /**
   * Abstract, so the concrete binding decides how the value is stored and when dependent
   * expressions are rebound.
   */
  public abstract void setListener(@Nullable IStringCallback listener);

  @Nullable
  public IStringCallback getListener() {
    return mListener;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_feedback and returns the binding the library creates for it; with
    // attachToRoot true, the views are added to root.
    return ViewDataBinding.<DialogFeedbackBinding>inflateInternal(inflater, R.layout.dialog_feedback, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params from a root are not applied and the views come back detached.
    return ViewDataBinding.<DialogFeedbackBinding>inflateInternal(inflater, R.layout.dialog_feedback, null, false, component);
  }

  public static DialogFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches or creates the binding for an already inflated view; the cast assumes the view came
    // from dialog_feedback.
    return (DialogFeedbackBinding)bind(component, view, R.layout.dialog_feedback);
  }
}
