/*
 * Concrete binding for the song bottom sheet that copies three values from a ContentDataDto into
 * text views. setDto stores the dto, sets dirty bit 0x1 and schedules a rebind. executeBindings
 * later takes and clears the flags under the lock, reads the title, artist and fan hits, and
 * writes them to tvSongName, tvArtistName and tvLikes. Bit 0x2 marks a full invalidation, so the
 * 0x3 mask reruns the copy after either a new dto or invalidateAll.
 */
package tv.garnezo.music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.garnezo.music.R;

public class FragmentSongBottomSheetDialogBindingImpl extends FragmentSongBottomSheetDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 3 are not in this table; mapBindings fills them for the root and for the
        // three text views that carry expressions.
        sViewsWithIds.put(R.id.ivMediaThumb, 4);
        sViewsWithIds.put(R.id.llArtist, 5);
        sViewsWithIds.put(R.id.llDownload, 6);
        sViewsWithIds.put(R.id.llDeleteSong, 7);
        sViewsWithIds.put(R.id.llShare, 8);
        sViewsWithIds.put(R.id.llAddToPlaylist, 9);
        sViewsWithIds.put(R.id.llRemoveFromPlaylist, 10);
    }

    public FragmentSongBottomSheetDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one more than the highest slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSongBottomSheetDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // placeSnackBar is slot 0, the root, and the text views take slots 1 to 3.
        super(bindingComponent, root, 0
            , (com.joooonho.SelectableRoundedImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags read while mapping, so these views no longer carry layout tag text.
        this.placeSnackBar.setTag(null);
        this.tvArtistName.setTag(null);
        this.tvLikes.setTag(null);
        this.tvSongName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit is set, not the dto bit, yet the 0x3 mask in
                // executeBindings still reruns every text update.
                mDirtyFlags = 0x2L;
        }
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
        boolean variableSet = true;
        // 1 is the generated id of the "dto" variable
        if (1 == variableId) {
            // A variable that is not a ContentDataDto makes this cast throw ClassCastException.
            setDto((tv.garnezo.music.models.ContentDataDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDto(@Nullable tv.garnezo.music.models.ContentDataDto Dto) {
        // The field is assigned outside the lock; only the flag update is synchronized.
        this.mDto = Dto;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners that observe this binding that property 1, the dto, changed.
        notifyPropertyChanged(1);
        // Calls to setDto made before the pending pass runs share a single executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setDto that arrives during this pass
            // sets a fresh bit and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dtoFanHits = 0;
        java.lang.String dtoContentTitle = null;
        java.lang.String dtoArtistTitle = null;
        java.lang.String stringValueOfDtoFanHits = null;
        // The dto is read once, so all three values come from the same object even if setDto runs
        // during the pass.
        tv.garnezo.music.models.ContentDataDto dto = mDto;

        // Example: fanHits 12 gives "12 Likes"; a null dto leaves dtoFanHits at 0 and both strings
        // null, giving "0 Likes" and empty artist and title.
        if ((dirtyFlags & 0x3L) != 0) {



                if (dto != null) {
                    // read dto.fanHits
                    dtoFanHits = dto.getFanHits();
                    // read dto.contentTitle
                    dtoContentTitle = dto.getContentTitle();
                    // read dto.artistTitle
                    dtoArtistTitle = dto.getArtistTitle();
                }


                // read (dto.fanHits) + (" Likes")
                stringValueOfDtoFanHits = (dtoFanHits) + (" Likes");
        }
        // Uses the same mask as the read step, which keeps computing values separate from writing
        // them to views.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text, so an unchanged value causes no needless layout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArtistName, dtoArtistTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikes, stringValueOfDtoFanHits);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSongName, dtoContentTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dto
    flag mapping end*/
}
