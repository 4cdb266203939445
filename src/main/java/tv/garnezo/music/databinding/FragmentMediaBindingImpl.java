/*
 * Creates a FragmentMediaBinding from an inflated fragment_media tree. The id table assigns the
 * empty-state container, the no-content text and the list to slots 1 to 3. mapBindings collects
 * them into a four-slot array with the root at 0, and the private constructor casts and forwards
 * them. No variables or observable fields are bound, so the dirty-flag methods only track whether
 * a rebind has run.
 */
package tv.garnezo.music.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.garnezo.music.R;

public class FragmentMediaBindingImpl extends FragmentMediaBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tvEmptyMessage, 1);
    sViewsWithIds.put(R.id.tvNoContent, 2);
    sViewsWithIds.put(R.id.rvMediaList, 3);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentMediaBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentMediaBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass order is list, container, text, so slot 3 goes first, then slots 1 and 2.
    // Each cast type must match the view in the layout, or a ClassCastException is thrown.
    super(bindingComponent, root, 0, (RecyclerView) bindings[3],
        (LinearLayout) bindings[1], (TextView) bindings[2]);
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
      // Accepts any id and any value but stores nothing, so setting a variable never triggers a
      // rebind.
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
