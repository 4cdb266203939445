package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h_2;
import androidx.recyclerview.widget.m_2;

import app.navigation2.ArtistDetailsFragmentDirections;
import app.ui.binding4.ImageTextBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.raltevia.presentation_common.XKt;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import dimens.DimenRes;

import kotlin.jvm.internal.Intrinsics;

import w0.z_2;

/**
 * List adapter that diffs Content items, so only changed rows are rebound after a new list is
 * submitted.
 */
final public class ContentAdapter extends m_2<Content, ContentAdapter.ContentViewHolder> {

	public ContentAdapter() {
		super(new h_2.f_2<Content>() {
			@Override
			public boolean a(Content oldItem, Content newItem) {
				// Full equality decides whether a row has to be redrawn.
				return Intrinsics.areEqual(oldItem, newItem);
			}

			@Override
			public boolean b(Content oldItem, Content newItem) {
				// Same content id means the same row, which lets the diff treat an edited item as
				// a change, not a removal plus an insert.
				return oldItem.getContentId() == newItem.getContentId();
			}
		});
	}

	@Override
	public void u(ContentViewHolder holder, int position) {

		Content item = G(position);

		holder.bind(item);

	}

	@Override
	public ContentViewHolder w(ViewGroup parent, int viewType) {

		// The third argument is false because RecyclerView attaches the row view itself.
		var binding = ImageTextBinding.inflate(

			LayoutInflater.from(parent.getContext()),

			parent,

			false
		);

		return new ContentViewHolder(binding);

	}


	public final class ContentViewHolder extends RecyclerView.d0_2 {

		private final ImageTextBinding binding;

		public ContentViewHolder(ImageTextBinding binding) {
			super(binding.getRoot());

			this.binding = binding;
		}

		/**
		 * Opens the details screen for this item's id via the navigation controller found from the
		 * row's root view.
		 */
		private static final void navigateToContent(Content item, ContentViewHolder holder, View it) {
			w0.m_2 action = ArtistDetailsFragmentDirections
					.Factory
					.actionToContentDetails(item.getContentId());

			LinearLayout root = holder.binding.getRoot();

			// Goes through navigateSafely, not a direct navigate call.
			XKt.navigateSafely(z_2.a(root), action);
		}

		public final void bind(Content item) {

			binding.textView.setText(item.getTitle());

			ShapeableImageView ivImage = binding.image;

			// The same dimension is used for width and height, so the image is loaded as a square.
			int imageSize = DimenRes.imageSize;

			XKt.loadUrlImage(ivImage, item.getImagePathSquare(), imageSize, imageSize);

			// Captures this bind call's item, so a recycled holder opens the item it is currently
			// showing.
			binding.getRoot().setOnClickListener(it -> {
					navigateToContent(item, this, it);
			});

		}

	}

}
