/*
 * Shows content as cards with a title, the artist names and an image, and starts playback when a
 * card is tapped. ListAdapter diffs the list, matching rows by content id and rebinding them when
 * Content equality fails. Each bind sets the views and a click listener that calls playSong with
 * the tapped item and the adapter's current list. This lets the callback play the item together
 * with its neighbours.
 */
package adapter2;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding6.ImageTextsBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.raltevia.presentation_common.XKt;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.List;

import kotlin.Unit;

import resources.DimenRes;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ContentCardAdapter extends ListAdapter<Content, ContentCardAdapter.ViewHolder> {
    /**
     * Receives the tapped item and the list that was showing when the tap happened.
     */
    private final Function2<Content, List<Content>, Unit> playSong;

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageTextsBinding binding;

        public ViewHolder(ImageTextsBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        private static final void onItemClick(ContentCardAdapter adapter, Content item, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(item, "$item");
            // getCurrentList is read at click time, not at bind time, so the callback sees the
            // list as it is after any diff was applied.
            List<Content> currentList = adapter.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
            adapter.playSong.invoke(item, currentList);
        }

        public final void bind(Content item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // The title goes into subtitleView and the artist names go into titleView, so the
            // upper line shows the artist.
            this.binding.subtitleView.setText(item.getTitle());
            this.binding.titleView.setText(item.getArtistsName());
            ShapeableImageView shapeableImageView = this.binding.imageView;
            Intrinsics.checkNotNullExpressionValue(shapeableImageView, "binding.ivLogo");
            // The path is turned into a Uri and loaded through loadUriImage, where the other
            // adapters pass the raw path to loadUrlImage.
            Uri parse = Uri.parse(item.getImagePathSquare());
            int placeholder = DimenRes.imagePlaceholder;
            XKt.loadUriImage(shapeableImageView, parse, placeholder, placeholder);
            // The listener is re-set on each bind so that a recycled card plays its current item.
            this.binding.getRoot().setOnClickListener(view -> onItemClick(ContentCardAdapter.this, item, view));
        }
    }

    public ContentCardAdapter(Function2<? super Content, ? super List<Content>, Unit> playSong) {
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
                // Identity is the content id; areContentsTheSame then checks full equality to
                // decide whether to rebind.
                return oldItem.getContentId() == newItem.getContentId();
            }
        });
        Intrinsics.checkNotNullParameter(playSong, "playSong");
        this.playSong = (Function2<Content, List<Content>, Unit>) (Function2) playSong;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false; the parent is passed only so that its layout params apply.
        ImageTextsBinding inflate = ImageTextsBinding.inflate(
               LayoutInflater.from(parent.getContext()),
               parent,
               false
            );
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …      false\n            )");
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Content item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "item");
        holder.bind(item);
    }
}
