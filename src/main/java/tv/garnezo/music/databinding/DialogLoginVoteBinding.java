/*
 * Holds typed references to the login-vote dialog's card, container and three text views, plus a
 * bindable BaseDialog listener whose setter a subclass supplies. Every inflate and bind factory
 * ends at R.layout.dialog_login_vote, and the overloads without a component argument pass the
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

public abstract class DialogLoginVoteBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvTop;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvMsg1;

  @NonNull
  public final AppCompatTextView tvNotNow;

  /**
   * The subclass's setListener writes this field, getListener reads it, and the click handlers
   * read it when a click arrives; while it is null, clicks do nothing.
   */
  @Bindable
  public BaseDialog mListener;

  public DialogLoginVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvTop, RelativeLayout rlTop, AppCompatTextView tvLogin, AppCompatTextView tvMsg1,
      AppCompatTextView tvNotNow) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvTop = cvTop;
    this.rlTop = rlTop;
    this.tvLogin = tvLogin;
    this.tvMsg1 = tvMsg1;
    this.tvNotNow = tvNotNow;
  }

  public abstract void setListener(@Nullable BaseDialog listener);

  @Nullable
  public BaseDialog getListener() {
    return mListener;
  }

  @NonNull
  public static DialogLoginVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoginVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<DialogLoginVoteBinding>inflateInternal(inflater, R.layout.dialog_login_vote, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static DialogLoginVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<DialogLoginVoteBinding>inflateInternal(inflater, R.layout.dialog_login_vote, null, false, bindingComponent);
  }

  public static DialogLoginVoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoginVoteBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must come from dialog_login_vote, and the result is cast to this type.
    return (DialogLoginVoteBinding)bind(bindingComponent, view, R.layout.dialog_login_vote);
  }
}
