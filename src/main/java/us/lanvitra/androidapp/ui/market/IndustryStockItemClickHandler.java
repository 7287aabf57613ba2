/*
 * Opens a swipeable stock detail view from a tapped industry stock row. It copies the whole
 * current list into stock entries so the detail screen can page through every loaded stock.
 */
package us.lanvitra.androidapp.ui.market;

import java.util.ArrayList;
import java.util.List;

import us.lanvitra.androidapp.model.IndustryStockModel;
import us.lanvitra.androidapp.model.StockList;
import us.lanvitra.androidapp.ui.common.StockSlideFragment;
import us.lanvitra.androidapp.ui.market.adapter.IndustryStockAdapter;

class IndustryStockItemClickHandler implements IndustryStockAdapter.OnItemClickListener {
    final IndustryStockFragment fragment;

    IndustryStockItemClickHandler(final IndustryStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(IndustryStockAdapter.IndustryOrderViewHolder holder) {

        final List<IndustryStockModel.DataBean> dataBeanlList = fragment.adapter.getCurrentList();
        List<StockList.DataBean> stocks = new ArrayList<>();
        // The copy keeps list order, so the holder's adapter position, passed below as the start
        // index, still points at the tapped stock; a tap on row 4 opens the detail at entry 4 of
        // the copy.
        for (IndustryStockModel.DataBean dataBean : dataBeanlList) {
            stocks.add(new StockList.DataBean(dataBean.getSecurityId(), dataBean.getSymbol(), dataBean.getName()));
        }

        StockSlideFragment stockSlideFragment = StockSlideFragment.newInstance(stocks, holder.getAdapterPosition());
        fragment.start(stockSlideFragment);
    }
}
