/*
 * Binds the feedback dialog layout to an IStringCallback listener and turns two clicks into string
 * callbacks. The constructor fills a 12-slot view array, hands the typed views to the parent,
 * builds two click proxies and marks the binding dirty. executeBindings then attaches those
 * proxies to the close icon and the submit button. A click comes back through
 * _internalCallbackOnClick, which reads mListener at that moment and sends either a fixed hide
 * signal or the feedback text. mDirtyFlags is shared by the setters and the rebind pass and is
 * touched only under this object's monitor.
 */
package tv.garnezo.music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.garnezo.music.R;

public class DialogFeedbackBindingImpl extends DialogFeedbackBinding implements tv.garnezo.music.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no click wiring get fixed slots 3 to 11 in the array that mapBindings fills.
        // Slots 0 to 2 hold the root layout, ivCross and btnSubmit; the constructor reads these by
        // index and clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvTop, 3);
        sViewsWithIds.put(R.id.rlTop, 4);
        sViewsWithIds.put(R.id.svTop, 5);
        sViewsWithIds.put(R.id.tvThankYouLabel, 6);
        sViewsWithIds.put(R.id.tvFeedbackMsgLabel, 7);
        sViewsWithIds.put(R.id.flItems, 8);
        sViewsWithIds.put(R.id.rvItems, 9);
        sViewsWithIds.put(R.id.loader, 10);
        sViewsWithIds.put(R.id.etFeedbackMsg, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public DialogFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length, which must reach slot 11, used by etFeedbackMsg.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        // The casts must follow the parent's parameter order, for example btnSubmit from slot 2
        // and ivCross from slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // mapBindings found these views through their tags, so once the fields hold the references
        // the tags are reset to null.
        this.btnSubmit.setTag(null);
        this.ivCross.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new tv.garnezo.music.generated.callback.OnClickListener(this, 1);
        mCallback4 = new tv.garnezo.music.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops any pending 0x1 bit, which executeBindings never
            // reads.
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
        // Id 3 is the listener variable, the same id passed to notifyPropertyChanged; any other id
        // is refused with false.
        if (3 == variableId) {
            setListener((tv.garnezo.music.utils.IStringCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable tv.garnezo.music.utils.IStringCallback Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Flag 0x1 only makes hasPendingBindings true. No view depends on it, because clicks
            // read mListener when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared in one locked step, so a flag set while bindings
            // run starts a new pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // Only bit 0x2 attaches the listeners; after the constructor's invalidateAll this happens
        // on the first pass. A pass caused only by setListener (flags 0x1) changes no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnSubmit.setOnClickListener(mCallback4);
            this.ivCross.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        tv.garnezo.music.utils.IStringCallback listener = mListener;
        // listenerListener
        tv.garnezo.music.utils.IStringCallback listenerListener = null;
        // listenerListener != null
        boolean listenerListenerJavaLangObjectNull = false;
        // etFeedbackMsg.getText()
        android.text.Editable etFeedbackMsgGetText = null;
        // etFeedbackMsg.getText().toString()
        java.lang.String etFeedbackMsgGetTextToString = null;

            // Source 1 sends a fixed hide string and source 2 sends the typed text; an unknown id
            // does nothing.
            switch(sourceId) {
                case 1: {
                    // listenerListener
                    listenerListener = listener;
                    // listenerListener != null
                    listenerListenerJavaLangObjectNull = (listenerListener) != (null);
                    if (listenerListenerJavaLangObjectNull) {
                        listenerListener.onCallback("HIDE_FEEDBACK_DIALOG");
                    }
                    break;
                }
                case 2: {
                    // listenerListener
                    listenerListener = listener;
                    // listenerListener != null
                    listenerListenerJavaLangObjectNull = (listenerListener) != (null);
                    if (listenerListenerJavaLangObjectNull) {
                        // Nothing is sent when the listener, the field or its Editable is null. An
                        // empty box is still sent as an empty string, since only a null Editable
                        // is skipped.
                        if (etFeedbackMsg != null) {
                            // read etFeedbackMsg.getText()
                            etFeedbackMsgGetText = etFeedbackMsg.getText();
                            if (etFeedbackMsgGetText != null) {
                                // read etFeedbackMsg.getText().toString()
                                etFeedbackMsgGetTextToString = etFeedbackMsgGetText.toString();
                                listenerListener.onCallback(etFeedbackMsgGetTextToString);
                            }
                        }
                    }
                    break;
                }
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
