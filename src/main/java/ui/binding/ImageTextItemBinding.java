/*
 * Binds the IMAGE_TEXT_ITEM layout: a LinearLayout root holding two ShapeableImageViews and a
 * TextView. inflate creates that layout and passes it to bind, which looks up each child by ID.
 * bind fails on the first one missing and only then builds the binding. It looks up the same three
 * view IDs as ImageTextBinding, so it can also wrap a root from either layout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.ids.LayoutIds;
import app.ids.ViewIds;

/**
 * Binding class for the {@code IMAGE_TEXT_ITEM} layout.
 *
 * <p>This provides access to views defined in that layout.
 */
@SuppressWarnings("unused")
public final class ImageTextItemBinding implements ViewBinding {

    /**
     * Private; callers reach it through getRoot, typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ShapeableImageView thumbnailImage;

    @NonNull
    public final TextView nameText;

    /**
     * Used only by bind. Both images have the same type, so the argument order alone decides which
     * field gets which view.
     */
    private ImageTextItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull ShapeableImageView avatarImage,
            @NonNull ShapeableImageView thumbnailImage,
            @NonNull TextView nameText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.thumbnailImage = thumbnailImage;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater uses parent only for layout parameters here. Not attaching keeps the
        // returned view the layout root instead of the parent.
        View root = inflater.inflate(LayoutIds.IMAGE_TEXT_ITEM, parent, false);
        if (attachToParent) {
            // Needs a non-null parent, since addView is called on it directly when attachToParent
            // is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextItemBinding bind(@NonNull View rootView) {
        // Holds the ID under lookup, so a failure message names exactly the view that was searched
        // last.
        int id;

        // Checked in the order avatar, thumbnail, name. The first absent view stops the method, so
        // a root missing all three reports only the avatar's ID.
        id = ViewIds.AVATAR_IMAGE;
        ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        // No view inside rootView has this ID. The thrown NullPointerException carries the ID's
        // resource name.
        if (avatarImage == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(id)));
        }

        id = ViewIds.THUMBNAIL_IMAGE;
        ShapeableImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
        if (thumbnailImage == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(id)));
        }

        id = ViewIds.NAME_TEXT;
        TextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(id)));
        }

        // The LinearLayout cast comes after every lookup, so a root of another type throws
        // ClassCastException only once all children were found.
        return new ImageTextItemBinding(
                (LinearLayout) rootView,
                avatarImage,
                thumbnailImage,
                nameText);
    }
}
