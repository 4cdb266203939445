/*
 * Gives typed access to the images_list layout: a ConstraintLayout root holding an error view, two
 * images, a progress bar, a RecyclerView, a toolbar and a title. inflate and inflateWithParent
 * both build the tree and pass it to bind. bind resolves all seven children in a fixed order and
 * returns a binding only when every one exists; otherwise it throws with the name of the first
 * missing child.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.raltevia.presentation_common.commonui.EmbeddedError;
import com.raltevia.presentation_common.commonui.Toolbar;

import ui.LayoutIds;
import ui.ViewIds;

public final class ImagesListBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final EmbeddedError errorView;
    public final ShapeableImageView imageView1;
    public final ShapeableImageView imageView2;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView titleView;

    private ImagesListBinding(ConstraintLayout root, EmbeddedError errorView,
                              ShapeableImageView imageView1, ShapeableImageView imageView2,
                              ProgressBar progressBar, RecyclerView recyclerView,
                              Toolbar toolbar, TextView titleView) {
        this.root = root;
        this.errorView = errorView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Uses a null parent, so there is no parent to build the root's layout parameters from and
     * nothing is attached.
     */
    public static ImagesListBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * parent is handed to the inflater for layout parameters only. addView attaches the root
     * afterwards when attachToParent is true, which requires parent to be non-null.
     */
    public static ImagesListBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.images_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImagesListBinding bind(View rootView) {
        // Order is error view, the two images, progress bar, list, toolbar, title. error_view,
        // progress_bar and toolbar are shared with other bindings in this package, while the list
        // id is specific to this layout.
        int id = ViewIds.error_view;
        // Returns null when no view beneath rootView carries the id. A view that has the id but is
        // of another class throws ClassCastException on the cast.
        EmbeddedError errorView = (EmbeddedError) ViewBindings.findChildViewById(rootView, id);
        if (errorView != null) {
            id = ViewIds.list_image_1;
            ShapeableImageView imageView1 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView1 != null) {
                id = ViewIds.list_image_2;
                ShapeableImageView imageView2 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView2 != null) {
                    id = ViewIds.progress_bar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = ViewIds.images_recycler_view;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = ViewIds.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                id = ViewIds.list_title;
                                TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (titleView != null) {
                                    return new ImagesListBinding((ConstraintLayout) rootView, errorView, imageView1,
                                            imageView2, progressBar, recyclerView, toolbar,
                                            titleView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, say, everything through the toolbar is found but list_title is absent, id is
        // list_title and its full resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
