/*
 * Concrete FragmentMobileBillingBinding that finds the four views of fragment_mobile_billing that
 * have ids, by slot, and hands them to the superclass. The static table numbers the mobile text,
 * package list, terms text and subscribe button 1 to 4. mapBindings returns a five-slot array with
 * the root in slot 0. The constructor finishes by requesting a first rebind, which executeBindings
 * answers by clearing the dirty flags.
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

public class FragmentMobileBillingBindingImpl extends FragmentMobileBillingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tvMobile, 1);
    sViewsWithIds.put(R.id.rvPackages, 2);
    sViewsWithIds.put(R.id.tvTerms, 3);
    sViewsWithIds.put(R.id.btnSubscribe, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentMobileBillingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentMobileBillingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[4] is btnSubscribe and goes first because the superclass lists the button first.
    // For the same reason, tvMobile at slot 1 comes before tvTerms at slot 3.
    super(bindingComponent, root, 0, (Button) bindings[4],
        (RecyclerView) bindings[2],
        (TextView) bindings[1], (TextView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
      // Clearing the flags to zero is all a rebind does here. After that, hasPendingBindings
      // reports false until invalidateAll sets bit 0 again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
