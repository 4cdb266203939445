/*
 * Concrete binding for fragment_playlist_mymusic: a static table gives each view id a slot,
 * mapBindings walks the inflated tree once to fill a 17-slot array, and the private constructor
 * casts those slots into the parent's fields. The layout declares no variables and observes no
 * fields, so a rebind has nothing to update. The only state is mDirtyFlags, which invalidateAll
 * sets, hasPendingBindings reads and executeBindings clears, each inside a lock on this object.
 */
package tv.garnezo.music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.garnezo.music.R;

public class FragmentPlaylistMymusicBindingImpl extends FragmentPlaylistMymusicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root view, so the id slots run from 1 to 16 and mapBindings
        // is asked for 17 entries; a new id needs the next slot and a larger count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlLikedSongs, 1);
        sViewsWithIds.put(R.id.ivApp, 2);
        sViewsWithIds.put(R.id.tvLikedSongs, 3);
        sViewsWithIds.put(R.id.tvLikedSongsCount, 4);
        sViewsWithIds.put(R.id.llMyPlaylist, 5);
        sViewsWithIds.put(R.id.ivMyPlaylist, 6);
        sViewsWithIds.put(R.id.tvMyPlaylist, 7);
        sViewsWithIds.put(R.id.llRecentlyPlayed, 8);
        sViewsWithIds.put(R.id.ivRecentlyPlayed, 9);
        sViewsWithIds.put(R.id.tvRecentlyPlayed, 10);
        sViewsWithIds.put(R.id.llDownload, 11);
        sViewsWithIds.put(R.id.ivDownload, 12);
        sViewsWithIds.put(R.id.tvDownload, 13);
        sViewsWithIds.put(R.id.llCreatePlaylist, 14);
        sViewsWithIds.put(R.id.ivCreatePlaylist, 15);
        sViewsWithIds.put(R.id.tvCreatePlaylist, 16);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentPlaylistMymusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentPlaylistMymusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the table assigned, for example ivApp from slot 2 and
        // ivCreatePlaylist from slot 15, in the parent's parameter order. The 0 is the observed
        // field count.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 holds the root, a NestedScrollView for which the parent exposes no field.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the plain tag that mapBindings has already read; setRootTag then records this
        // binding on the root so it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first rebind is scheduled at construction, before any caller touches the binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 1; requestRebind runs outside the
                // lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings runs, because invalidateAll leaves the
        // flags at 1 and only executeBindings resets them to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id and value are not stored, and true is returned for
        // any input.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since the layout holds no expressions to apply
            // to its views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
