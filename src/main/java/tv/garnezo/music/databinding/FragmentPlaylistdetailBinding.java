/*
 * Exposes the seventeen id-bearing views of the fragment_playlistdetail layout as public final
 * fields, including the NestedScrollView at the layout's root, and offers static bind and inflate
 * factories. The overloads without a component fetch DataBindingUtil's default component and
 * forward to the ones that take one. Those pass the layout id to ViewDataBinding's helpers and
 * cast the result. A concrete subclass finds the views and passes them to the constructor by
 * position, so parameter order and field types must match it.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.joooonho.SelectableRoundedImageView;

import tv.garnezo.music.R;

/**
 * Abstract so that instances come only from a subclass that locates the views.
 */
public abstract class FragmentPlaylistdetailBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbFollow;

  @NonNull
  public final CheckBox cbLikePlaylist;

  @NonNull
  public final LinearLayout homeSectionsContainer;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final SelectableRoundedImageView ivTrending;

  @NonNull
  public final LinearLayout llCounts;

  @NonNull
  public final LinearLayout llLikePlaylist;

  @NonNull
  public final LinearLayout llShareButtons;

  @NonNull
  public final LinearLayout llShufflePlaylist;

  /**
   * Holds the layout's root view itself, filled from slot 0 rather than from an id lookup.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvMediaList;

  @NonNull
  public final TextView tvFollowersCount;

  /**
   * Declared as a LinearLayout, so callers get a container here, not a TextView.
   */
  @NonNull
  public final LinearLayout tvMoreTracks;

  @NonNull
  public final TextView tvPlayAll;

  @NonNull
  public final TextView tvPlaylistName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSongsCount;

  /**
   * Arguments are positional and are stored unchanged in the fields of the same name. Two
   * CheckBoxes, several LinearLayouts and several TextViews share types, so a swapped pair
   * compiles but wires the wrong view.
   */
  public FragmentPlaylistdetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbFollow, CheckBox cbLikePlaylist, LinearLayout homeSectionsContainer,
      ImageView ivArrowRight, SelectableRoundedImageView ivTrending, LinearLayout llCounts,
      LinearLayout llLikePlaylist, LinearLayout llShareButtons, LinearLayout llShufflePlaylist,
      NestedScrollView nestedScrollView, RecyclerView rvMediaList, TextView tvFollowersCount,
      LinearLayout tvMoreTracks, TextView tvPlayAll, TextView tvPlaylistName, TextView tvShare,
      TextView tvSongsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFollow = cbFollow;
    this.cbLikePlaylist = cbLikePlaylist;
    this.homeSectionsContainer = homeSectionsContainer;
    this.ivArrowRight = ivArrowRight;
    this.ivTrending = ivTrending;
    this.llCounts = llCounts;
    this.llLikePlaylist = llLikePlaylist;
    this.llShareButtons = llShareButtons;
    this.llShufflePlaylist = llShufflePlaylist;
    this.nestedScrollView = nestedScrollView;
    this.rvMediaList = rvMediaList;
    this.tvFollowersCount = tvFollowersCount;
    this.tvMoreTracks = tvMoreTracks;
    this.tvPlayAll = tvPlayAll;
    this.tvPlaylistName = tvPlaylistName;
    this.tvShare = tvShare;
    this.tvSongsCount = tvSongsCount;
  }

  public static FragmentPlaylistdetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlaylistdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only lends layout parameters; with true, the view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaylistdetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id passed here selects this binding type.
    return (FragmentPlaylistdetailBinding)bind(component, view, R.layout.fragment_playlistdetail);
  }

  @Deprecated
  @NonNull
  public static FragmentPlaylistdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPlaylistdetailBinding)inflateInternal(inflater, R.layout.fragment_playlistdetail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaylistdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null root and attachToRoot false, so the view comes back detached and without its
    // outer layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaylistdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentPlaylistdetailBinding)inflateInternal(inflater, R.layout.fragment_playlistdetail, null, false, component);
  }
}
