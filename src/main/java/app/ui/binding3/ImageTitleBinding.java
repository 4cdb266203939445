/*
 * Binds the image_title layout's four required children, an image, a badge image and two text
 * views, to typed fields. bind looks them up in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. The inflate overloads inflate the layout detached,
 * optionally add it to parent, and pass the root to bind, which casts it to ConstraintLayout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import com.google.android.material.imageview.ShapeableImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.garnezo.music.R;

/**
 * ViewBinding for a content card: image, premium badge, title and description (layout image_title).
 */
public final class ImageTitleBinding implements ViewBinding {
    /**
     * This is returned by getRoot and is kept private like the other root fields.
     */
    private final ConstraintLayout rootView;
    public final ShapeableImageView ivImage;
    public final ImageView ivProContent;
    public final TextView subtitleView;
    public final TextView tvDescription;

    private ImageTitleBinding(ConstraintLayout rootView, ShapeableImageView ivImage, ImageView ivProContent, TextView subtitleView, TextView tvDescription) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivProContent = ivProContent;
        this.subtitleView = subtitleView;
        this.tvDescription = tvDescription;
    }

    /**
     * The checks run ivImage, ivProContent, subtitleView, tvDescription, so if the last two are
     * both missing, only subtitleView is named.
     */
    public static ImageTitleBinding bind(View rootView) {
        int id;
        id = R.id.ivImage;
        // The cast throws ClassCastException if a view of another type carries this id.
        ShapeableImageView ivImage = ((ShapeableImageView) ViewBindings.findChildViewById(rootView, id));
        if (ivImage == null) {
            return missing(rootView, id);
        }
        id = R.id.ivProContent;
        ImageView ivProContent = ((ImageView) ViewBindings.findChildViewById(rootView, id));
        if (ivProContent == null) {
            return missing(rootView, id);
        }
        id = R.id.subtitleView;
        TextView subtitleView = ((TextView) ViewBindings.findChildViewById(rootView, id));
        if (subtitleView == null) {
            return missing(rootView, id);
        }
        id = R.id.tvDescription;
        TextView tvDescription = ((TextView) ViewBindings.findChildViewById(rootView, id));
        if (tvDescription == null) {
            return missing(rootView, id);
        }
        // A root that is not a ConstraintLayout fails this cast with ClassCastException.
        return new ImageTitleBinding((ConstraintLayout) rootView, ivImage, ivProContent, subtitleView, tvDescription);
    }

    // id holds the lookup that returned null, so the exception names that view.
    private static ImageTitleBinding missing(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        // This is always thrown; the return type only lets bind use return missing(...) on each
        // failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ImageTitleBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    public static ImageTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Because false is passed, the call returns the layout's root, and attaching happens just
        // below when asked.
        View root = inflater.inflate(R.layout.image_title, parent, false);
        // parent must be non-null here.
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
