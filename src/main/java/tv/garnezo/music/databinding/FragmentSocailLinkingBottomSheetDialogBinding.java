/*
 * Supplies typed inflate and bind methods for the fragment_socail_linking_bottom_sheet_dialog
 * layout, which has no named views for the binding to expose. Calls without a component argument
 * take DataBindingUtil's default component and delegate. Every path therefore ends in
 * ViewDataBinding's inflateInternal or bind with this layout id.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import tv.garnezo.music.R;

/**
 * Typed handle to the named views of the fragment_socail_linking_bottom_sheet_dialog layout.
 */
public abstract class FragmentSocailLinkingBottomSheetDialogBinding extends ViewDataBinding {
  /**
   * Only the root and the observed-field count are handed up, because no views are kept as fields.
   */
  protected FragmentSocailLinkingBottomSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A non-null root supplies layout params, and attachToRoot controls whether the new tree is
   * added to it.
   */
  @NonNull
  public static FragmentSocailLinkingBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated route that accepts an explicit component object; the overload above supplies the
   * default one.
   */
  @NonNull
  @Deprecated
  public static FragmentSocailLinkingBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSocailLinkingBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_socail_linking_bottom_sheet_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout is not attached and gets no parent layout params.
   */
  @NonNull
  public static FragmentSocailLinkingBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSocailLinkingBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSocailLinkingBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_socail_linking_bottom_sheet_dialog, null, false, component);
  }

  public static FragmentSocailLinkingBottomSheetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells bind which layout the view must come from, and the cast narrows the result
   * to this class.
   */
  @Deprecated
  public static FragmentSocailLinkingBottomSheetDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSocailLinkingBottomSheetDialogBinding)bind(component, view, R.layout.fragment_socail_linking_bottom_sheet_dialog);
  }
}
