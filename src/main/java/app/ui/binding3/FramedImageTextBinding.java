/*
 * Binds the framed_image_text layout's three required children to typed fields. bind checks
 * frameLayout, then ivImage, then textView. It throws a NullPointerException naming the first id
 * it cannot find, so later views are not looked up. The inflate overloads inflate the layout
 * detached, add it to parent only on request, and then hand the root to bind, which casts it to
 * ConstraintLayout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.FrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.garnezo.music.R;

/**
 * ViewBinding for a radio card: framed image and title (layout framed_image_text).
 */
public final class FramedImageTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout frameLayout;
    public final ShapeableImageView ivImage;
    public final TextView textView;

    private FramedImageTextBinding(ConstraintLayout rootView, FrameLayout frameLayout, ShapeableImageView ivImage, TextView textView) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.ivImage = ivImage;
        this.textView = textView;
    }

    /**
     * If both frameLayout and textView are absent, only frameLayout is reported.
     */
    public static FramedImageTextBinding bind(View rootView) {
        int id;
        id = R.id.frameLayout;
        // The cast is unchecked against the layout, so a view of another type with this id throws
        // ClassCastException.
        FrameLayout frameLayout = ((FrameLayout) ViewBindings.findChildViewById(rootView, id));
        if (frameLayout == null) {
            return missing(rootView, id);
        }
        id = R.id.ivImage;
        ShapeableImageView ivImage = ((ShapeableImageView) ViewBindings.findChildViewById(rootView, id));
        if (ivImage == null) {
            return missing(rootView, id);
        }
        id = R.id.textView;
        TextView textView = ((TextView) ViewBindings.findChildViewById(rootView, id));
        if (textView == null) {
            return missing(rootView, id);
        }
        // The layout's root has to be a ConstraintLayout for this cast to succeed.
        return new FramedImageTextBinding((ConstraintLayout) rootView, frameLayout, ivImage, textView);
    }

    // id holds the lookup that returned null, so the exception names that view.
    private static FramedImageTextBinding missing(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        // getResourceName turns the id back into its package:type/name form, so the message names
        // the view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FramedImageTextBinding inflate(LayoutInflater inflater) {
        // The one-argument form never attaches, so a null parent is fine here.
        return inflate(inflater, null, false);
    }

    public static FramedImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's root rather than parent, and that root is what
        // bind needs.
        View root = inflater.inflate(R.layout.framed_image_text, parent, false);
        // A null parent with this flag set throws a NullPointerException.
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
