/*
 * Shows a list of Content items as cover cards. Updates are diffed by content id and by full
 * equality. Each bound card fills its texts, square image and badge from its item, and hands taps
 * to the navigate callback given to the constructor.
 */
package app.ui.adapter3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.ui.binding5.CoverCardBinding;

import com.raltevia.presentation_common.XKt;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import res.DimenRes;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TrendingAdapter extends ListAdapter<Content, TrendingAdapter.TrendingViewHolder> {

    public TrendingAdapter(Function1<? super Content, kotlin.Unit> navigate) {
        super(new DiffUtil.ItemCallback<Content>() {
            @Override
            public boolean areContentsTheSame(Content oldItem, Content newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(Content oldItem, Content newItem) {
                // Items count as the same entry when their ids match under ==, even if other
                // fields changed. areContentsTheSame then decides whether the entry must be
                // rebound.
                return oldItem.getContentId() == newItem.getContentId();
            }
        });
        // The cast narrows the wildcard function type so navigate can be invoked directly with a
        // Content.
        this.navigate = (Function1<Content, kotlin.Unit>) navigate;
    }

    private final Function1<Content, kotlin.Unit> navigate;

    @Override
    public void onBindViewHolder(TrendingViewHolder holder, int position) {
        Content item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "item");
        holder.bind(item);
    }

    @Override
    public TrendingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The view is inflated without attaching it to the parent, because RecyclerView attaches
        // item views itself.
        CoverCardBinding binding = CoverCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new TrendingViewHolder(binding);
    }

    public final class TrendingViewHolder extends RecyclerView.ViewHolder {

        private final CoverCardBinding binding;
        public TrendingViewHolder(CoverCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Content item) {
            Intrinsics.checkNotNullParameter(item, "item");
            binding.subtitleText.setText(item.getTitle());
            binding.titleText.setText(item.getArtistsName());
            // The same dimension is passed for width and height, matching the square image path.
            XKt.loadUrlImage(binding.thumbImage, item.getImagePathSquare(), DimenRes.imageSize, DimenRes.imageSize);

            // The pro badge shows only when isFree is exactly 0 (paid, as the player reads it).
            if (item.isFree() != null && item.isFree() == 0) {
                XKt.show(binding.coverImage);
            } else {
                // A null isFree also hides the badge. Hiding it explicitly matters because a
                // recycled card may still show the badge from an earlier item.
                XKt.hide(binding.coverImage);
            }
            // The listener is replaced on every bind, so a recycled card always navigates to the
            // item it currently shows.
            binding.getRoot().setOnClickListener((e) -> navigate.invoke(item));
        }
    }
}
