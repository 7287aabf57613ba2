/*
 * Turns a checkbox toggle on a bottom-sheet row into a presenter call for that row's list id and
 * the fragment's security id. Checking the row calls updateSetting and unchecking it calls
 * fetchByKey, both with the list id as a string.
 */
package us.lanvitra.androidapp.ui.common;

import android.support.v7.widget.RecyclerView;

import us.lanvitra.androidapp.model.StockInListModel;
import us.lanvitra.androidapp.ui.common.adapter.BottomSheetAdapter;

class BottomSheetCheckListener implements BottomSheetAdapter.OnAddToPolicyClickListener {
    final BottomSheetFragment fragment;

    BottomSheetCheckListener(BottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddToPolicyClick(RecyclerView.ViewHolder holder, boolean isChecked) {
        // A row that is being removed or is not yet laid out reports NO_POSITION, and indexing
        // fragment.stocks with it would fail, so the toggle is dropped.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        int listId = ((StockInListModel.DataBean) fragment.stocks.get(holder.getAdapterPosition())).getListId();
        if (isChecked)
            fragment.presenter.updateSetting(String.valueOf(listId), fragment.securityId);
        else
            fragment.presenter.fetchByKey(String.valueOf(listId), fragment.securityId);
    }
}
