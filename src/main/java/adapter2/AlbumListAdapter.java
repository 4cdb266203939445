/*
 * Shows albums as rows in a RecyclerView, each with a title, a square image and an optional
 * track-count subtitle. ListAdapter compares item lists using the callback passed to its
 * constructor, so only changed rows are rebound. onCreateViewHolder inflates a row and keeps the
 * parent's Context for looking up strings. onBindViewHolder hands the Content at that position to
 * ViewHolder.bind. A tap on a row sends that row's Content to the navigate callback supplied by
 * the caller.
 */
package adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding6.ImageTextRowBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.raltevia.presentation_common.XKt;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import resources.DimenRes;
import resources.StringRes;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class AlbumListAdapter extends ListAdapter<Content, AlbumListAdapter.ViewHolder> {
    /**
     * Caller-supplied action run with the tapped album; the adapter only invokes it and never
     * decides where to go.
     */
    private final Function1<Content, Unit> navigate;

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageTextRowBinding binding;
        private final Context context;

        public ViewHolder(ImageTextRowBinding binding, Context context) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(context, "context");
            this.binding = binding;
            this.context = context;
        }

        /**
         * Click target for the row's root view; it only passes the bound item on to the adapter's
         * navigate callback.
         */
        private static final void onItemClick(AlbumListAdapter adapter, Content item, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(item, "$item");
            adapter.navigate.invoke(item);
        }

        /**
         * Called each time a recycled row is given a new item, so every view and the click
         * listener is overwritten rather than added to.
         */
        public final void bind(Content item) {
            String str;
            Intrinsics.checkNotNullParameter(item, "item");
            this.binding.titleView.setText(item.getTitle());
            ShapeableImageView shapeableImageView = this.binding.imageView;
            Intrinsics.checkNotNullExpressionValue(shapeableImageView, "binding.ivAlbum");
            int placeholder = DimenRes.imagePlaceholder;
            XKt.loadUrlImage(shapeableImageView, item.getImagePathSquare(), placeholder, placeholder);
            TextView subtitleView = this.binding.subtitleView;
            Integer totalAudioContent = item.getTotalAudioContent();
            // The count label is cleared when the total is unknown
            if (totalAudioContent == null || (str = totalAudioContent.toString()) == null) {
                str = null;
            } else {
                // The count is placed before the label; for example, a total of 12 gives "12 "
                // followed by the localized audio-count string.
                str = str + " " + this.context.getString(StringRes.audioCountLabel);
            }
            subtitleView.setText(str);
            // The listener captures this call's item, so a recycled row never reports the album it
            // showed before.
            this.binding.getRoot().setOnClickListener(view -> onItemClick(AlbumListAdapter.this, item, view));
        }
    }

    public AlbumListAdapter(Function1<? super Content, Unit> navigate) {
        super(new DiffUtil.ItemCallback<Content>() {
            @Override
            public boolean areContentsTheSame(Content oldItem, Content newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Uses Content.equals, so any field change makes the row rebind even when its
                // identity is unchanged.
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(Content oldItem, Content newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Rows are matched by content id, which lets a moved or edited album keep its row
                // instead of being removed and re-added.
                return oldItem.getContentId() == newItem.getContentId();
            }
        });
        Intrinsics.checkNotNullParameter(navigate, "navigate");
        this.navigate = (Function1<Content, Unit>) navigate;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still applies its layout params.
        ImageTextRowBinding inflate = ImageTextRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        return new ViewHolder(inflate, context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        holder.bind((Content) item);
    }
}
