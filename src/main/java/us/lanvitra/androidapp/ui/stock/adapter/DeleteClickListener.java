/*
 * Toggles a row's delete mark: the item's delete flag and the addToDelete view's selected state
 * both become the opposite of the clicked view's current selection, and then the adapter's add
 * listener is told. Taps on holders that are not bound to a row are ignored.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final SpinnerEditAdapter adapter;
    final SpinnerEditAdapter.SpinnerViewHolder holder;

    DeleteClickListener(SpinnerEditAdapter adapter, SpinnerEditAdapter.SpinnerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.items.get(holder.getAdapterPosition()).setDelete(!v.isSelected());
        holder.addToDelete.setSelected(!v.isSelected());
        if (adapter.radioAddClickListener != null)
            adapter.radioAddClickListener.onAdd();
    }
}
