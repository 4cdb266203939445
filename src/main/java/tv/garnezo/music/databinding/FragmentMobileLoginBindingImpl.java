/*
 * Turns an inflated fragment_mobile_login tree into a FragmentMobileLoginBinding. The static block
 * assigns slots 1 to 5 to the two text views, the phone input, the operator list and the continue
 * button. mapBindings fills a six-slot array with the root at slot 0, the private constructor
 * casts each slot and passes it up, and then invalidateAll schedules the first rebind. Nothing is
 * bound from data, so the dirty flags only track that pending rebind.
 */
package tv.garnezo.music.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.garnezo.music.R;
import tv.garnezo.music.utils.views.IntlPhoneInput;

public class FragmentMobileLoginBindingImpl extends FragmentMobileLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.textView, 1);
    sViewsWithIds.put(R.id.etUserMsisdn, 2);
    sViewsWithIds.put(R.id.textView3, 3);
    sViewsWithIds.put(R.id.rvOperators, 4);
    sViewsWithIds.put(R.id.btnContinue, 5);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentMobileLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentMobileLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 5, btnContinue, is passed first and slot 1, textView, fourth, matching the superclass
    // parameter order rather than slot order.
    super(bindingComponent, root, 0, (Button) bindings[5],
        (IntlPhoneInput) bindings[2],
        (RecyclerView) bindings[4],
        (TextView) bindings[1], (TextView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the field's initial all-ones value with 1, so hasPendingBindings stays true until
    // the scheduled executeBindings clears it.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
