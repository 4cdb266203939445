/*
 * Shows artists as rows with a name and a square image. ListAdapter matches rows by content id and
 * rebinds them when their Content is not equal. Unlike the other adapters here, a tap is not
 * passed to a caller. The row builds the artist route, copies the artist's id into its arguments
 * and navigates with the NavController found from the row's own view. The constructor therefore
 * takes no arguments.
 */
package adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding6.ImageLabelRowBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.raltevia.presentation_common.XKt;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import app.navigation2.ArtistDetailsFragmentArgs;

import kotlin.jvm.internal.Intrinsics;

import app.mymusic.di.MyMusicNavigationFactory;

import resources.DimenRes;

public final class ArtistListAdapter extends ListAdapter<Content, ArtistListAdapter.ViewHolder> {

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageLabelRowBinding binding;

        public ViewHolder(ImageLabelRowBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Builds fresh directions on every tap, so arguments from an earlier tap cannot carry
         * over.
         */
        private static final void onItemClick(Content item, ViewHolder holder, View view) {
            Intrinsics.checkNotNullParameter(item, "$item");
            Intrinsics.checkNotNullParameter(holder, "this$0");
            NavDirections create = MyMusicNavigationFactory.Companion.artistsRoute();
            // putAll merges the artist id bundle into the directions' own arguments, and keys that
            // already exist are overwritten.
            create.getArguments().putAll(new ArtistDetailsFragmentArgs(item.getContentId()).toBundle());
            LinearLayout root = holder.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            // The NavController is looked up from the row's root, so the row has to be attached
            // inside a navigation host when it is tapped.
            XKt.navigateSafelyWith(Navigation.findNavController(root), create);
        }

        public final void bind(Content item) {
            Intrinsics.checkNotNullParameter(item, "item");
            this.binding.labelView.setText(item.getTitle());
            ShapeableImageView shapeableImageView = this.binding.imageView;
            Intrinsics.checkNotNullExpressionValue(shapeableImageView, "binding.ivArtist");
            int placeholder = DimenRes.imagePlaceholder;
            XKt.loadUrlImage(shapeableImageView, item.getImagePathSquare(), placeholder, placeholder);
            // The listener is replaced on each bind so that it holds the current item.
            this.binding.getRoot().setOnClickListener(view -> onItemClick(item, this, view));
        }
    }

    public ArtistListAdapter() {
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
                // Content id decides row identity; full equality in areContentsTheSame decides
                // whether to rebind.
                return oldItem.getContentId() == newItem.getContentId();
            }
        });
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false so that RecyclerView can attach and recycle the row.
        ImageLabelRowBinding inflate = ImageLabelRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        holder.bind((Content) item);
    }
}
