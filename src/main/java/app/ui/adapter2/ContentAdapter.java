/*
 * Shows content items as artwork tiles in a RecyclerView, each with a square image and a badge
 * whose visibility follows the item's free flag. ListAdapter diffs each submitted list off the
 * main thread using the callback built in the constructor. Changed rows are then rebound through
 * onBindViewHolder and ContentViewHolder.bind.
 */
package app.ui.adapter2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.ArtworkBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.raltevia.presentation_common.XKt;
import com.dornenix.domain_musicplayer.entitity.content.Content;
import common.DimenRes;
import kotlin.jvm.internal.Intrinsics;

public final class ContentAdapter extends ListAdapter<Content, ContentAdapter.ContentViewHolder> {

  public ContentAdapter() {
    // Items count as the same entry when their content ids are equal; matching items are then
    // compared with equals to decide whether the row needs rebinding.
    super(new DiffUtil.ItemCallback<Content>() {
      @Override
      public boolean areContentsTheSame(Content oldItem, Content newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
      }

      @Override
      public boolean areItemsTheSame(Content oldItem, Content newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.getContentId() == newItem.getContentId();
      }
    });
  }

  @Override
  public void onBindViewHolder(ContentViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // getItem reads from the list last submitted, and RecyclerView only passes positions inside
    // that list.
    holder.bind(this.getItem(position));
  }

  @Override
  public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false because RecyclerView adds the item view to the parent itself and fails
    // if the view already has a parent.
    ArtworkBinding binding = ArtworkBinding.inflate(inflater, parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
    return new ContentViewHolder(binding);
  }

  /**
   * Inner class holding one tile's binding; bind sets both image views on every call because
   * holders are reused across items.
   */
  public final class ContentViewHolder extends RecyclerView.ViewHolder {
    private final ArtworkBinding binding;

    public ContentViewHolder(ArtworkBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
    }

    public final void bind(Content item) {
      Intrinsics.checkNotNullParameter(item, "item");
      ShapeableImageView ivSongs = this.binding.ivSongs;
      Intrinsics.checkNotNullExpressionValue(ivSongs, "binding.ivSongs");
      String imagePathSquare = item.getImagePathSquare();
      // The same dimension is passed for both size arguments, so they stay equal.
      int dimen = DimenRes.defaultImage;
      XKt.loadUrlImage(ivSongs, imagePathSquare, dimen, dimen);

      Integer isFree = item.isFree();
      // Only isFree == 0 (paid, as the player reads it) shows the badge; a null or any other
      // value hides it.
      if (isFree != null && isFree.intValue() == 0) {
        ShapeableImageView ivProContent = this.binding.ivProContent;
        Intrinsics.checkNotNullExpressionValue(ivProContent, "binding.ivProContent");
        XKt.show(ivProContent);
      } else {
        ShapeableImageView ivProContent = this.binding.ivProContent;
        Intrinsics.checkNotNullExpressionValue(ivProContent, "binding.ivProContent");
        XKt.hide(ivProContent);
      }
    }
  }
}
