/*
 * Exposes ten views of the fragment_search_new layout as final fields, two of them RecyclerViews.
 * Static factories either inflate that layout or wrap a view already inflated from it. The
 * undeprecated overloads supply DataBindingUtil's default component and delegate to the deprecated
 * ones, which call the ViewDataBinding helpers with the layout id; the subclass constructor
 * delivers the views.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import tv.garnezo.music.R;

/**
 * Typed handle to the named views of the fragment_search_new layout.
 */
public abstract class FragmentSearchNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivVoiceSearch;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final LinearLayout llSearchSectionContent;

  @NonNull
  public final RecyclerView rvSections;

  @NonNull
  public final LinearLayout llTrendingContent;

  @NonNull
  public final RecyclerView rvTrending;

  @NonNull
  public final LinearLayout llSearchData;

  protected FragmentSearchNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSettings,
      EditText etSearch,
      ImageView ivCross,
      ImageView ivVoiceSearch,
      ProgressBar searchProgress,
      LinearLayout llSearchSectionContent,
      RecyclerView rvSections,
      LinearLayout llTrendingContent,
      RecyclerView rvTrending,
      LinearLayout llSearchData) {
    // The local field count goes to the base class; the assignments below fix each view reference
    // for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSettings = ivSettings;
    this.etSearch = etSearch;
    this.ivCross = ivCross;
    this.ivVoiceSearch = ivVoiceSearch;
    this.searchProgress = searchProgress;
    this.llSearchSectionContent = llSearchSectionContent;
    this.rvSections = rvSections;
    this.llTrendingContent = llTrendingContent;
    this.rvTrending = rvTrending;
    this.llSearchData = llSearchData;
  }

  @NonNull
  public static FragmentSearchNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's root and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_search_new and returns its binding; when attachToRoot is true the view is
    // also added to root.
    return ViewDataBinding.<FragmentSearchNewBinding>inflateInternal(inflater, R.layout.fragment_search_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchNewBinding>inflateInternal(inflater, R.layout.fragment_search_new, null, false, component);
  }

  public static FragmentSearchNewBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from fragment_search_new instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from this layout, since the layout id picks the
    // binding type.
    return (FragmentSearchNewBinding)bind(component, view, R.layout.fragment_search_new);
  }
}
