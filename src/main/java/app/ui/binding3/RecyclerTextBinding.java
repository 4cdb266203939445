/*
 * Binds the recycler_text_row layout's title and list to typed fields. bind looks up textView and
 * then recyclerView and throws a NullPointerException naming the first missing id. The inflate
 * overloads inflate the layout detached, add it to parent when asked, and hand the root to bind.
 * bind casts the root to ConstraintLayout.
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
 * ViewBinding for a titled horizontal list (layout recycler_text_row).
 */
public final class RecyclerTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView textView;
    public final RecyclerView recyclerView;

    private RecyclerTextBinding(ConstraintLayout rootView, TextView textView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.textView = textView;
        this.recyclerView = recyclerView;
    }

    /**
     * Because the lookups stop at the first failure, if both views are absent the message names
     * only textView.
     */
    public static RecyclerTextBinding bind(View rootView) {
        int id;
        id = R.id.textView;
        TextView textView = ((TextView) ViewBindings.findChildViewById(rootView, id));
        if (textView == null) {
            return missing(rootView, id);
        }
        id = R.id.recyclerView;
        // A view with this id that is not a RecyclerView throws ClassCastException instead of the
        // missing-view error.
        RecyclerView recyclerView = ((RecyclerView) ViewBindings.findChildViewById(rootView, id));
        if (recyclerView == null) {
            return missing(rootView, id);
        }
        // A layout root of any other type makes this cast throw ClassCastException.
        return new RecyclerTextBinding((ConstraintLayout) rootView, textView, recyclerView);
    }

    // id holds the lookup that returned null, so the exception names that view.
    private static RecyclerTextBinding missing(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        // This always throws; the return type exists only so that bind can write return
        // missing(...).
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static RecyclerTextBinding inflate(LayoutInflater inflater) {
        // parent is null here, which is allowed only because attachToParent is false.
        return inflate(inflater, null, false);
    }

    public static RecyclerTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the row's own root even when a parent is given, and parent
        // still supplies its layout params.
        View root = inflater.inflate(R.layout.recycler_text_row, parent, false);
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
