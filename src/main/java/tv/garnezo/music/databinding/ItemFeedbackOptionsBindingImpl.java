/*
 * Keeps one TextView root in step with a FeedbackOptions value and a click listener. The setters
 * store a value, set its dirty bit, notify observers and request a rebind. The rebind pass then
 * takes and clears the bits under the lock and touches only what changed. Bit 0x1 is data, 0x2 is
 * listener and 0x4 is everything, so the masks 0x5 and 0x6 refresh text and listener respectively.
 */
package tv.garnezo.music.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.garnezo.music.models.FeedbackOptions;

/**
 * Binding for one feedback option: the root text shows the option, is selected when the option
 * is, and sends its clicks to the listener.
 */
public class ItemFeedbackOptionsBindingImpl extends ItemFeedbackOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView mboundView0;
    /**
     * Starts all ones until invalidateAll sets 0x4, and it is read and cleared only inside
     * synchronized blocks.
     */
    private long mDirtyFlags = -1L;

    public ItemFeedbackOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot holds the TextView root, since there is no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemFeedbackOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView) bindings[0];
        // Clears the marker tag used while mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-invalid bit. It falls under both masks in executeBindings, so
                // text, selection and listener are all refreshed.
                mDirtyFlags = 0x4L;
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
        // Starts true, so only an unknown id reaches the false branch.
        boolean variableSet = true;
        // Id 1 is the one setData notifies. A variable that is not a FeedbackOptions throws
        // ClassCastException here.
        if (1 == variableId) {
            setData((FeedbackOptions) variable);
        }
        else if (3 == variableId) {
            // Id 3 matches setListener's notification, and a wrong type fails the cast.
            setListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable FeedbackOptions Data) {
        // Stored before the flag is set, so a rebind triggered by the flag sees the new value.
        this.mData = Data;
        synchronized(this) {
            // OR keeps bits already pending, such as 0x2 from setListener.
            mDirtyFlags |= 0x1L;
        }
        // Informs property observers of this binding, separately from refreshing its own views.
        notifyPropertyChanged(1);
        // Schedules executeBindings rather than running it now, so several setter calls can share
        // one pass.
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Marks only the listener, leaving the text untouched at the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the bits and zeroes them in one locked step. A setter racing with the pass then
        // either lands in this copy or in the next rebind, and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals snapshot the fields so one pass uses a consistent pair.
        FeedbackOptions data = mData;
        View.OnClickListener listener = mListener;
        java.lang.String dataOption = null;
        boolean dataIsSelected = false;

        // Example: after setData alone the flags are 0x1, and 0x1 & 0x5 is nonzero, so the option
        // is read. After setListener alone, 0x2 & 0x5 is zero and this is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                // With null data, the text becomes null and selection false.
                if (data != null) {
                    dataOption = data.getOption();
                    dataIsSelected = data.isSelected();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, dataOption);
            // Selection follows isSelected, so the view's selected state can style a chosen
            // option.
            this.mboundView0.setSelected(dataIsSelected);
        }
        // Matches 0x2 or 0x4. For example, flags 0x1 give 0x1 & 0x6 = 0, so the listener is not
        // reapplied.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setOnClickListener(listener);
        }
    }
}
