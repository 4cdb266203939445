/*
 * Shows content items as image-and-title rows in a RecyclerView, diffing each new list by content
 * id and by full equality. Each row sets its title and square image, and a tap navigates through
 * the artist-details self action, passing the tapped item's id.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.navigation2.ArtistDetailsFragmentDirections;
import app.ui.binding4.ImageTextBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.raltevia.presentation_common.XKt;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import dimens.DimenRes;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.Navigation;

final public class ContentAdapter extends ListAdapter<Content, ContentAdapter.ContentViewHolder> {

	public ContentAdapter() {
		// areItemsTheSame pairs old and new rows by content id so a changed item updates in place,
		// while areContentsTheSame uses full equality to decide whether that row must be rebound.
		super(new DiffUtil.ItemCallback<Content>() {
			@Override
			public boolean areContentsTheSame(Content oldItem, Content newItem) {
				return Intrinsics.areEqual(oldItem, newItem);
			}

			@Override
			public boolean areItemsTheSame(Content oldItem, Content newItem) {
				return oldItem.getContentId() == newItem.getContentId();
			}
		});
	}

	@Override
	public void onBindViewHolder(ContentViewHolder holder, int position) {

		Content item = getItem(position);

		holder.bind(item);

	}

	@Override
	public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		// attachToParent is false because RecyclerView attaches the row view itself.
		var binding = ImageTextBinding.inflate(

			LayoutInflater.from(parent.getContext()),

			parent,

			false
		);

		return new ContentViewHolder(binding);

	}


	public final class ContentViewHolder extends RecyclerView.ViewHolder {

		private final ImageTextBinding binding;

		public ContentViewHolder(ImageTextBinding binding) {
			super(binding.getRoot());

			this.binding = binding;
		}

		/**
		 * Static helper that takes the holder explicitly and finds the NavController by walking up
		 * from the row's root view.
		 */
		private static final void navigateToContent(Content item, ContentViewHolder holder, View it) {
			androidx.navigation.NavDirections action = ArtistDetailsFragmentDirections
					.factory
					.actionToSelf(item.getContentId());

			LinearLayout root = holder.binding.getRoot();

			XKt.navigateSafely(Navigation.findNavController(root), action);
		}

		public final void bind(Content item) {

			binding.textView.setText(item.getTitle());

			ShapeableImageView ivImage = binding.image;

			// The same dimension is passed for width and height, so the image is requested as a
			// square.
			int imageSize = DimenRes.imageSize;

			XKt.loadUrlImage(ivImage, item.getImagePathSquare(), imageSize, imageSize);

			// The listener captures this item, and each bind replaces it, so a recycled row always
			// navigates to the item it currently shows.
			binding.getRoot().setOnClickListener(it -> {
					navigateToContent(item, this, it);
			});

		}

	}

}
