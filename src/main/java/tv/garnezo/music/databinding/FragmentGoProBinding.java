/*
 * Abstract typed holder for six views with ids in the fragment_go_pro layout: two buttons, two
 * RecyclerViews, an ImageView and a TextView. Static factories inflate R.layout.fragment_go_pro or
 * bind an existing view. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() to the deprecated variants that do the work. A concrete
 * subclass passes the resolved views to the protected constructor, which stores them in final
 * fields.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import tv.garnezo.music.R;

/**
 * Typed handle to the named views of the fragment_go_pro layout.
 */
public abstract class FragmentGoProBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, and the constructor assigns it exactly once.
   */
  @NonNull
  public final Button btnSkipGoPro;

  @NonNull
  public final android.widget.TextView llTrialText;

  @NonNull
  public final Button btnTryProNow;

  @NonNull
  public final RecyclerView rvPackages;

  @NonNull
  public final ImageView idGarnezoProLogo;

  @NonNull
  public final RecyclerView rvWallets;

  /**
   * Stores each view argument in the field of the same name. The two Button parameters share a
   * type, and so do the two RecyclerView parameters, so passing either pair in swapped order would
   * compile but mix up the fields.
   */
  protected FragmentGoProBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSkipGoPro,
      android.widget.TextView llTrialText,
      Button btnTryProNow,
      RecyclerView rvPackages,
      ImageView idGarnezoProLogo,
      RecyclerView rvWallets) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkipGoPro = btnSkipGoPro;
    this.llTrialText = llTrialText;
    this.btnTryProNow = btnTryProNow;
    this.rvPackages = rvPackages;
    this.idGarnezoProLogo = idGarnezoProLogo;
    this.rvWallets = rvWallets;
  }

  /**
   * When attachToRoot is true the inflated tree joins root. Otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentGoProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoProBinding>inflateInternal(inflater, R.layout.fragment_go_pro, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so the caller places getRoot() itself.
   */
  @NonNull
  public static FragmentGoProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoProBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoProBinding>inflateInternal(inflater, R.layout.fragment_go_pro, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_go_pro, using the default component.
   */
  public static FragmentGoProBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoProBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGoProBinding)bind(component, view, R.layout.fragment_go_pro);
  }
}
