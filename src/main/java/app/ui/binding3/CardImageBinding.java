/*
 * Binds the card_image layout's two required children to typed fields. bind looks up each child by
 * id and throws at the first one that is absent, naming that view. The inflate overloads inflate
 * the layout and pass its root to bind. bind casts the root to FrameLayout without checking it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.garnezo.music.R;

/**
 * ViewBinding for a banner page: one image in a card (layout card_image).
 */
public final class CardImageBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final MaterialCardView cardView;
    public final ShapeableImageView ivBannerImage;

    private CardImageBinding(FrameLayout rootView, MaterialCardView cardView, ShapeableImageView ivBannerImage) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivBannerImage = ivBannerImage;
    }

    /**
     * The lookups run in field order, so when both children are missing the exception names
     * cardView.
     */
    public static CardImageBinding bind(View rootView) {
        int id;
        id = R.id.cardView;
        // A view that has this id but a different type throws ClassCastException here and never
        // reaches missing.
        MaterialCardView cardView = ((MaterialCardView) ViewBindings.findChildViewById(rootView, id));
        if (cardView == null) {
            return missing(rootView, id);
        }
        id = R.id.ivBannerImage;
        ShapeableImageView ivBannerImage = ((ShapeableImageView) ViewBindings.findChildViewById(rootView, id));
        if (ivBannerImage == null) {
            return missing(rootView, id);
        }
        // If the layout's root is not a FrameLayout, this cast throws ClassCastException.
        return new CardImageBinding((FrameLayout) rootView, cardView, ivBannerImage);
    }

    // id holds the lookup that returned null, so the exception names that view.
    private static CardImageBinding missing(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        // The declared return type lets bind write return missing(...), although the method only
        // ever throws.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CardImageBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static CardImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root instead of parent, which is
        // then added by hand. parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.card_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
