/*
 * Typed handle for the item_round_1 layout, holding twelve non-null view fields for a voting card:
 * a vote button and progress bar, vote counts, names, an artist thumbnail and a share icon. A
 * subclass fills the fields from the mapped view array through the constructor. The static bind
 * and inflate overloads either wrap a view already inflated from this layout or inflate it. The
 * short forms pass DataBindingUtil's default component to the deprecated forms that take a
 * component explicitly, and those cast the library's ViewDataBinding result to this type.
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

import de.hdodenhof.circleimageview.CircleImageView;

import tv.garnezo.music.R;

public abstract class ItemRound1Binding extends ViewDataBinding {
  @NonNull
  public final Button btnVote;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icFire;

  /**
   * CircleImageView from the hdodenhof library, which draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView ivArtistThumb;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llVoted;

  @NonNull
  public final ProgressBar pbVote;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvCoverName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumVotes;

  @NonNull
  public final TextView tvWatchVideoFb;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields; the
   * subclass passes 0 because it observes none.
   */
  public ItemRound1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnVote, ConstraintLayout container, ImageView icFire, CircleImageView ivArtistThumb,
      ImageView ivShare, LinearLayout llVoted, ProgressBar pbVote, TextView tvCover,
      TextView tvCoverName, TextView tvName, TextView tvNumVotes, TextView tvWatchVideoFb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVote = btnVote;
    this.container = container;
    this.icFire = icFire;
    this.ivArtistThumb = ivArtistThumb;
    this.ivShare = ivShare;
    this.llVoted = llVoted;
    this.pbVote = pbVote;
    this.tvCover = tvCover;
    this.tvCoverName = tvCoverName;
    this.tvName = tvName;
    this.tvNumVotes = tvNumVotes;
    this.tvWatchVideoFb = tvWatchVideoFb;
  }

  public static ItemRound1Binding bind(@NonNull View view) {
    // Uses the default component, so it is the same as calling the deprecated overload with
    // DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRound1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds getRoot()
    // to a parent later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRound1Binding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the library by layout id and casts it; the id must match the
    // layout the view was inflated from.
    return (ItemRound1Binding)bind(component, view, R.layout.item_round_1);
  }

  @Deprecated
  @NonNull
  public static ItemRound1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRound1Binding)inflateInternal(inflater, R.layout.item_round_1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRound1Binding inflate(@NonNull LayoutInflater inflater) {
    // Short form that inflates with no parent, through the one-argument-plus-component overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRound1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root view has no parent until the caller adds
    // it.
    return (ItemRound1Binding)inflateInternal(inflater, R.layout.item_round_1, null, false, component);
  }
}
