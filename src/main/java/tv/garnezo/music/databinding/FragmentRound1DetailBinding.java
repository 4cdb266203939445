/*
 * Gives typed, non-null access to thirteen views of the round 1 detail layout, plus static
 * factories that inflate that layout or attach to an existing root. The constructor stores each
 * view it receives in the field at the same position, so callers must pass them in declaration
 * order. The factories without a component fetch the default binding component and delegate to
 * overloads marked deprecated, which give the layout id to the library's inflate or bind routine.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import tv.garnezo.music.R;

/**
 * Typed handle to the named views of the fragment_round_1_detail layout.
 */
public abstract class FragmentRound1DetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArtistThumb;

  @NonNull
  public final TextView tvArtistName;

  @NonNull
  public final TextView tvCoverName;

  @NonNull
  public final TextView tvNumVotes;

  @NonNull
  public final TextView tvVotes;

  @NonNull
  public final Button btnVote;

  @NonNull
  public final LinearLayout llVoted;

  @NonNull
  public final TextView tvShareProfile;

  @NonNull
  public final TextView tvWatchVideoFb;

  @NonNull
  public final ImageView ivWatchVideoFb;

  @NonNull
  public final ImageView ivShareVideo;

  @NonNull
  public final TextView tvShareVideo;

  @NonNull
  public final ProgressBar pbVote;

  /**
   * Seven TextView and three ImageView parameters share types, so the compiler cannot catch a
   * swapped pair. For example, passing tvVotes where tvNumVotes is expected just exchanges those
   * two fields.
   */
  protected FragmentRound1DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArtistThumb,
      TextView tvArtistName,
      TextView tvCoverName,
      TextView tvNumVotes,
      TextView tvVotes,
      Button btnVote,
      LinearLayout llVoted,
      TextView tvShareProfile,
      TextView tvWatchVideoFb,
      ImageView ivWatchVideoFb,
      ImageView ivShareVideo,
      TextView tvShareVideo,
      ProgressBar pbVote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArtistThumb = ivArtistThumb;
    this.tvArtistName = tvArtistName;
    this.tvCoverName = tvCoverName;
    this.tvNumVotes = tvNumVotes;
    this.tvVotes = tvVotes;
    this.btnVote = btnVote;
    this.llVoted = llVoted;
    this.tvShareProfile = tvShareProfile;
    this.tvWatchVideoFb = tvWatchVideoFb;
    this.ivWatchVideoFb = ivWatchVideoFb;
    this.ivShareVideo = ivShareVideo;
    this.tvShareVideo = tvShareVideo;
    this.pbVote = pbVote;
  }

  @NonNull
  public static FragmentRound1DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRound1DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, a non-null root only
    // supplies layout params.
    return ViewDataBinding.<FragmentRound1DetailBinding>inflateInternal(inflater, R.layout.fragment_round_1_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRound1DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRound1DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentRound1DetailBinding>inflateInternal(inflater, R.layout.fragment_round_1_detail, null, false, component);
  }

  public static FragmentRound1DetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRound1DetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the cast relies on the library returning a
    // binding for fragment_round_1_detail.
    return (FragmentRound1DetailBinding)bind(component, view, R.layout.fragment_round_1_detail);
  }
}
