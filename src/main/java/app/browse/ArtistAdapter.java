/*
 * Shows artists in a RecyclerView as rows with an avatar, a name and a selection marker. A
 * ViewType fixed at construction picks one of two row layouts, and each layout has its own holder.
 * Clicking a row flips the artist's selected flag on the list object itself, redraws that row by
 * position, and then passes the artist to the click callback. DiffUtil matches artists by id and
 * treats them as unchanged when equals holds.
 */
package app.browse;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.raltevia.presentation_common.XKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.calbelia.Artist;

import resources.DimenRes;

import ui.binding.ImageTextBinding;
import ui.binding.ImageTextItemBinding;

public final class ArtistAdapter extends ListAdapter<Artist, RecyclerView.ViewHolder> {

    private final Function1<? super Artist, Unit> onArtistClicked;
    /**
     * Fixed for the adapter's lifetime, so every row uses the same layout; onCreateViewHolder
     * ignores its own int viewType argument and checks this field instead.
     */
    private final ViewType viewType;

    public ArtistAdapter(
            ViewType viewType,
            Function1<? super Artist, Unit> onArtistClicked
    ) {
        // Selection is changed on the shared Artist object rather than through a new submitted
        // list, so the click handlers call notifyItemChanged themselves instead of relying on this
        // diff to spot the change.
        super(new DiffUtil.ItemCallback<Artist>() {
            @Override
            public boolean areItemsTheSame(@NonNull Artist oldItem, @NonNull Artist newItem) {
                return oldItem.getId() == newItem.getId();
            }

            @Override
            public boolean areContentsTheSame(@NonNull Artist oldItem, @NonNull Artist newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.viewType = viewType;
        this.onArtistClicked = onArtistClicked;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Artist item = getCurrentList().get(position);
        // The holder's class follows the layout chosen in onCreateViewHolder; a holder of any
        // other class is left unbound.
        if (holder instanceof SelectableArtistHolder holderItem) {
            holderItem.bind(item);
        } else if (holder instanceof ArtistHolder holderItem) {
            holderItem.bind(item);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType
    ) {
        // Both view types are single instances, so equality here means the SELECTABLE instance;
        // PLAIN, or any other value, falls through to the ImageTextItemBinding layout and an
        // ArtistHolder.
        if (Intrinsics.areEqual(this.viewType,
                ViewType.SelectableViewType.SELECTABLE)) {
            ImageTextBinding binding = ImageTextBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent, false
            );
            return new SelectableArtistHolder(binding);
        } else {
            ImageTextItemBinding binding = ImageTextItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent, false
            );
            return new ArtistHolder(binding);
        }
    }

    /**
     * The private constructor keeps the hierarchy closed to the two nested subclasses, and each of
     * those exposes a single shared instance.
     */
    public abstract static class ViewType {
        private ViewType() {
        }

        public static final class PlainViewType extends ViewType {
            public static final PlainViewType PLAIN = new PlainViewType();

            private PlainViewType() {
            }
        }

        public static final class SelectableViewType extends ViewType {
            public static final SelectableViewType SELECTABLE = new SelectableViewType();

            private SelectableViewType() {
            }
        }
    }

    /**
     * An inner, non-static class, so its click listener can reach the adapter's current list,
     * notifyItemChanged and the callback.
     */
    public final class SelectableArtistHolder extends RecyclerView.ViewHolder {
        private final ImageTextBinding binding;

        public SelectableArtistHolder(@NonNull ImageTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Artist item) {
            ImageTextBinding binding = this.binding;
            ShapeableImageView ivArtist = binding.avatarImage;
            // Throws with the given name in the message if the binding field is null.
            Intrinsics.checkNotNullExpressionValue(ivArtist, "ivArtist");
            XKt.loadUrlImage(ivArtist, item.getImageUrl(), null, DimenRes.IMAGE_RADIUS);
            binding.nameText.setText(item.getName());
            // Both branches run on every bind because holders are recycled, so a marker left over
            // from the previous artist in this holder is always overwritten.
            if (item.isSelected()) {
                ShapeableImageView ivSelected = binding.thumbnailImage;
                Intrinsics.checkNotNullExpressionValue(ivSelected, "ivSelected");
                XKt.show(ivSelected);
            } else {
                ShapeableImageView ivSelected = binding.thumbnailImage;
                Intrinsics.checkNotNullExpressionValue(ivSelected, "ivSelected");
                XKt.hide(ivSelected);
            }
            // Set again on each bind so the lambda captures the artist now shown, not one from an
            // earlier bind.
            binding.getRoot().setOnClickListener((v) -> {
                item.setSelected(!item.isSelected());
                // indexOf uses equals and returns -1, the value of NO_POSITION, when the artist is
                // no longer in the current list. For example, toggling the artist at index 3
                // redraws row 3, while a missing artist skips the redraw but still reaches the
                // callback.
                int index = getCurrentList().indexOf(item);
                if (index != RecyclerView.NO_POSITION) {
                    notifyItemChanged(index);
                }
                onArtistClicked.invoke(item);
            });
        }
    }

    /**
     * Same binding and click logic as SelectableArtistHolder, but built on the
     * ImageTextItemBinding layout.
     */
    public final class ArtistHolder extends RecyclerView.ViewHolder {

        private final ImageTextItemBinding binding;

        public ArtistHolder(@NonNull ImageTextItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Artist item) {
            ImageTextItemBinding binding = this.binding;
            ShapeableImageView ivArtist = binding.avatarImage;
            Intrinsics.checkNotNullExpressionValue(ivArtist, "ivArtist");
            XKt.loadUrlImage(ivArtist, item.getImageUrl(), null, DimenRes.IMAGE_RADIUS);
            binding.nameText.setText(item.getName());
            if (item.isSelected()) {
                ShapeableImageView ivSelected = binding.thumbnailImage;
                Intrinsics.checkNotNullExpressionValue(ivSelected, "ivSelected");
                XKt.show(ivSelected);
            } else {
                ShapeableImageView ivSelected = binding.thumbnailImage;
                Intrinsics.checkNotNullExpressionValue(ivSelected, "ivSelected");
                XKt.hide(ivSelected);
            }
            binding.getRoot().setOnClickListener((v) -> {
                item.setSelected(!item.isSelected());
                int index = getCurrentList().indexOf(item);
                if (index != RecyclerView.NO_POSITION) {
                    notifyItemChanged(index);
                }
                onArtistClicked.invoke(item);
            });
        }
    }

}
