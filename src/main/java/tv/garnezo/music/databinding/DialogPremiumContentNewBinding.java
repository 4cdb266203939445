/*
 * Holds typed references to the newer premium dialog's main picture, pro icon, benefits view, two
 * action texts and a pro label, plus a bindable BaseDialog listener with an abstract setter. Every
 * inflate and bind factory targets R.layout.dialog_premium_content_new, and the overloads without
 * a component use the default component.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.garnezo.music.R;
import tv.garnezo.music.utils.views.dialog.BaseDialog;

public abstract class DialogPremiumContentNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMainPicture;

  @NonNull
  public final ImageView ivPro;

  /**
   * Typed only as View, so callers must cast it for anything beyond the View API.
   */
  @NonNull
  public final View proBenefits;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvNotNow;

  @NonNull
  public final TextView tvPro;

  /**
   * getListener returns whatever this field holds; it stays null until a setter assigns it.
   */
  @Bindable
  public BaseDialog mListener;

  public DialogPremiumContentNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivMainPicture, ImageView ivPro, View proBenefits,
      AppCompatTextView tvLogin, AppCompatTextView tvNotNow, TextView tvPro) {
    // Each field takes the parameter in the same position, so callers must pass ivMainPicture,
    // ivPro, proBenefits, tvLogin, tvNotNow and tvPro in that order.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMainPicture = ivMainPicture;
    this.ivPro = ivPro;
    this.proBenefits = proBenefits;
    this.tvLogin = tvLogin;
    this.tvNotNow = tvNotNow;
    this.tvPro = tvPro;
  }

  public abstract void setListener(@Nullable BaseDialog listener);

  @Nullable
  public BaseDialog getListener() {
    return mListener;
  }

  @NonNull
  public static DialogPremiumContentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPremiumContentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPremiumContentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only lends layout parameters; with true, the view is added to
    // root.
    return ViewDataBinding.<DialogPremiumContentNewBinding>inflateInternal(inflater, R.layout.dialog_premium_content_new, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static DialogPremiumContentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the view is detached and has no parent layout parameters.
    return ViewDataBinding.<DialogPremiumContentNewBinding>inflateInternal(inflater, R.layout.dialog_premium_content_new, null, false, bindingComponent);
  }

  public static DialogPremiumContentNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPremiumContentNewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Expects a view inflated from dialog_premium_content_new and casts the result to this type.
    return (DialogPremiumContentNewBinding)bind(bindingComponent, view, R.layout.dialog_premium_content_new);
  }
}
