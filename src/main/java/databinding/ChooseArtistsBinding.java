/*
 * Wraps the root LinearLayout of the choose_artists layout together with nine child views, which
 * bind finds by id once and keeps in final fields. Both inflate overloads inflate the layout and
 * pass the new root to bind, so every instance goes through the same id checks. bind stops at the
 * first id it cannot find and throws a NullPointerException naming that id, so a returned binding
 * never holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import tv.garnezo.music.R;

/**
 * Holds typed references to the choose_artists layout's views, resolved once in bind.
 */
public final class ChooseArtistsBinding implements ViewBinding {
    /**
     * Kept private and handed out by getRoot typed as LinearLayout, so callers get the root
     * without a cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivClearSearch;

    @NonNull
    public final CircularProgressIndicator progressBar;

    @NonNull
    public final RecyclerView rvRecommended;

    @NonNull
    public final RecyclerView rvCategories;

    @NonNull
    public final RecyclerView rvArtists;

    @NonNull
    public final RecyclerView rvSearchResults;

    @NonNull
    public final MaterialButton btnLikedArtists;

    @NonNull
    public final MaterialButton btnDone;


    /**
     * Only bind calls this, after each argument has passed its null check.
     */
    private ChooseArtistsBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull ImageView ivClearSearch, @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView rvRecommended, @NonNull RecyclerView rvCategories, @NonNull RecyclerView rvArtists, @NonNull RecyclerView rvSearchResults, @NonNull MaterialButton btnLikedArtists, @NonNull MaterialButton btnDone) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivClearSearch = ivClearSearch;
        this.progressBar = progressBar;
        this.rvRecommended = rvRecommended;
        this.rvCategories = rvCategories;
        this.rvArtists = rvArtists;
        this.rvSearchResults = rvSearchResults;
        this.btnLikedArtists = btnLikedArtists;
        this.btnDone = btnDone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChooseArtistsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseArtistsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so it can build the root's layout params; attaching is left to
        // the attachToParent branch below, and that branch needs a non-null parent or addView
        // throws.
        View root = inflater.inflate(R.layout.choose_artists, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseArtistsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so when a check breaks out of this block id still
        // holds the id that was not found. For example, if rvArtists is missing, id equals
        // R.id.rvArtists, the message names rvArtists, and rvSearchResults, btnLikedArtists and
        // btnDone are never looked up.
        missingId: {
            id = R.id.etSearch;
            // The result is cast to the declared type on assignment, so a view under this id that
            // is not an EditText causes a ClassCastException rather than a break.
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ivClearSearch;
            ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivClearSearch == null) {
                break missingId;
            }

            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvRecommended;
            RecyclerView rvRecommended = ViewBindings.findChildViewById(rootView, id);
            if (rvRecommended == null) {
                break missingId;
            }

            id = R.id.rvCategories;
            RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
            if (rvCategories == null) {
                break missingId;
            }

            id = R.id.rvArtists;
            RecyclerView rvArtists = ViewBindings.findChildViewById(rootView, id);
            if (rvArtists == null) {
                break missingId;
            }

            id = R.id.rvSearchResults;
            RecyclerView rvSearchResults = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchResults == null) {
                break missingId;
            }

            id = R.id.btnLikedArtists;
            MaterialButton btnLikedArtists = ViewBindings.findChildViewById(rootView, id);
            if (btnLikedArtists == null) {
                break missingId;
            }

            id = R.id.btnDone;
            MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            // The cast to LinearLayout is reached only after all nine lookups succeed, so a root
            // of another type fails here, not earlier.
            return new ChooseArtistsBinding((LinearLayout) rootView, etSearch, ivClearSearch, progressBar, rvRecommended, rvCategories, rvArtists, rvSearchResults, btnLikedArtists, btnDone);
        }
        // getResourceName gives the full name in package:type/entry form, for example
        // <package>:id/btnDone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
