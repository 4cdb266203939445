/*
 * Fills the item_round_1 binding from the inflated view tree. A static table gives each of eleven
 * view ids a fixed slot in the array that mapBindings builds, with the root ConstraintLayout in
 * slot 0. The private constructor reads the slots back, casts them and hands them to the
 * superclass in its parameter order. It then clears the root tag, records this binding on the root
 * and marks everything dirty. With no variables, executeBindings only clears mDirtyFlags under the
 * lock that invalidateAll and hasPendingBindings also take.
 */
package tv.garnezo.music.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.garnezo.music.R;

public class ItemRound1BindingImpl extends ItemRound1Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the indices read in the private constructor, e.g. btnVote is
    // put at 7 and read from bindings[7].
    sViewsWithIds.put(R.id.tvNumVotes, 1);
    sViewsWithIds.put(R.id.icFire, 2);
    sViewsWithIds.put(R.id.ivArtistThumb, 3);
    sViewsWithIds.put(R.id.tvName, 4);
    sViewsWithIds.put(R.id.tvCover, 5);
    sViewsWithIds.put(R.id.tvCoverName, 6);
    sViewsWithIds.put(R.id.btnVote, 7);
    sViewsWithIds.put(R.id.llVoted, 8);
    sViewsWithIds.put(R.id.pbVote, 9);
    sViewsWithIds.put(R.id.tvWatchVideoFb, 10);
    sViewsWithIds.put(R.id.ivShare, 11);
  }

  /**
   * -1 marks all bits dirty until executeBindings resets the word to 0.
   */
  private long mDirtyFlags = -1L;

  public ItemRound1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the array size: slot 0 for the root plus the eleven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ItemRound1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order follows the superclass parameters, not slot numbers: container comes from slot 0,
    // icFire from 2 and tvNumVotes from 1.
    super(bindingComponent, root, 0, (android.widget.Button) bindings[7],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
        (android.widget.ImageView) bindings[2], (de.hdodenhof.circleimageview.CircleImageView) bindings[3],
        (android.widget.ImageView) bindings[11], (android.widget.LinearLayout) bindings[8],
        (android.widget.ProgressBar) bindings[9], (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[10]);
    // container is the root view, so this clears the root's tag set by the layout.
    this.container.setTag(null);
    setRootTag(root);
    // Sets the flag to 0x1 and requests a rebind; executeBindings later clears it.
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
    // No value is kept; the call reports true for any variable id.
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
