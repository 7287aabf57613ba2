/*
 * Toggles a row's select icon, keeps the stock bean's flag in step, and reports the stock's id and
 * row to the adapter's callback when one is set.
 */
package us.lanvitra.androidapp.ui.portfolio.adapter;

import android.view.View;

import us.lanvitra.androidapp.model.StockList;

class RatioAddClickListener implements View.OnClickListener {

    final EditAdapter adapter;
    final StockList.DataBean bean;
    final EditAdapter.EditViewHolder holder;

    RatioAddClickListener(EditAdapter adapter, StockList.DataBean bean, EditAdapter.EditViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        v.setSelected(!v.isSelected());
        bean.setSelected(v.isSelected());
        // The position is read at click time because drags may have moved the row since it was
        // bound.
        if (adapter.radioAddListener != null)
            adapter.radioAddListener.onRadioAddClick(bean.getSecurityId(), holder.getAdapterPosition());
    }
}
