/*
 * Opens the stock slider for a tapped volume row. The slider is built from the five market list
 * entries at indexes 10 to 14 and shown through the parent MainFragment.
 */
package us.lanvitra.androidapp.ui.market;

import us.lanvitra.androidapp.model.IntradayModel;
import us.lanvitra.androidapp.model.StockList;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.common.StockSlideFragment;
import us.lanvitra.androidapp.ui.market.adapter.MarketContentAdapter;

class VolumeClickListener implements MarketContentAdapter.VolItemClickListener {
    final MarketFragment fragment;

    VolumeClickListener(MarketFragment marketFragment) {
        fragment = marketFragment;
    }

    @Override
    public void onItemClick(MarketContentAdapter.VolViewHolder holder) {
        // stockList is cleared and rebuilt on every tap, so it holds only this section's five
        // stocks.
        fragment.stockList.clear();

        // Indexes 10 to 14 of volumeList must be stock beans or the cast throws. The slider index
        // is the row's adapter position minus 10, so the row at position 12 opens at index 2, the
        // third stock.
        for (int i = 10; i < 15; i++) {
            IntradayModel.DataBean dataBean = (IntradayModel.DataBean) fragment.volumeList.get(i);

            fragment.stockList.add(new StockList.DataBean(
                    dataBean.getSecurityId(),
                    dataBean.getSymbol(),
                    dataBean.getName()
            ));
        }

        ((MainFragment) fragment.getParentFragment()).showFragment(
                StockSlideFragment.newInstance(fragment.stockList, holder.getAdapterPosition() - 10)
        );
    }
}
