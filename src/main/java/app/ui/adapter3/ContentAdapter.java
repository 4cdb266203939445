/*
 * Shows content items as image tiles in a RecyclerView: each tile loads the item's horizontal
 * image and, when tapped, hands that item to the navigate callback given at construction. List
 * updates are diffed by content id for identity and by equals for changed contents.
 */
package app.ui.adapter3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.ui.binding5.ImageBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.raltevia.presentation_common.XKt;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import kotlin.Unit;

import resources.DimenRes;

import kotlin.jvm.functions.Function1;

public final class ContentAdapter extends ListAdapter<Content, ContentAdapter.ContentViewHolder> {
    /**
     * Callback run with the tapped item; the view holder reads it through the static accessor.
     */
    private final Function1<Content, Unit> navigate;

    public ContentAdapter(Function1<? super Content, Unit> function1) {
        // Same id with unequal contents rebinds the tile in place; a different id is handled as a
        // move, insert or removal.
        super(new androidx.recyclerview.widget.DiffUtil.ItemCallback<Content>() {
            @Override
            public boolean areContentsTheSame(Content content, Content content2) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content2, "newItem");
                return kotlin.jvm.internal.Intrinsics.areEqual(content, content2);
            }

            @Override
            public boolean areItemsTheSame(Content content, Content content2) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content2, "newItem");
                return content.getContentId() == content2.getContentId();
            }
        });
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "navigate");
        this.navigate = (Function1<Content, Unit>) function1;
    }

    public static final Function1 access$getNavigate$p(ContentAdapter contentAdapter) {
        return contentAdapter.navigate;
    }

    @Override
    public void onBindViewHolder(ContentViewHolder contentViewHolder, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentViewHolder, "holder");
        // getItem reads from the list most recently submitted to the adapter.
        Content item = getItem(i);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "item");
        // Holders are reused, so bind overwrites both the image and the click listener each time.
        contentViewHolder.bind(item);
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        ImageBinding binding = ImageBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new ContentViewHolder(binding);
    }

    public final class ContentViewHolder extends RecyclerView.ViewHolder {
        private final ImageBinding binding;

        /**
         * The binding's root ImageView is the holder's item view and also the click target.
         */
        public ContentViewHolder(ImageBinding binding) {
            super(binding.getRoot());
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        private static final void bind$onItemClick(ContentAdapter contentAdapter, Content content, View view) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentAdapter, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "$item");
            // Invokes navigate with the item captured by the listener set in bind.
            ContentAdapter.access$getNavigate$p(contentAdapter).invoke(content);
        }

        public final void bind(Content content) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "item");
            ShapeableImageView imageView = this.binding.image;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivBrowseImage");
            String imagePathHorizontal = content.getImagePathHorizontal();
            int i = DimenRes.imageSize;
            // Loads the horizontal image path into the tile, passing DimenRes.imageSize for both
            // dimensions.
            XKt.loadUrlImage(imageView, imagePathHorizontal, i, i);
            ImageView root = this.binding.getRoot();
            ContentAdapter adapter = ContentAdapter.this;
            // Replaces any earlier listener on the recycled root so a tap reports the item
            // currently bound.
            root.setOnClickListener(view -> bind$onItemClick(adapter, content, view));
        }
    }
}
