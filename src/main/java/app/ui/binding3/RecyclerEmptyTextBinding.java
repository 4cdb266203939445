/*
 * Binds the recycler_empty_text layout's title text and playlist list to typed fields. bind checks
 * textView and then rvPlaylist and throws a NullPointerException naming the first id it cannot
 * find, so no binding exists for a partial layout. The inflate overloads inflate the layout
 * detached, attach it on request, and pass the root to bind, which casts it to ConstraintLayout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.garnezo.music.R;

/**
 * ViewBinding for a titled row of playlists that hides when empty (layout recycler_empty_text).
 */
public final class RecyclerEmptyTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView textView;
    public final RecyclerView rvPlaylist;

    private RecyclerEmptyTextBinding(ConstraintLayout rootView, TextView textView, RecyclerView rvPlaylist) {
        this.rootView = rootView;
        this.textView = textView;
        this.rvPlaylist = rvPlaylist;
    }

    /**
     * When both children are missing, only textView is named, because its check comes first.
     */
    public static RecyclerEmptyTextBinding bind(View rootView) {
        int id;
        id = R.id.textView;
        // This cast is unchecked, so a non-TextView with this id throws ClassCastException.
        TextView textView = ((TextView) ViewBindings.findChildViewById(rootView, id));
        if (textView == null) {
            return missing(rootView, id);
        }
        id = R.id.rvPlaylist;
        RecyclerView rvPlaylist = ((RecyclerView) ViewBindings.findChildViewById(rootView, id));
        if (rvPlaylist == null) {
            return missing(rootView, id);
        }
        // The root must be a ConstraintLayout, or this cast throws.
        return new RecyclerEmptyTextBinding((ConstraintLayout) rootView, textView, rvPlaylist);
    }

    // id holds the lookup that returned null, so the exception names that view.
    private static RecyclerEmptyTextBinding missing(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        // The id is turned into its resource name so that the message identifies the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static RecyclerEmptyTextBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no container layout params.
        return inflate(inflater, null, false);
    }

    public static RecyclerEmptyTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false makes the call return the layout root, which bind needs, rather than parent.
        View root = inflater.inflate(R.layout.recycler_empty_text, parent, false);
        // A null parent combined with true throws a NullPointerException here.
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
