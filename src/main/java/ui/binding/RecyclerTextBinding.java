/*
 * Binds the RECYCLER_TEXT layout: a LinearLayout root with a RecyclerView and two
 * MaterialTextViews. Both inflate overloads create the layout and route its root through bind.
 * bind finds each child by ID, throws on the first one absent and only then constructs the
 * binding. Every field of a returned binding is therefore set.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.ids.LayoutIds;
import app.ids.ViewIds;

/**
 * Binding class for the {@code RECYCLER_TEXT} layout.
 *
 * <p>This provides access to views defined in that layout.
 */
@SuppressWarnings("unused")
public final class RecyclerTextBinding implements ViewBinding {

    /**
     * Private; exposed only as the LinearLayout returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * Called only from bind. titleText and subtitleText share a type, so swapping them compiles
     * but binds each field to the other view.
     */
    private RecyclerTextBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root gets no layout parameters from a
        // container and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, supplies layout parameters only. Attaching separately keeps the
        // returned view the layout root rather than the parent.
        View root = inflater.inflate(LayoutIds.RECYCLER_TEXT, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and parent must then be non-null because
            // addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerTextBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error message names the ID searched last.
        int id;

        // Lookups run list, title, subtitle. If the title and the subtitle are both missing, the
        // exception names only the title's ID.
        id = ViewIds.RECYCLER_VIEW;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        // No view inside rootView carries this ID. The NullPointerException message appends its
        // resource name, and the later lookups do not run.
        if (recyclerView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(id)));
        }

        id = ViewIds.TITLE_TEXT;
        MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(id)));
        }

        id = ViewIds.SUBTITLE_TEXT;
        MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(id)));
        }

        // The root is cast only after the three lookups. A root that is not a LinearLayout throws
        // ClassCastException only once all children were found.
        return new RecyclerTextBinding(
                (LinearLayout) rootView,
                recyclerView,
                titleText,
                subtitleText);
    }
}
