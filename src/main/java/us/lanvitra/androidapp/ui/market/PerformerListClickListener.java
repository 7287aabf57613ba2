/*
 * Opens the stock slide screen at the tapped row, using a stock list rebuilt from the performer
 * adapter's current items.
 */
package us.lanvitra.androidapp.ui.market;

import java.util.AbstractList;

import us.lanvitra.androidapp.model.IntradayModel;
import us.lanvitra.androidapp.model.StockList;
import us.lanvitra.androidapp.ui.common.StockSlideFragment;
import us.lanvitra.androidapp.ui.market.adapter.PerformerAdapter;

class PerformerListClickListener implements PerformerAdapter.PerformerItemClickListener {
    final PerformerFragment fragment;

    PerformerListClickListener(PerformerFragment performerFragment) {
        fragment = performerFragment;
    }

    @Override
    public void onItemClick(PerformerAdapter.PerformerHolder holder) {
        AbstractList<IntradayModel.DataBean> addData = fragment.adapter.getCurrentList();
        // Rebuilds stocks on each tap from every current item in list order, so the tapped row's
        // adapter position is also its index. Tapping the third row starts the slider at index 2.
        fragment.stocks.clear();

        for (IntradayModel.DataBean dataBean : addData) {
            fragment.stocks.add(new StockList.DataBean(
                    dataBean.getSecurityId(),
                    dataBean.getSymbol(),
                    dataBean.getName()
            ));
        }

        fragment.start(StockSlideFragment.newInstance(fragment.stocks, holder.getAdapterPosition()));
    }
}
