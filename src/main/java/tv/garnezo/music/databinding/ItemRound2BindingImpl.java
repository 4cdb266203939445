/*
 * Fills the item_round_2 binding from the inflated view tree. A static table assigns ten view ids
 * to fixed slots in the array mapBindings builds, with the root ConstraintLayout taking slot 0.
 * The private constructor casts each slot and passes it in the superclass parameter order, then
 * clears the root tag, records this binding on the root and invalidates. The dirty-flag word,
 * shared under the object's lock, is the only state; executeBindings resets it because the layout
 * binds no variables.
 */
package tv.garnezo.music.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.garnezo.music.R;

public class ItemRound2BindingImpl extends ItemRound2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the private constructor's reads: ivVideo is put at 1 and read from
    // bindings[1].
    sViewsWithIds.put(R.id.ivVideo, 1);
    sViewsWithIds.put(R.id.icFire, 2);
    sViewsWithIds.put(R.id.tvNumVotes, 3);
    sViewsWithIds.put(R.id.tvSingerName, 4);
    sViewsWithIds.put(R.id.tvCover, 5);
    sViewsWithIds.put(R.id.tvSongName, 6);
    sViewsWithIds.put(R.id.btnVote, 7);
    sViewsWithIds.put(R.id.llVoted, 8);
    sViewsWithIds.put(R.id.pbVote, 9);
    sViewsWithIds.put(R.id.ivShare, 10);
  }

  /**
   * -1 means all dirty, so hasPendingBindings is true until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ItemRound2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 11: root at slot 0 plus ten ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ItemRound2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Superclass order is by field, not by slot: ivShare comes from slot 10 and ivVideo from slot
    // 1.
    super(bindingComponent, root, 0, (android.widget.Button) bindings[7],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
        (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[10],
        (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[8],
        (android.widget.ProgressBar) bindings[9], (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[6]);
    // container is the root layout, so this clears the root view's tag.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is stored; true comes back for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
