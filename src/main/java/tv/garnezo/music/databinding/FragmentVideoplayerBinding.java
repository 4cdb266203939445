/*
 * Exposes twenty views of the fragment_videoplayer layout as final fields. They include a
 * PlayerView with its frame, a progress bar, control rows, a PlayPauseButton, tooltip texts and a
 * MediaRouteButton. A container holds images named castPrev, castPlay, castPause and castNext with
 * artwork, position and duration texts and a progress bar. The concrete binding maps the view tree
 * and passes the views in through the protected constructor. The static inflate and bind methods
 * are the ways to get an instance, and overloads lacking a component supply DataBindingUtil's
 * default one.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.mediarouter.app.MediaRouteButton;
import com.google.android.exoplayer2.ui.PlayerView;
import com.zallalor.timber.widgets.PlayPauseButton;

import tv.garnezo.music.R;

/**
 * Typed handle to the named views of the fragment_videoplayer layout.
 */
public abstract class FragmentVideoplayerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainMediaFrame;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final LinearLayout llControls;

  @NonNull
  public final LinearLayout llControlButtons;

  @NonNull
  public final PlayPauseButton btnPlayPause;

  @NonNull
  public final ImageView ivPlayerCross;

  @NonNull
  public final LinearLayout playerToolTip;

  @NonNull
  public final TextView tvTooltipTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final MediaRouteButton castRouteButton;

  @NonNull
  public final FrameLayout flCastCustomControlsContainer;

  @NonNull
  public final ImageView ivCastArtwork;

  @NonNull
  public final ImageView castPrev;

  @NonNull
  public final ImageView castPlay;

  @NonNull
  public final ImageView castPause;

  @NonNull
  public final ImageView castNext;

  @NonNull
  public final TextView castPosition;

  @NonNull
  public final TextView castDuration;

  @NonNull
  public final ProgressBar castProgress;

  /**
   * Parameters arrive in the order of slots 1 to 20 in the concrete binding. Several share a type,
   * including six ImageViews and four TextViews, so a swap would compile and silently give a field
   * the wrong view.
   */
  protected FragmentVideoplayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mainMediaFrame,
      PlayerView playerView,
      ProgressBar progressbar,
      LinearLayout llControls,
      LinearLayout llControlButtons,
      PlayPauseButton btnPlayPause,
      ImageView ivPlayerCross,
      LinearLayout playerToolTip,
      TextView tvTooltipTitle,
      TextView tvSubtitle,
      MediaRouteButton castRouteButton,
      FrameLayout flCastCustomControlsContainer,
      ImageView ivCastArtwork,
      ImageView castPrev,
      ImageView castPlay,
      ImageView castPause,
      ImageView castNext,
      TextView castPosition,
      TextView castDuration,
      ProgressBar castProgress) {
    // Each field is assigned once here and, being final, never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainMediaFrame = mainMediaFrame;
    this.playerView = playerView;
    this.progressbar = progressbar;
    this.llControls = llControls;
    this.llControlButtons = llControlButtons;
    this.btnPlayPause = btnPlayPause;
    this.ivPlayerCross = ivPlayerCross;
    this.playerToolTip = playerToolTip;
    this.tvTooltipTitle = tvTooltipTitle;
    this.tvSubtitle = tvSubtitle;
    this.castRouteButton = castRouteButton;
    this.flCastCustomControlsContainer = flCastCustomControlsContainer;
    this.ivCastArtwork = ivCastArtwork;
    this.castPrev = castPrev;
    this.castPlay = castPlay;
    this.castPause = castPause;
    this.castNext = castNext;
    this.castPosition = castPosition;
    this.castDuration = castDuration;
    this.castProgress = castProgress;
  }

  @NonNull
  public static FragmentVideoplayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds DataBindingUtil's default component and forwards to the overload that inflates
    // R.layout.fragment_videoplayer into the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoplayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoplayerBinding>inflateInternal(inflater, R.layout.fragment_videoplayer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoplayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned detached, and its layout params
    // are not resolved against a container.
    return ViewDataBinding.<FragmentVideoplayerBinding>inflateInternal(inflater, R.layout.fragment_videoplayer, null, false, component);
  }

  public static FragmentVideoplayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoplayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of a view under this layout id, and the cast presumes the
    // view was inflated from fragment_videoplayer.
    return (FragmentVideoplayerBinding)bind(component, view, R.layout.fragment_videoplayer);
  }
}
