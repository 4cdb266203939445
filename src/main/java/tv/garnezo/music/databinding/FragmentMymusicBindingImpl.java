/*
 * Connects the fragment_mymusic layout to the typed view fields declared in its parent binding,
 * and keeps the small amount of rebind bookkeeping the base class requires. The public constructor
 * walks the inflated hierarchy once with mapBindings, which puts each view whose id is in
 * sViewsWithIds at its mapped index in a 27-slot array, with the root at slot 0. The private
 * constructor then hands those slots to the parent constructor by type and index. The layout has
 * no variables or observed fields, so the dirty flag is the only state: invalidation sets it and
 * executing bindings clears it, with nothing else to apply.
 */
package tv.garnezo.music.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.garnezo.music.R;

public class FragmentMymusicBindingImpl extends FragmentMymusicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null means no included sub-layouts are mapped as separate bindings.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 1 to 26 plus the root at 0
        // give the 27 passed to mapBindings. For example, R.id.ivApp goes to slot 14, and
        // bindings[14] is the first view argument handed to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llPaidUserInfo, 1);
        sViewsWithIds.put(R.id.profileImagePaid, 2);
        sViewsWithIds.put(R.id.llLoginContainer, 3);
        sViewsWithIds.put(R.id.tvPhoneNumber, 4);
        sViewsWithIds.put(R.id.tvLoginPlease, 5);
        sViewsWithIds.put(R.id.linearLayoutUserMediaInfo, 6);
        sViewsWithIds.put(R.id.llMyPlaylist, 7);
        sViewsWithIds.put(R.id.ivMyPlaylist, 8);
        sViewsWithIds.put(R.id.tvMyPlaylist, 9);
        sViewsWithIds.put(R.id.llLikes, 10);
        sViewsWithIds.put(R.id.ivMyMusic, 11);
        sViewsWithIds.put(R.id.tvMyMusic, 12);
        sViewsWithIds.put(R.id.llMostPlayed, 13);
        sViewsWithIds.put(R.id.ivApp, 14);
        sViewsWithIds.put(R.id.tvApp, 15);
        sViewsWithIds.put(R.id.llAlbums, 16);
        sViewsWithIds.put(R.id.ivNotifications, 17);
        sViewsWithIds.put(R.id.tvNotifications, 18);
        sViewsWithIds.put(R.id.llPlayLists, 19);
        sViewsWithIds.put(R.id.ivSubscribe, 20);
        sViewsWithIds.put(R.id.tvSubscribe, 21);
        sViewsWithIds.put(R.id.llArtists, 22);
        sViewsWithIds.put(R.id.tvArtists, 23);
        sViewsWithIds.put(R.id.llDownload, 24);
        sViewsWithIds.put(R.id.ivMyAccount, 25);
        sViewsWithIds.put(R.id.tvDownload, 26);
    }

    /**
     * Starts at -1 so every bit counts as dirty until the constructor calls invalidateAll, which
     * narrows it to the single bit this layout uses.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root LinearLayout is kept apart from the public fields; it has no entry in the id map
     * and always occupies slot 0.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMymusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private FragmentMymusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order rather than slot order, so indices jump
        // around; for example ivMyAccount is read from slot 25. Each cast throws a
        // ClassCastException if the view under that id has a different type. The 0 observed local
        // fields match onFieldChange ignoring every change.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            );
        // The layout root must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried for mapping. setRootTag then stores this binding on the
        // root so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending, so hasPendingBindings returns true after construction until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this object's lock, the same lock hasPendingBindings
        // and executeBindings take.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later pass instead of running it
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored, yet true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag. No view value depends on data, so a rebind changes nothing on
            // screen.
            mDirtyFlags = 0;
        }
    }
}
