/*
 * Builds a FragmentMainDownloadsBinding from an inflated layout. The static id table gives the tab
 * layout slot 1 and the pager slot 2, mapBindings fills a three-slot array with the root at slot
 * 0, and the constructor hands the cast views to the superclass. With no bound expressions, the
 * dirty flags only record that a rebind was requested, and executeBindings clears them.
 */
package tv.garnezo.music.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import tv.garnezo.music.R;

public class FragmentMainDownloadsBindingImpl extends FragmentMainDownloadsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tabLayout, 1);
    sViewsWithIds.put(R.id.vpPager, 2);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentMainDownloadsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 3 passed here is the two id slots plus the root, so adding an id to the table means
    // raising it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentMainDownloadsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TabLayout) bindings[1],
        (ViewPager) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the binding tag that the layout placed on the root, now that mapBindings has used it.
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
