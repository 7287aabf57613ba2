/*
 * Opens the stock slider for a tapped top-performer row. The slider is built from the five market
 * list entries at indexes 4 to 8 and shown through the parent MainFragment.
 */
package us.lanvitra.androidapp.ui.market;

import us.lanvitra.androidapp.model.IntradayModel;
import us.lanvitra.androidapp.model.StockList;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.common.StockSlideFragment;
import us.lanvitra.androidapp.ui.market.adapter.MarketContentAdapter;

class TopPerformerClickListener implements MarketContentAdapter.PerformerItemClickListener {
    final MarketFragment fragment;

    TopPerformerClickListener(MarketFragment marketFragment) {
        fragment = marketFragment;
    }

    @Override
    public void onItemClick(MarketContentAdapter.PerformerViewHolder holder) {
        // stockList is cleared and rebuilt on every tap, so it holds only this section's five
        // stocks.
        fragment.stockList.clear();

        // Indexes 4 to 8 of volumeList must be stock beans or the cast throws. The slider index is
        // the row's adapter position minus 4, so the row at position 6 opens at index 2, the third
        // stock.
        for (int i = 4; i < 9; i++) {
            IntradayModel.DataBean dataBean = (IntradayModel.DataBean) fragment.volumeList.get(i);

            fragment.stockList.add(new StockList.DataBean(
                    dataBean.getSecurityId(),
                    dataBean.getSymbol(),
                    dataBean.getName()
            ));
        }

        ((MainFragment) fragment.getParentFragment()).showFragment(
                StockSlideFragment.newInstance(fragment.stockList, holder.getAdapterPosition() - 4)
        );
    }
}
