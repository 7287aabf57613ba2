/*
 * Lets rows of the spinner fragment's list be reordered by vertical drag, with swiping turned off.
 * Each move step notifies the adapter and swaps the matching entries in the fragment's dataList,
 * so the data order follows the rows on screen.
 */
package us.lanvitra.androidapp.ui.stock;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.Collections;

class SpinnerDragCallback extends ItemTouchHelper.Callback {
  final SpinnerFragment fragment;

  SpinnerDragCallback(SpinnerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    // support up and down drag
    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                        RecyclerView.ViewHolder target) {
    // Collections.swap is symmetric, so the result is the same whether positions are read before
    // or after notifyItemMoved updates them. Dragging row 2 onto row 3 exchanges dataList entries
    // 2 and 3.
    fragment.adapter.notifyItemMoved(viewHolder.getAdapterPosition(),
            target.getAdapterPosition());
    Collections.swap(fragment.dataList, viewHolder.getAdapterPosition(),
            target.getAdapterPosition());
    return true;
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    // support no swipe
  }

  @Override
  public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current,
                             RecyclerView.ViewHolder target) {
    // support drop over
    return true;
  }

  @Override
  public boolean isLongPressDragEnabled() {
    // dragging does not start on long press
    return false;
  }
}
