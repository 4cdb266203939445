/*
 * Shows Content items as image-and-text cards in a RecyclerView, with ListAdapter and DiffUtil
 * updating only changed rows. A card click opens the content details destination with the content
 * id and the item as arguments.
 */
package ui.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.raltevia.presentation_common.XKt;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.Objects;

import app.navigation2.PlayListDetailsFragmentArgs;

import app.ui.binding3.CardImageTextBinding;

import app.home.di.HomeTabs;

import resources.DimenRes;

import kotlin.jvm.internal.Intrinsics;

public final class ContentAdapter extends ListAdapter<Content, ContentAdapter.ContentViewHolder> {

    public ContentAdapter() {
        super(new DiffUtil.ItemCallback<Content>() {
            @Override
            public boolean areContentsTheSame(@NonNull Content oldItem, @NonNull Content newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(@NonNull Content oldItem, @NonNull Content newItem) {
                // Rows count as the same item when their content ids match, and as unchanged when
                // the whole Content is equal. A changed title therefore rebinds the row without
                // treating it as a new item.
                return oldItem.getContentId() == newItem.getContentId();
            }
        });

    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        // A null item at this position throws NullPointerException here.
        holder.bind(Objects.requireNonNull(getItem(position)));
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the view itself.
        CardImageTextBinding binding = CardImageTextBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ContentViewHolder(binding);
    }

    public final class ContentViewHolder extends RecyclerView.ViewHolder {
        private final CardImageTextBinding binding;

        public ContentViewHolder(CardImageTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Content item) {
            binding.textView.setText(item.getTitle());

            ShapeableImageView imageView = binding.ivImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivImage");
            String imagePathSquare = item.getImagePathSquare();
            // The same dimension is used for width and height, giving a square image load.
            int imageSize = DimenRes.imageSize;
            XKt.loadUrlImage(imageView, imagePathSquare, imageSize, imageSize);

            // Setting the listener on each bind replaces the one from an earlier item, since a
            // recycled holder keeps its root view.
            binding.getRoot().setOnClickListener(v -> {
                NavDirections direction =
                        HomeTabs.Companion.contentDetails();

                Bundle arguments = direction.getArguments();
                // The details arguments, content id and the whole item, are merged into the bundle
                // returned by the direction's getArguments.
                arguments.putAll(
                        new PlayListDetailsFragmentArgs(
                                item.getContentId(),
                                item
                        ).toBundle()
                );
                // findNavController locates the controller from the card's root view and throws
                // IllegalStateException if none is set on it or its parents.
                XKt.navigateSafely(
                        Navigation.findNavController(binding.getRoot()),
                        direction
                );
            });
        }
    }
}
