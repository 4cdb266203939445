/*
 * Exposes three views of one layout through a typed binding: an ExoPlayer PlayerView, a back-arrow
 * ImageView and a TextView for the singer name. Overloads without a component argument take
 * DataBindingUtil's default component and forward to the deprecated ones. Those pass this class's
 * layout id to ViewDataBinding's inflateInternal or bind. A subclass supplies the three views,
 * already found in the inflated tree, through the protected constructor.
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
import android.widget.TextView;
import com.google.android.exoplayer2.ui.PlayerView;

import tv.garnezo.music.R;

/**
 * Typed handle to the named views of the fragment_tik_tok_like_video_scroller_detail layout.
 */
public abstract class FragmentTikTokLikeVideoScrollerDetailBinding extends ViewDataBinding {
  /**
   * ExoPlayer's view shows nothing until a player is set on it with setPlayer.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView icArrowBack;

  @NonNull
  public final TextView tvSingerName;

  /**
   * The views arrive in the order playerView, icArrowBack, tvSingerName, and a subclass must pass
   * them in that same order.
   */
  protected FragmentTikTokLikeVideoScrollerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView playerView,
      ImageView icArrowBack,
      TextView tvSingerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
    this.icArrowBack = icArrowBack;
    this.tvSingerName = tvSingerName;
  }

  /**
   * With a non-null root the layout uses that parent's layout params, and attachToRoot also adds
   * it to root.
   */
  @NonNull
  public static FragmentTikTokLikeVideoScrollerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component and hands it to inflateInternal together with
   * the layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentTikTokLikeVideoScrollerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTikTokLikeVideoScrollerDetailBinding>inflateInternal(inflater, R.layout.fragment_tik_tok_like_video_scroller_detail, root, attachToRoot, component);
  }

  /**
   * Inflates detached: there is no parent and nothing is attached.
   */
  @NonNull
  public static FragmentTikTokLikeVideoScrollerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null and false, so the tree is neither given parent layout params nor added to any
   * container.
   */
  @NonNull
  @Deprecated
  public static FragmentTikTokLikeVideoScrollerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTikTokLikeVideoScrollerDetailBinding>inflateInternal(inflater, R.layout.fragment_tik_tok_like_video_scroller_detail, null, false, component);
  }

  /**
   * Wraps an existing root view of this layout instead of inflating one.
   */
  public static FragmentTikTokLikeVideoScrollerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the general binding that bind returns to this class.
   */
  @Deprecated
  public static FragmentTikTokLikeVideoScrollerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTikTokLikeVideoScrollerDetailBinding)bind(component, view, R.layout.fragment_tik_tok_like_video_scroller_detail);
  }
}
