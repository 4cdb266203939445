/*
 * Gives typed access to the views of the song_item row, a ConstraintLayout holding a logo, a
 * title, an artist line, a pro-content marker, and video-play, favorite and more buttons. inflate
 * creates the layout and passes its root to bind. bind finds the seven children by id in a fixed
 * order and creates the holder only when every one is present. Otherwise the id of the first view
 * it could not find is reported by resource name in a NullPointerException, so no partly filled
 * binding is ever returned.
 */
package ze;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltevia.presentation_common.commonui.FavoriteButton;

import tv.garnezo.music.R;

public final class SongItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final ImageView ivProContent;

  @NonNull
  public final ImageButton ibVideoPlay;

  @NonNull
  public final FavoriteButton ibFavorite;

  @NonNull
  public final ImageButton ibMore;

  private SongItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo, @NonNull TextView tvTitle, @NonNull TextView tvArtist, @NonNull ImageView ivProContent, @NonNull ImageButton ibVideoPlay, @NonNull FavoriteButton ibFavorite, @NonNull ImageButton ibMore) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvTitle = tvTitle;
    this.tvArtist = tvArtist;
    this.ivProContent = ivProContent;
    this.ibVideoPlay = ibVideoPlay;
    this.ibFavorite = ibFavorite;
    this.ibMore = ibMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the row rather than the parent, and the parent
    // only lends layout params; the row is attached by hand afterwards when asked.
    View root = inflater.inflate(R.layout.song_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it holds exactly the id that was missing.
    int id;
    // A failed lookup breaks out of this labelled block to the error path; success leaves it only
    // through the return at its end.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The artist line is the one lookup this row adds to those of the more_song_item row;
      // without it in the layout, binding fails here.
      id = R.id.tvArtist;
      TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.ivProContent;
      ImageView ivProContent = ViewBindings.findChildViewById(rootView, id);
      if (ivProContent == null) {
        break missingId;
      }

      id = R.id.ibVideoPlay;
      ImageButton ibVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibVideoPlay == null) {
        break missingId;
      }

      id = R.id.ibFavorite;
      FavoriteButton ibFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ibFavorite == null) {
        break missingId;
      }

      id = R.id.ibMore;
      ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      // Casting the root assumes song_item's top view is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new SongItemBinding((ConstraintLayout) rootView, ivLogo, tvTitle, tvArtist, ivProContent, ibVideoPlay, ibFavorite, ibMore);
    }
    // Turns the numeric id into a readable name such as "…:id/tvArtist", so the message points at
    // the view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
