/*
 * Typed handle for the item_round_2 layout, holding eleven non-null view fields for a song voting
 * card: a video image, song and singer names, vote count, vote button, progress bar and share
 * icon. A subclass sets every field once in the constructor from the mapped view array. The static
 * bind overloads wrap an already inflated view and the inflate overloads create one. The shorter
 * forms pass DataBindingUtil's default component on to the deprecated forms, which call the base
 * class and cast the result to this type.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.garnezo.music.R;

public abstract class ItemRound2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnVote;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icFire;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llVoted;

  @NonNull
  public final ProgressBar pbVote;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvNumVotes;

  @NonNull
  public final TextView tvSingerName;

  @NonNull
  public final TextView tvSongName;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged; the subclass uses 0.
   */
  public ItemRound2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnVote, ConstraintLayout container, ImageView icFire, ImageView ivShare,
      ImageView ivVideo, LinearLayout llVoted, ProgressBar pbVote, TextView tvCover,
      TextView tvNumVotes, TextView tvSingerName, TextView tvSongName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVote = btnVote;
    this.container = container;
    this.icFire = icFire;
    this.ivShare = ivShare;
    this.ivVideo = ivVideo;
    this.llVoted = llVoted;
    this.pbVote = pbVote;
    this.tvCover = tvCover;
    this.tvNumVotes = tvNumVotes;
    this.tvSingerName = tvSingerName;
    this.tvSongName = tvSongName;
  }

  public static ItemRound2Binding bind(@NonNull View view) {
    // Delegates with the default component to the deprecated overload, which looks the binding up
    // by R.layout.item_round_2.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRound2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRound2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_round_2.
    return (ItemRound2Binding)bind(component, view, R.layout.item_round_2);
  }

  @Deprecated
  @NonNull
  public static ItemRound2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRound2Binding)inflateInternal(inflater, R.layout.item_round_2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRound2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the component-taking overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRound2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the new view is detached and gets no parent layout parameters.
    return (ItemRound2Binding)inflateInternal(inflater, R.layout.item_round_2, null, false, component);
  }
}
