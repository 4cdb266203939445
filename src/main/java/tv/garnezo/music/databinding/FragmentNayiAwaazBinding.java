/*
 * Gives typed access to the thirteen views of the fragment_nayi_awaaz layout. Among them are an
 * EditText, an ExoPlayer PlayerView, a FrameLayout, a ProgressBar, a TabLayout and a ViewPager. A
 * binding is obtained either by inflating the layout or by attaching to a view already inflated
 * from it. The non-deprecated entry points supply DataBindingUtil's default component and forward
 * to deprecated overloads, which call the ViewDataBinding helpers with
 * R.layout.fragment_nayi_awaaz. Those helpers return the concrete subclass, whose constructor
 * passes the found views into this constructor to be stored in final fields.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;

import tv.garnezo.music.R;

public abstract class FragmentNayiAwaazBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etSearch;

  /**
   * Typed as ExoPlayer's PlayerView, so the layout must declare that class under this id for the
   * binding to build.
   */
  @NonNull
  public final PlayerView exoplayerView;

  @NonNull
  public final FrameLayout flPlayer;

  @NonNull
  public final ImageView icReplay;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpPager;

  /**
   * Parameters follow field declaration order. Several share a type, such as the three ImageViews
   * and the two ConstraintLayouts, so swapping two at a call site would compile yet point fields
   * at the wrong views.
   */
  public FragmentNayiAwaazBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearchBar, ConstraintLayout clTitle, EditText etSearch,
      PlayerView exoplayerView, FrameLayout flPlayer, ImageView icReplay, ImageView ivCross,
      ImageView ivSearch, ProgressBar progressbar, TabLayout tabLayout, TextView tvInstructions,
      TextView tvTitle, ViewPager vpPager) {
    // The base constructor records the component, the root and the observed field count before any
    // view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearchBar = clSearchBar;
    this.clTitle = clTitle;
    this.etSearch = etSearch;
    this.exoplayerView = exoplayerView;
    this.flPlayer = flPlayer;
    this.icReplay = icReplay;
    this.ivCross = ivCross;
    this.ivSearch = ivSearch;
    this.progressbar = progressbar;
    this.tabLayout = tabLayout;
    this.tvInstructions = tvInstructions;
    this.tvTitle = tvTitle;
    this.vpPager = vpPager;
  }

  @NonNull
  public static FragmentNayiAwaazBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters, and attachToRoot decides whether the inflated
    // tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNayiAwaazBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentNayiAwaazBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_nayi_awaaz and returns its binding, typed by the
    // explicit type argument.
    return ViewDataBinding.<FragmentNayiAwaazBinding>inflateInternal(inflater, R.layout.fragment_nayi_awaaz, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentNayiAwaazBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentNayiAwaazBinding>inflateInternal(inflater, R.layout.fragment_nayi_awaaz, null, false, component);
  }

  public static FragmentNayiAwaazBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the default component is filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNayiAwaazBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.fragment_nayi_awaaz.
    return (FragmentNayiAwaazBinding)bind(component, view, R.layout.fragment_nayi_awaaz);
  }
}
