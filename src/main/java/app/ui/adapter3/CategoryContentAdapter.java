package app.ui.adapter3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;

import com.google.android.material.imageview.ShapeableImageView;
import com.raltevia.presentation_common.XKt;
import com.dornenix.domain_musicplayer.entitity.content.Category;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import app.ui.binding5.CoverCardBinding;

import lm.j_2;

import resources.DimenRes;

import wm.l_2;

import kotlin.text.e_2;

/**
 * List adapter for one category's items. The category title decides whether the description text
 * shows.
 */
public final class CategoryContentAdapter extends m_2<Content, CategoryContentAdapter.CategoryViewHolder> {
    private final Category category;
    private final l_2<Content, j_2> navigate;

    public CategoryContentAdapter(Category category, l_2<? super Content, j_2> function1) {
        super(new androidx.recyclerview.widget.h_2.f_2<Content>() {
            @Override
            public boolean a(Content content, Content content2) {
                xm.j_2.f(content, "oldItem");
                xm.j_2.f(content2, "newItem");
                return xm.j_2.a(content, content2);
            }

            // This check matches items only by contentId.
            @Override
            public boolean b(Content content, Content content2) {
                xm.j_2.f(content, "oldItem");
                xm.j_2.f(content2, "newItem");
                return content.getContentId() == content2.getContentId();
            }
        });
        xm.j_2.f(category, "searchedContent");
        xm.j_2.f(function1, "navigate");
        this.category = category;
        this.navigate = (l_2<Content, j_2>) function1;
    }

    public static final Category access$getCategory$p(CategoryContentAdapter categoryContentAdapter) {
        return categoryContentAdapter.category;
    }

    public static final l_2 access$getNavigate$p(CategoryContentAdapter categoryContentAdapter) {
        return categoryContentAdapter.navigate;
    }

    @Override
    public void u(CategoryViewHolder categoryViewHolder, int i) {
        xm.j_2.f(categoryViewHolder, "holder");
        Content item = G(i);
        xm.j_2.e(item, "item");
        categoryViewHolder.bind(item);
    }

    @Override
    public CategoryViewHolder w(ViewGroup viewGroup, int i) {
        xm.j_2.f(viewGroup, "parent");
        CoverCardBinding coverCardBinding = CoverCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        xm.j_2.e(coverCardBinding, "inflate(LayoutInflater.f….context), parent, false)");
        return new CategoryViewHolder(coverCardBinding);
    }

    public final class CategoryViewHolder extends RecyclerView.d0_2 {
        private final CoverCardBinding binding;

        public CategoryViewHolder(CoverCardBinding coverCardBinding) {
            super(coverCardBinding.getRoot());
            xm.j_2.f(coverCardBinding, "binding");
            this.binding = coverCardBinding;
        }

        private static final void bind$lambda$4$onItemClick(CategoryContentAdapter categoryContentAdapter, Content content, View view) {
            xm.j_2.f(categoryContentAdapter, "this$0");
            xm.j_2.f(content, "$item");
            CategoryContentAdapter.access$getNavigate$p(categoryContentAdapter).a(content);
        }

        public final void bind(Content content) {
            xm.j_2.f(content, "item");
            this.binding.subtitleText.setText(content.getTitle());
            TextView textView = this.binding.titleText;
            String type = content.getType();
            // FULLTRACK items show the artist names; all others show their type. The type check
            // ignores case.
            boolean isFullTrack = type != null && e_2.G(type, "FULLTRACK", true);
            textView.setText(isFullTrack ? content.getArtistsName() : content.getType());
            Integer isFree = content.isFree();
            // The cover image is shown only when isFree is exactly 0; null or any other value
            // hides it.
            if (isFree == null || isFree.intValue() != 0) {
                ShapeableImageView shapeableImageView = this.binding.coverImage;
                xm.j_2.e(shapeableImageView, "binding.ivProContent");
                XKt.hide(shapeableImageView);
            } else {
                ShapeableImageView shapeableImageView2 = this.binding.coverImage;
                xm.j_2.e(shapeableImageView2, "binding.ivProContent");
                XKt.show(shapeableImageView2);
            }
            // The description shows only for categories titled "Top" or "Song", compared through
            // e_2.G with case ignored.
            if (e_2.G(CategoryContentAdapter.access$getCategory$p(CategoryContentAdapter.this).getTitle(), "Top", true) || e_2.G(CategoryContentAdapter.access$getCategory$p(CategoryContentAdapter.this).getTitle(), "Song", true)) {
                TextView textView2 = this.binding.titleText;
                xm.j_2.e(textView2, "binding.tvDescription");
                XKt.show(textView2);
            } else {
                TextView textView3 = this.binding.titleText;
                xm.j_2.e(textView3, "binding.tvDescription");
                XKt.hide(textView3);
            }
            ShapeableImageView shapeableImageView3 = this.binding.thumbImage;
            xm.j_2.e(shapeableImageView3, "binding.ivTrendingLogo");
            String imagePathSquare = content.getImagePathSquare();
            int i2 = DimenRes.imageSize;
            XKt.loadUrlImage(shapeableImageView3, imagePathSquare, i2, i2);
            ViewGroup root = this.binding.getRoot();
            CategoryContentAdapter adapter = CategoryContentAdapter.this;
            root.setOnClickListener(view -> bind$lambda$4$onItemClick(adapter, content, view));
        }
    }
}
