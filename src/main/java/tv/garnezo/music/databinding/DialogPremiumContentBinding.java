/*
 * Holds typed references to the premium-content dialog's card, container and four text views, plus
 * a bindable BaseDialog listener whose setter a subclass provides. All inflate and bind factories
 * target R.layout.dialog_premium_content, and the overloads without a component fall back to the
 * default component.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.garnezo.music.R;
import tv.garnezo.music.utils.views.dialog.BaseDialog;

public abstract class DialogPremiumContentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvTop;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvMsg1;

  @NonNull
  public final AppCompatTextView tvMsg2;

  @NonNull
  public final AppCompatTextView tvNotNow;

  /**
   * The subclass's setListener sets this field, getListener returns it, and the click handler
   * reads it when a click arrives; while it is null, clicks are ignored.
   */
  @Bindable
  public BaseDialog mListener;

  public DialogPremiumContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvTop, RelativeLayout rlTop, AppCompatTextView tvLogin, AppCompatTextView tvMsg1,
      AppCompatTextView tvMsg2, AppCompatTextView tvNotNow) {
    // The subclass passes 0 here, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvTop = cvTop;
    this.rlTop = rlTop;
    this.tvLogin = tvLogin;
    this.tvMsg1 = tvMsg1;
    this.tvMsg2 = tvMsg2;
    this.tvNotNow = tvNotNow;
  }

  /**
   * The subclass stores the value, flags it and requests a rebind.
   */
  public abstract void setListener(@Nullable BaseDialog listener);

  @Nullable
  public BaseDialog getListener() {
    return mListener;
  }

  @NonNull
  public static DialogPremiumContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPremiumContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPremiumContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only lends layout parameters; with true, the new view is added
    // to root.
    return ViewDataBinding.<DialogPremiumContentBinding>inflateInternal(inflater, R.layout.dialog_premium_content, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static DialogPremiumContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the view is detached and has no parent layout parameters.
    return ViewDataBinding.<DialogPremiumContentBinding>inflateInternal(inflater, R.layout.dialog_premium_content, null, false, bindingComponent);
  }

  public static DialogPremiumContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPremiumContentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Expects a view inflated from dialog_premium_content and casts the result to this type.
    return (DialogPremiumContentBinding)bind(bindingComponent, view, R.layout.dialog_premium_content);
  }
}
