/*
 * Binds the card_image_text layout's image and title to typed fields. bind finds each required
 * child by id, in field order, and throws a NullPointerException that names the first missing one.
 * Both inflate overloads inflate the layout and return bind's result. The root is cast to
 * ConstraintLayout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.garnezo.music.R;

/**
 * ViewBinding for a content card: image and title (layout card_image_text).
 */
public final class CardImageTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ShapeableImageView ivImage;
    public final TextView textView;

    private CardImageTextBinding(ConstraintLayout rootView, ShapeableImageView ivImage, TextView textView) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.textView = textView;
    }

    /**
     * A missing ivImage is reported before textView is checked, so at most one missing view is
     * named.
     */
    public static CardImageTextBinding bind(View rootView) {
        int id;
        id = R.id.ivImage;
        // A view with this id but another type fails with ClassCastException rather than a
        // missing-view error.
        ShapeableImageView ivImage = ((ShapeableImageView) ViewBindings.findChildViewById(rootView, id));
        if (ivImage == null) {
            return missing(rootView, id);
        }
        id = R.id.textView;
        TextView textView = ((TextView) ViewBindings.findChildViewById(rootView, id));
        if (textView == null) {
            return missing(rootView, id);
        }
        // The cast throws ClassCastException when the layout root is not a ConstraintLayout.
        return new CardImageTextBinding((ConstraintLayout) rootView, ivImage, textView);
    }

    // id holds the lookup that returned null, so the exception names that view.
    private static CardImageTextBinding missing(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        // Throws unconditionally; the return type only exists so that callers can write return
        // missing(...).
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CardImageTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent still supplies layout params here, but attaching is done separately so that
        // the layout's root, not parent, goes to bind.
        View root = inflater.inflate(R.layout.card_image_text, parent, false);
        // parent must be non-null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
