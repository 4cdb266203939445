/*
 * Declares a typed binding for fragment_livestreamplayer with seven views: an ImageView, an
 * ExoPlayer PlayerView, two LinearLayouts and three TextViews. The constructor stores each in a
 * final field in the order its caller passes them. The static inflate and bind overloads all end
 * in the library's inflateInternal or bind with the fragment_livestreamplayer layout id, and the
 * shorter forms fill in the default binding component.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.exoplayer2.ui.PlayerView;

import tv.garnezo.music.R;

/**
 * Typed handle to the named views of the fragment_livestreamplayer layout.
 */
public abstract class FragmentLivestreamplayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLikeThumb;

  /**
   * This field holds only the PlayerView view; the class attaches no player to it.
   */
  @NonNull
  public final PlayerView liveExoplayer;

  @NonNull
  public final LinearLayout llBottomBtns;

  @NonNull
  public final LinearLayout llLiveIcon;

  @NonNull
  public final TextView tvEndStream;

  @NonNull
  public final TextView tvLikeCounts;

  @NonNull
  public final TextView tvViewCounts;

  /**
   * The two LinearLayouts and the three TextViews share types, so a caller that passes them out of
   * order still compiles but binds the wrong views; the order must follow the parameter list.
   */
  protected FragmentLivestreamplayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLikeThumb,
      PlayerView liveExoplayer,
      LinearLayout llBottomBtns,
      LinearLayout llLiveIcon,
      TextView tvEndStream,
      TextView tvLikeCounts,
      TextView tvViewCounts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLikeThumb = ivLikeThumb;
    this.liveExoplayer = liveExoplayer;
    this.llBottomBtns = llBottomBtns;
    this.llLiveIcon = llLiveIcon;
    this.tvEndStream = tvEndStream;
    this.tvLikeCounts = tvLikeCounts;
    this.tvViewCounts = tvViewCounts;
  }

  @NonNull
  public static FragmentLivestreamplayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless it was set through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLivestreamplayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLivestreamplayerBinding>inflateInternal(inflater, R.layout.fragment_livestreamplayer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLivestreamplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLivestreamplayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's XML layout params are not
    // resolved.
    return ViewDataBinding.<FragmentLivestreamplayerBinding>inflateInternal(inflater, R.layout.fragment_livestreamplayer, null, false, component);
  }

  public static FragmentLivestreamplayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLivestreamplayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of an inflated fragment_livestreamplayer tree, because the library
    // selects the binding class by that layout id.
    return (FragmentLivestreamplayerBinding)bind(component, view, R.layout.fragment_livestreamplayer);
  }
}
