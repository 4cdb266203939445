/*
 * Concrete binding for fragment_moreoptions. A static table gives each of 34 view ids a slot,
 * mapBindings fills a 35-slot array from the root view, and the private constructor passes slots
 * to the base class in its parameter order. After construction the binding tracks only a
 * dirty-flag word. invalidateAll sets the flag and asks for a rebind, executeBindings clears it
 * without touching any view, and hasPendingBindings reports whether it is nonzero. Every read and
 * write of the flag in these methods happens under synchronized(this).
 */
package tv.garnezo.music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.garnezo.music.R;

public class FragmentMoreoptionsBindingImpl extends FragmentMoreoptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so ids take slots 1 to 34; adding an id means a new slot, a
        // larger count in mapBindings and a matching argument in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llMyAccount, 1);
        sViewsWithIds.put(R.id.ivMyAccount, 2);
        sViewsWithIds.put(R.id.tvMyAccount, 3);
        sViewsWithIds.put(R.id.llMyPlaylist, 4);
        sViewsWithIds.put(R.id.ivMyPlaylist, 5);
        sViewsWithIds.put(R.id.tvMyPlaylist, 6);
        sViewsWithIds.put(R.id.llDownload, 7);
        sViewsWithIds.put(R.id.ivDownload, 8);
        sViewsWithIds.put(R.id.tvDownload, 9);
        sViewsWithIds.put(R.id.llBrowse, 10);
        sViewsWithIds.put(R.id.ivBrowse, 11);
        sViewsWithIds.put(R.id.tvBrowse, 12);
        sViewsWithIds.put(R.id.llCategory, 13);
        sViewsWithIds.put(R.id.ivCategory, 14);
        sViewsWithIds.put(R.id.tvCategory, 15);
        // R.id.llLegal_info and R.id.tvLegal_info fill slots 16 and 17, which become the
        // llLegalInfo and tvLegalInfo fields.
        sViewsWithIds.put(R.id.llLegal_info, 16);
        sViewsWithIds.put(R.id.tvLegal_info, 17);
        sViewsWithIds.put(R.id.llMySupport, 18);
        sViewsWithIds.put(R.id.ivMySupport, 19);
        sViewsWithIds.put(R.id.tvMySupport, 20);
        sViewsWithIds.put(R.id.llTempo, 21);
        sViewsWithIds.put(R.id.ivTempo, 22);
        sViewsWithIds.put(R.id.tvTempo, 23);
        sViewsWithIds.put(R.id.llNotifications, 24);
        sViewsWithIds.put(R.id.ivNotifications, 25);
        sViewsWithIds.put(R.id.tvNotifications, 26);
        sViewsWithIds.put(R.id.llMyMusic, 27);
        sViewsWithIds.put(R.id.ivMyMusic, 28);
        sViewsWithIds.put(R.id.tvMyMusic, 29);
        sViewsWithIds.put(R.id.llApp, 30);
        sViewsWithIds.put(R.id.ivApp, 31);
        sViewsWithIds.put(R.id.tvApp, 32);
        sViewsWithIds.put(R.id.rlVersion, 33);
        sViewsWithIds.put(R.id.tvVersionName, 34);
    }
    /**
     * Slot 0 is the root and is cast to RelativeLayout, so the layout's top-level view must be
     * one.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentMoreoptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the slot count: the root plus the 34 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's grouping, not slot order. For example, ivApp comes
     * first and is bindings[31] because R.id.ivApp was put at 31, and tvVersionName comes last as
     * bindings[34]. A swapped index between two views of the same type still compiles.
     */
    private FragmentMoreoptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[34]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flag with 1 and schedules a pass, so hasPendingBindings
        // stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings clears the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The local field count passed to the base class is 0, so no field is observed and this
     * returns false for every call.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
