/*
 * Binds the premium-content dialog layout. It maps the layout's seven views, wires the login and
 * not-now text views to click callbacks, and sends each click to the BaseDialog listener set
 * through setListener or setVariable. Dirty flags record what needs rebinding. invalidateAll sets
 * 0x2, which makes executeBindings attach both click listeners. Setting the listener sets 0x1,
 * which changes no view, because the callbacks read mListener only when a click happens.
 */
package tv.garnezo.music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.garnezo.music.R;

public class DialogPremiumContentNewBindingImpl extends DialogPremiumContentNewBinding implements tv.garnezo.music.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get slots 3 to 6 of the bindings array.
        // Slots 0 to 2 hold the root and the two clickable text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivMainPicture, 3);
        sViewsWithIds.put(R.id.ivPro, 4);
        sViewsWithIds.put(R.id.proBenefits, 5);
        sViewsWithIds.put(R.id.tvPro, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public DialogPremiumContentNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of view slots mapBindings fills, one for each index from 0 to 6 that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogPremiumContentNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLogin.setTag(null);
        this.tvNotNow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new tv.garnezo.music.generated.callback.OnClickListener(this, 1);
        mCallback8 = new tv.garnezo.music.generated.callback.OnClickListener(this, 2);
        // Marks the click wiring dirty, so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 3 is the listener's variable id, the same one notifyPropertyChanged(3) sends. Any other
        // id returns false, so the caller knows the variable was not taken.
        if (3 == variableId) {
            setListener((tv.garnezo.music.utils.views.dialog.BaseDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable tv.garnezo.music.utils.views.dialog.BaseDialog Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Sets bit 0x1 but touches no view; the next click simply reads the new listener.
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
            // Flags are read and cleared together under the lock, so a change made during binding
            // is kept for the next pass.
            mDirtyFlags = 0;
        }
        // Only a full invalidate (0x2) attaches the listeners. A listener change alone (0x1) skips
        // this step, because the callbacks look up mListener when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvLogin.setOnClickListener(mCallback7);
            this.tvNotNow.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        tv.garnezo.music.utils.views.dialog.BaseDialog listener = mListener;
        // listenerListener
        tv.garnezo.music.utils.views.dialog.BaseDialog listenerListener = null;
        // listenerListener != null
        boolean listenerListenerJavaLangObjectNull = false;
        // listenerListener
        tv.garnezo.music.utils.views.dialog.BaseDialog listenerListener2 = mListener;
        // listenerListener != null
        boolean listenerListener2JavaLangObjectNull = false;

        // Case 1 is tvLogin and case 2 is tvNotNow. Both call the same listener's onClick, and
        // only the view passed in differs.
        switch(sourceId) {
            case 1: {
                // listenerListener
                listenerListener = listener;
                // listenerListener != null
                listenerListenerJavaLangObjectNull = (listenerListener) != (null);
                // When no listener has been set, the click does nothing.
                if (listenerListenerJavaLangObjectNull) {
                    listenerListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // listenerListener
                listenerListener2 = listener;
                // listenerListener != null
                listenerListener2JavaLangObjectNull = (listenerListener2) != (null);
                if (listenerListener2JavaLangObjectNull) {
                    listenerListener2.onClick(callbackArg_0);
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
