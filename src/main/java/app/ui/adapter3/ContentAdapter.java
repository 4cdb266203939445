package app.ui.adapter3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;

import app.ui.binding5.ImageBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.raltevia.presentation_common.XKt;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import lm.j_2;

import resources.DimenRes;

import wm.l_2;

/**
 * List adapter that shows a horizontal image for each item and sends taps to the navigate
 * callback.
 */
public final class ContentAdapter extends m_2<Content, ContentAdapter.ContentViewHolder> {
    private final l_2<Content, j_2> navigate;

    public ContentAdapter(l_2<? super Content, j_2> function1) {
        super(new androidx.recyclerview.widget.h_2.f_2<Content>() {
            @Override
            public boolean a(Content content, Content content2) {
                xm.j_2.f(content, "oldItem");
                xm.j_2.f(content2, "newItem");
                return xm.j_2.a(content, content2);
            }

            @Override
            public boolean b(Content content, Content content2) {
                xm.j_2.f(content, "oldItem");
                xm.j_2.f(content2, "newItem");
                return content.getContentId() == content2.getContentId();
            }
        });
        xm.j_2.f(function1, "navigate");
        this.navigate = (l_2<Content, j_2>) function1;
    }

    public static final l_2 access$getNavigate$p(ContentAdapter contentAdapter) {
        return contentAdapter.navigate;
    }

    @Override
    public void u(ContentViewHolder contentViewHolder, int i) {
        xm.j_2.f(contentViewHolder, "holder");
        Content item = G(i);
        xm.j_2.e(item, "item");
        contentViewHolder.bind(item);
    }

    @Override
    public ContentViewHolder w(ViewGroup viewGroup, int i) {
        xm.j_2.f(viewGroup, "parent");
        ImageBinding binding = ImageBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        xm.j_2.e(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new ContentViewHolder(binding);
    }

    public final class ContentViewHolder extends RecyclerView.d0_2 {
        private final ImageBinding binding;

        public ContentViewHolder(ImageBinding binding) {
            super(binding.getRoot());
            xm.j_2.f(binding, "binding");
            this.binding = binding;
        }

        private static final void bind$onItemClick(ContentAdapter contentAdapter, Content content, View view) {
            xm.j_2.f(contentAdapter, "this$0");
            xm.j_2.f(content, "$item");
            ContentAdapter.access$getNavigate$p(contentAdapter).a(content);
        }

        public final void bind(Content content) {
            xm.j_2.f(content, "item");
            ShapeableImageView imageView = this.binding.image;
            xm.j_2.e(imageView, "binding.ivBrowseImage");
            String imagePathHorizontal = content.getImagePathHorizontal();
            // The same dimension is used for width and height.
            int i = DimenRes.imageSize;
            XKt.loadUrlImage(imageView, imagePathHorizontal, i, i);
            ImageView root = this.binding.getRoot();
            ContentAdapter adapter = ContentAdapter.this;
            root.setOnClickListener(view -> bind$onItemClick(adapter, content, view));
        }
    }
}
