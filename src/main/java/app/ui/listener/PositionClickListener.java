/*
 * Click listener tied to a fixed list position that forwards each click, with that position and
 * the clicked view, to a callback.
 */
package app.ui.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
  /**
   * Set once in the constructor, so every click reports this same value.
   */
  final int position;
  final PositionClickListener.ItemClickCallback listener;
  public interface ItemClickCallback {
    void onItemClick(int position, View view);
  }

  public PositionClickListener(PositionClickListener.ItemClickCallback listener, int position) {
    this.listener = listener;
    this.position = position;
  }
  @Override
  public void onClick(View v) {
    listener.onItemClick(position, v);
  }

}
