/*
 * Exposes the views of the fragment_quality_bottom_sheet_dialog layout as public final fields: six
 * AppCompatRadioButtons, their RadioGroup and a section TextView. It also offers static bind and
 * inflate factories. The component-free overloads fetch DataBindingUtil's default component and
 * forward to the overloads that take one; those pass the layout id to ViewDataBinding's helpers
 * and cast the result. A subclass finds the views and passes them to the constructor by position.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.garnezo.music.R;

/**
 * Abstract so that only a subclass that locates the views can build it.
 */
public abstract class FragmentQualityBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton rbAuto;

  @NonNull
  public final AppCompatRadioButton rbQ144;

  @NonNull
  public final AppCompatRadioButton rbQ240;

  @NonNull
  public final AppCompatRadioButton rbQ360;

  @NonNull
  public final AppCompatRadioButton rbQ480;

  @NonNull
  public final AppCompatRadioButton rbQ720;

  @NonNull
  public final RadioGroup rgQuality;

  @NonNull
  public final TextView tvSectionName;

  /**
   * The six radio buttons share one type, so their arguments must keep the order from rbAuto and
   * rbQ144 up to rbQ720; a swap compiles but binds the wrong button.
   */
  public FragmentQualityBottomSheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRadioButton rbAuto, AppCompatRadioButton rbQ144,
      AppCompatRadioButton rbQ240, AppCompatRadioButton rbQ360, AppCompatRadioButton rbQ480,
      AppCompatRadioButton rbQ720, RadioGroup rgQuality, TextView tvSectionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbAuto = rbAuto;
    this.rbQ144 = rbQ144;
    this.rbQ240 = rbQ240;
    this.rbQ360 = rbQ360;
    this.rbQ480 = rbQ480;
    this.rbQ720 = rbQ720;
    this.rgQuality = rgQuality;
    this.tvSectionName = tvSectionName;
  }

  public static FragmentQualityBottomSheetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQualityBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only lends layout parameters; with true, the view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQualityBottomSheetDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id selects this binding type.
    return (FragmentQualityBottomSheetDialogBinding)bind(component, view, R.layout.fragment_quality_bottom_sheet_dialog);
  }

  @Deprecated
  @NonNull
  public static FragmentQualityBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentQualityBottomSheetDialogBinding)inflateInternal(inflater, R.layout.fragment_quality_bottom_sheet_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQualityBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null root and attachToRoot false, the view returns detached and without its outer
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQualityBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentQualityBottomSheetDialogBinding)inflateInternal(inflater, R.layout.fragment_quality_bottom_sheet_dialog, null, false, component);
  }
}
