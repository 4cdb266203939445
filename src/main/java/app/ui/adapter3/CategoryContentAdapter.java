/*
 * Shows a category's content items as cover cards in a RecyclerView, diffing list updates by
 * content id and equality. Each bind fills the card's texts, badge image and thumbnail from the
 * item and uses the category title to decide whether the second text line is visible; tapping a
 * card passes its item to the navigate callback. The view holder reaches the adapter's category
 * and callback through the two static accessors.
 */
package app.ui.adapter3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.raltevia.presentation_common.XKt;
import com.dornenix.domain_musicplayer.entitity.content.Category;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import app.ui.binding5.CoverCardBinding;

import kotlin.Unit;

import resources.DimenRes;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

public final class CategoryContentAdapter extends ListAdapter<Content, CategoryContentAdapter.CategoryViewHolder> {
    /**
     * Only its title is read, to choose whether the titleText view is visible.
     */
    private final Category category;
    private final Function1<Content, Unit> navigate;

    public CategoryContentAdapter(Category category, Function1<? super Content, Unit> function1) {
        // Items match by contentId, and a matched item is redrawn only when equals reports a
        // change in its contents.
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "searchedContent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "navigate");
        this.category = category;
        this.navigate = (Function1<Content, Unit>) function1;
    }

    /**
     * Static accessor the view holder uses to read the private category.
     */
    public static final Category access$getCategory$p(CategoryContentAdapter categoryContentAdapter) {
        return categoryContentAdapter.category;
    }

    public static final Function1 access$getNavigate$p(CategoryContentAdapter categoryContentAdapter) {
        return categoryContentAdapter.navigate;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder categoryViewHolder, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoryViewHolder, "holder");
        Content item = getItem(i);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "item");
        categoryViewHolder.bind(item);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with attachToRoot false because RecyclerView attaches the item view to the
        // parent itself.
        CoverCardBinding coverCardBinding = CoverCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(coverCardBinding, "inflate(LayoutInflater.f….context), parent, false)");
        return new CategoryViewHolder(coverCardBinding);
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final CoverCardBinding binding;

        public CategoryViewHolder(CoverCardBinding coverCardBinding) {
            super(coverCardBinding.getRoot());
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coverCardBinding, "binding");
            this.binding = coverCardBinding;
        }

        private static final void bind$lambda$4$onItemClick(CategoryContentAdapter categoryContentAdapter, Content content, View view) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoryContentAdapter, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "$item");
            // Forwards the item captured when the card was bound to the adapter's navigate
            // callback.
            CategoryContentAdapter.access$getNavigate$p(categoryContentAdapter).invoke(content);
        }

        public final void bind(Content content) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "item");
            // The item title goes into subtitleText; titleText receives the second line chosen
            // below.
            this.binding.subtitleText.setText(content.getTitle());
            TextView textView = this.binding.titleText;
            String type = content.getType();
            // FULLTRACK is matched ignoring case and a null type never matches, so a track shows
            // its artists while any other item shows its type, e.g. type "album" shows "album".
            boolean isFullTrack = type != null && StringsKt.equals(type, "FULLTRACK", true);
            textView.setText(isFullTrack ? content.getArtistsName() : content.getType());
            Integer isFree = content.isFree();
            // coverImage shows only when isFree is exactly 0; null or any other value hides it.
            // Both branches are needed because a recycled holder keeps the visibility set for its
            // last item.
            if (isFree == null || isFree.intValue() != 0) {
                ShapeableImageView shapeableImageView = this.binding.coverImage;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(shapeableImageView, "binding.ivProContent");
                XKt.hide(shapeableImageView);
            } else {
                ShapeableImageView shapeableImageView2 = this.binding.coverImage;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(shapeableImageView2, "binding.ivProContent");
                XKt.show(shapeableImageView2);
            }
            // Kotlin's ignore-case equals is null-safe, so a null category title hides titleText,
            // while "top" or "SONG" shows it.
            if (StringsKt.equals(CategoryContentAdapter.access$getCategory$p(CategoryContentAdapter.this).getTitle(), "Top", true) || StringsKt.equals(CategoryContentAdapter.access$getCategory$p(CategoryContentAdapter.this).getTitle(), "Song", true)) {
                TextView textView2 = this.binding.titleText;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvDescription");
                XKt.show(textView2);
            } else {
                TextView textView3 = this.binding.titleText;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvDescription");
                XKt.hide(textView3);
            }
            ShapeableImageView shapeableImageView3 = this.binding.thumbImage;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(shapeableImageView3, "binding.ivTrendingLogo");
            String imagePathSquare = content.getImagePathSquare();
            int i2 = DimenRes.imageSize;
            // The thumbnail uses the square image path, with the same dimension passed as width
            // and height.
            XKt.loadUrlImage(shapeableImageView3, imagePathSquare, i2, i2);
            ViewGroup root = this.binding.getRoot();
            CategoryContentAdapter adapter = CategoryContentAdapter.this;
            // Setting the listener on every bind replaces the one from the holder's previous item,
            // so a click navigates with the item now shown.
            root.setOnClickListener(view -> bind$lambda$4$onItemClick(adapter, content, view));
        }
    }
}
