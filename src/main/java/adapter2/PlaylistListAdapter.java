/*
 * Shows playlists as cards with a name, a track count, an image and a button. There are two
 * separate caller callbacks. A tap on the card calls showPlaylistDetails, and a tap on the button
 * calls moreOptions, each with the bound Content. ListAdapter diffs the list by content id and by
 * equality. onCreateViewHolder keeps the parent's Context in each holder so that bind can read the
 * localized count label.
 */
package adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding6.ImageButtonCardBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.raltevia.presentation_common.XKt;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import resources.StringRes;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import resources.DimenRes;

public final class PlaylistListAdapter extends ListAdapter<Content, PlaylistListAdapter.ViewHolder> {
    /**
     * Runs for taps on the card's button only, never for the card itself.
     */
    private final Function1<Content, Unit> moreOptions;
    /**
     * Runs for taps on the card body.
     */
    private final Function1<Content, Unit> showPlaylistDetails;

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageButtonCardBinding binding;
        private final Context context;

        public ViewHolder(ImageButtonCardBinding binding, Context context) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(context, "context");
            this.binding = binding;
            this.context = context;
        }

        /**
         * Root-view click handler; it forwards only the item.
         */
        private static final void onItemClick(PlaylistListAdapter adapter, Content item, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(item, "$item");
            adapter.showPlaylistDetails.invoke(item);
        }

        /**
         * Button click handler; the button's own listener handles this tap, so the card-level
         * handler is not called for it.
         */
        private static final void onMoreOptionsClick(PlaylistListAdapter adapter, Content item, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(item, "$item");
            adapter.moreOptions.invoke(item);
        }

        public final void bind(Content item) {
            Intrinsics.checkNotNullParameter(item, "item");
            this.binding.subtitleView.setText(item.getTitle());
            // The count comes before the label; for example, 8 tracks gives "8 " followed by the
            // audio-count string.
            this.binding.titleView.setText(item.getTotalAudioContent() + " " + this.context.getString(StringRes.audioCountLabel));
            ShapeableImageView shapeableImageView = this.binding.imageView;
            Intrinsics.checkNotNullExpressionValue(shapeableImageView, "binding.ivLogo");
            int placeholder = DimenRes.imagePlaceholder;
            XKt.loadUrlImage(shapeableImageView, item.getImagePathSquare(), placeholder, placeholder);
            // Both listeners are replaced on each bind so that they capture the current item.
            this.binding.getRoot().setOnClickListener(view -> onItemClick(PlaylistListAdapter.this, item, view));
            this.binding.button.setOnClickListener(view -> onMoreOptionsClick(PlaylistListAdapter.this, item, view));
        }
    }

    public PlaylistListAdapter(Function1<? super Content, Unit> showPlaylistDetails, Function1<? super Content, Unit> moreOptions) {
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
                // Rows are matched by content id; full equality decides whether a matched row is
                // rebound.
                return oldItem.getContentId() == newItem.getContentId();
            }
        });
        Intrinsics.checkNotNullParameter(showPlaylistDetails, "showPlaylistDetails");
        Intrinsics.checkNotNullParameter(moreOptions, "moreOptions");
        this.showPlaylistDetails = (Function1<Content, Unit>) showPlaylistDetails;
        this.moreOptions = (Function1<Content, Unit>) moreOptions;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ImageButtonCardBinding inflate = ImageButtonCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        // The holder keeps this Context so it can resolve strings in bind.
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        return new ViewHolder(inflate, context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Content item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "item");
        holder.bind(item);
    }
}
