/*
 * Binds the IMAGE_TEXT layout: a LinearLayout root with two ShapeableImageViews and a TextView.
 * inflate creates the layout and passes the root to bind, which finds each child by ID. bind
 * throws on the first child that is absent and builds the binding only when all three are present.
 * bind can also wrap a root that was inflated elsewhere.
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
 * Binding class for the {@code IMAGE_TEXT} layout.
 *
 * <p>This provides access to views defined in that layout.
 */
@SuppressWarnings("unused")
public final class ImageTextBinding implements ViewBinding {

    /**
     * Private, and reached only through getRoot, which returns it typed as LinearLayout.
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
     * Called only by bind. Both image arguments share a type, so swapping avatarImage and
     * thumbnailImage compiles but binds the wrong view.
     */
    private ImageTextBinding(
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
    public static ImageTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and adding the root afterwards keeps the returned view the layout
        // root, while the parent still supplies its layout parameters.
        View root = inflater.inflate(LayoutIds.IMAGE_TEXT, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so the error message always names the ID that was just
        // searched.
        int id;

        // Lookups run avatar, thumbnail, then name. If both the thumbnail and the name are
        // missing, the exception names the thumbnail's ID.
        id = ViewIds.AVATAR_IMAGE;
        ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        // Reached when no view inside rootView carries this ID. The NullPointerException message
        // appends the ID's resource name, and the later lookups do not run.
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

        // The root is cast last, so a root that is not a LinearLayout throws ClassCastException
        // only after all three children were found.
        return new ImageTextBinding(
                (LinearLayout) rootView,
                avatarImage,
                thumbnailImage,
                nameText);
    }
}
