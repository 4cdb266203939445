/*
 * Gives typed access to 34 views of the fragment_moreoptions layout and offers static factories
 * that inflate that layout or attach to a view already inflated from it. The views come in sets
 * that share a name suffix. Ten suffixes each have an image view, a LinearLayout and a TextView,
 * LegalInfo has only a LinearLayout and a TextView, and one more LinearLayout and TextView carry
 * the Version names. The factories without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and pass on to overloads that call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. Every field is final
 * and set once, in a constructor that a subclass calls with views it has already looked up.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.garnezo.music.R;

/**
 * Holds only view references; the abstract ViewDataBinding methods for rebinding and variables are
 * left for a subclass to implement.
 */
public abstract class FragmentMoreoptionsBinding extends ViewDataBinding {
  /**
   * The ten image views are typed AppCompatImageView, so the layout must declare each of these ids
   * as that class or a subclass of it.
   */
  @NonNull
  public final AppCompatImageView ivApp;

  @NonNull
  public final AppCompatImageView ivBrowse;

  @NonNull
  public final AppCompatImageView ivCategory;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivMyAccount;

  @NonNull
  public final AppCompatImageView ivMyMusic;

  @NonNull
  public final AppCompatImageView ivMyPlaylist;

  @NonNull
  public final AppCompatImageView ivMySupport;

  @NonNull
  public final AppCompatImageView ivNotifications;

  @NonNull
  public final AppCompatImageView ivTempo;

  @NonNull
  public final LinearLayout llApp;

  @NonNull
  public final LinearLayout llBrowse;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llDownload;

  /**
   * LegalInfo has a container and a label, but no image view field.
   */
  @NonNull
  public final LinearLayout llLegalInfo;

  @NonNull
  public final LinearLayout llMyAccount;

  @NonNull
  public final LinearLayout llMyMusic;

  @NonNull
  public final LinearLayout llMyPlaylist;

  @NonNull
  public final LinearLayout llMySupport;

  @NonNull
  public final LinearLayout llNotifications;

  @NonNull
  public final LinearLayout llTempo;

  /**
   * Typed LinearLayout like the ll fields, and goes with tvVersionName.
   */
  @NonNull
  public final LinearLayout rlVersion;

  @NonNull
  public final TextView tvApp;

  @NonNull
  public final TextView tvBrowse;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvLegalInfo;

  @NonNull
  public final TextView tvMyAccount;

  @NonNull
  public final TextView tvMyMusic;

  @NonNull
  public final TextView tvMyPlaylist;

  @NonNull
  public final TextView tvMySupport;

  @NonNull
  public final TextView tvNotifications;

  @NonNull
  public final TextView tvTempo;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Parameters are grouped by type, with image views first, then LinearLayouts, then TextViews,
   * and each group is in alphabetical order of name. Callers must keep this exact order, because
   * two neighbouring parameters of the same type can be swapped without a compile error.
   */
  public FragmentMoreoptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivApp, AppCompatImageView ivBrowse, AppCompatImageView ivCategory,
      AppCompatImageView ivDownload, AppCompatImageView ivMyAccount, AppCompatImageView ivMyMusic,
      AppCompatImageView ivMyPlaylist, AppCompatImageView ivMySupport,
      AppCompatImageView ivNotifications, AppCompatImageView ivTempo, LinearLayout llApp,
      LinearLayout llBrowse, LinearLayout llCategory, LinearLayout llDownload,
      LinearLayout llLegalInfo, LinearLayout llMyAccount, LinearLayout llMyMusic,
      LinearLayout llMyPlaylist, LinearLayout llMySupport, LinearLayout llNotifications,
      LinearLayout llTempo, LinearLayout rlVersion, TextView tvApp, TextView tvBrowse,
      TextView tvCategory, TextView tvDownload, TextView tvLegalInfo, TextView tvMyAccount,
      TextView tvMyMusic, TextView tvMyPlaylist, TextView tvMySupport, TextView tvNotifications,
      TextView tvTempo, TextView tvVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivApp = ivApp;
    this.ivBrowse = ivBrowse;
    this.ivCategory = ivCategory;
    this.ivDownload = ivDownload;
    this.ivMyAccount = ivMyAccount;
    this.ivMyMusic = ivMyMusic;
    this.ivMyPlaylist = ivMyPlaylist;
    this.ivMySupport = ivMySupport;
    this.ivNotifications = ivNotifications;
    this.ivTempo = ivTempo;
    this.llApp = llApp;
    this.llBrowse = llBrowse;
    this.llCategory = llCategory;
    this.llDownload = llDownload;
    this.llLegalInfo = llLegalInfo;
    this.llMyAccount = llMyAccount;
    this.llMyMusic = llMyMusic;
    this.llMyPlaylist = llMyPlaylist;
    this.llMySupport = llMySupport;
    this.llNotifications = llNotifications;
    this.llTempo = llTempo;
    this.rlVersion = rlVersion;
    this.tvApp = tvApp;
    this.tvBrowse = tvBrowse;
    this.tvCategory = tvCategory;
    this.tvDownload = tvDownload;
    this.tvLegalInfo = tvLegalInfo;
    this.tvMyAccount = tvMyAccount;
    this.tvMyMusic = tvMyMusic;
    this.tvMyPlaylist = tvMyPlaylist;
    this.tvMySupport = tvMySupport;
    this.tvNotifications = tvNotifications;
    this.tvTempo = tvTempo;
    this.tvVersionName = tvVersionName;
  }

  /**
   * Uses the default component; with attachToRoot false the parent only lends layout parameters,
   * and with true the inflated tree is added to it.
   */
  @NonNull
  public static FragmentMoreoptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; it is the only inflate path that takes a parent and calls inflateInternal
   * directly.
   */
  @NonNull
  @Deprecated
  public static FragmentMoreoptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMoreoptionsBinding>inflateInternal(inflater, R.layout.fragment_moreoptions, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container.
   */
  @NonNull
  public static FragmentMoreoptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreoptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMoreoptionsBinding>inflateInternal(inflater, R.layout.fragment_moreoptions, null, false, component);
  }

  /**
   * Supplies the default component and attaches to a view that is already inflated.
   */
  public static FragmentMoreoptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of ViewDataBinding.bind is cast to this type, so the view has to come from
   * fragment_moreoptions.
   */
  @Deprecated
  public static FragmentMoreoptionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMoreoptionsBinding)bind(component, view, R.layout.fragment_moreoptions);
  }
}
