/*
 * Moves the single selection in MasterAdapter's list to the tapped position and then notifies the
 * adapter's item click listener.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.view.View;

class MasterClickListener implements View.OnClickListener {

    final MasterAdapter adapter;
    final int position;

    MasterClickListener(MasterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A tap on a view that is already selected is ignored.
        if (v.isSelected()) return;

        adapter.masters.get(position).setSelected(true);
        adapter.masters.get(adapter.selectedIndex).setSelected(false);
        adapter.masters.get(adapter.selectedIndex).setShowRatio(true);
        adapter.notifyDataSetChanged();
        if (adapter.onItemClickListener != null)
            adapter.onItemClickListener.onItemClick(position, adapter.masters.get(position));
        // selectedIndex is updated only after the callback, so during the callback it still holds
        // the previously selected position.
        adapter.selectedIndex = position;


    }
}
