/*
 * Shows songs as cards with a title, the artist names, an image and an action button. There are
 * two caller callbacks. A tap on the card calls playSong with the item and the adapter's current
 * list. A tap on the button calls deleteSong with the item alone. ListAdapter diffs rows by
 * content id and by equality, so after a delete the caller can submit a new list and only the
 * affected rows change.
 */
package adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding6.CardButtonBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.raltevia.presentation_common.XKt;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import resources.DimenRes;

public final class SongListAdapter extends ListAdapter<Content, SongListAdapter.ViewHolder> {
    /**
     * Takes only the song whose button was tapped; any change to the list is left to the caller.
     */
    private final Function1<Content, Unit> deleteSong;
    /**
     * Receives the tapped song plus the whole list that was showing, for example as a play queue.
     */
    private final Function2<Content, List<Content>, Unit> playSong;

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final CardButtonBinding binding;

        public ViewHolder(CardButtonBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        private static final void onItemClick(SongListAdapter adapter, Content item, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(item, "$item");
            // The list is read at tap time, so it reflects the most recently submitted list.
            List<Content> currentList = adapter.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
            adapter.playSong.invoke(item, currentList);
        }

        private static final void onDeleteClick(SongListAdapter adapter, Content item, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(item, "$item");
            adapter.deleteSong.invoke(item);
        }

        public final void bind(Content item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // The song title goes into subtitleView and the artist names go into titleView.
            this.binding.subtitleView.setText(item.getTitle());
            this.binding.titleView.setText(item.getArtistsName());
            ShapeableImageView shapeableImageView = this.binding.imageView;
            Intrinsics.checkNotNullExpressionValue(shapeableImageView, "binding.ivLogo");
            int placeholder = DimenRes.imagePlaceholder;
            XKt.loadUrlImage(shapeableImageView, item.getImagePathSquare(), placeholder, placeholder);
            // Both listeners are re-set on each bind so that a recycled card acts on its current
            // song.
            this.binding.getRoot().setOnClickListener(view -> onItemClick(SongListAdapter.this, item, view));
            Button button = this.binding.actionButton;
            button.setOnClickListener(view -> onDeleteClick(SongListAdapter.this, item, view));
        }
    }

    public SongListAdapter(Function2<? super Content, ? super List<Content>, Unit> playSong, Function1<? super Content, Unit> deleteSong) {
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
                // Matching by content id keeps other rows stable when a song is deleted or added.
                return oldItem.getContentId() == newItem.getContentId();
            }
        });
        Intrinsics.checkNotNullParameter(playSong, "playSong");
        Intrinsics.checkNotNullParameter(deleteSong, "deleteSong");
        this.playSong = (Function2<Content, List<Content>, Unit>) (Function2) playSong;
        this.deleteSong = (Function1<Content, Unit>) deleteSong;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the card itself.
        CardButtonBinding inflate = CardButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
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
