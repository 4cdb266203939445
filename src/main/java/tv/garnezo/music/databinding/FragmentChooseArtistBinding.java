/*
 * Abstract typed holder for the twelve views with ids in fragment_choose_artist, plus static
 * factories that inflate that layout or wrap a view already inflated from it. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads.
 * Those call inflateInternal, or ViewDataBinding's bind, with R.layout.fragment_choose_artist. A
 * concrete subclass must hand the views to the protected constructor, which stores each one in a
 * final field.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import tv.garnezo.music.R;

/**
 * Typed handle to the named views of the fragment_choose_artist layout.
 */
public abstract class FragmentChooseArtistBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null, and the constructor sets it once. Callers read these
   * fields directly instead of looking views up by id.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ContentLoadingProgressBar pbArtistLoader;

  @NonNull
  public final RecyclerView rvRecommendedArtists;

  @NonNull
  public final RecyclerView rvAllArtists;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final TextView tvMostPopular;

  @NonNull
  public final RecyclerView rvArtistCats;

  @NonNull
  public final TextView tvNoArtists;

  @NonNull
  public final View divider;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * subclass tracks. Four of the parameters share the RecyclerView type, so swapping two of them
   * at a call site would still compile but put the wrong list in a field.
   */
  protected FragmentChooseArtistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView nestedScrollView,
      Button btnContinue,
      EditText etSearch,
      ImageView ivCross,
      ContentLoadingProgressBar pbArtistLoader,
      RecyclerView rvRecommendedArtists,
      RecyclerView rvAllArtists,
      RecyclerView rvSearchResults,
      TextView tvMostPopular,
      RecyclerView rvArtistCats,
      TextView tvNoArtists,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nestedScrollView = nestedScrollView;
    this.btnContinue = btnContinue;
    this.etSearch = etSearch;
    this.ivCross = ivCross;
    this.pbArtistLoader = pbArtistLoader;
    this.rvRecommendedArtists = rvRecommendedArtists;
    this.rvAllArtists = rvAllArtists;
    this.rvSearchResults = rvSearchResults;
    this.tvMostPopular = tvMostPopular;
    this.rvArtistCats = rvArtistCats;
    this.tvNoArtists = tvNoArtists;
    this.divider = divider;
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the inflated tree to root. When it is false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static FragmentChooseArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseArtistBinding>inflateInternal(inflater, R.layout.fragment_choose_artist, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a
   * container.
   */
  @NonNull
  public static FragmentChooseArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseArtistBinding>inflateInternal(inflater, R.layout.fragment_choose_artist, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_choose_artist in this binding type, using the
   * default component.
   */
  public static FragmentChooseArtistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseArtistBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChooseArtistBinding)bind(component, view, R.layout.fragment_choose_artist);
  }
}
