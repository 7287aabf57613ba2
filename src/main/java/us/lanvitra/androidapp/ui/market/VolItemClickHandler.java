/*
 * Opens the swipeable stock detail for a tapped row. It passes every stock of the current list as
 * security id, symbol and name, plus the tapped position as the starting page.
 */
package us.lanvitra.androidapp.ui.market;

import java.util.ArrayList;
import java.util.List;

import us.lanvitra.androidapp.model.IntradayModel;
import us.lanvitra.androidapp.model.StockList;
import us.lanvitra.androidapp.ui.common.StockSlideFragment;
import us.lanvitra.androidapp.ui.market.adapter.VolAdapter;

class VolItemClickHandler implements VolAdapter.VolItemClickListener {
    final VolFragment fragment;

    VolItemClickHandler(final VolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(VolAdapter.VolHolder holder) {

        final List<IntradayModel.DataBean> dataList = fragment.adapter.getCurrentList();
        List<StockList.DataBean> stocks = new ArrayList<>();
        // The copy keeps list order, so the adapter position still names the tapped stock inside
        // it.
        for (IntradayModel.DataBean dataBean : dataList) {
            stocks.add(new StockList.DataBean(dataBean.getSecurityId(), dataBean.getSymbol(), dataBean.getName()));
        }

        StockSlideFragment stockSlideFragment = StockSlideFragment.newInstance(stocks, holder.getAdapterPosition());
        fragment.start(stockSlideFragment);
    }
}
