/*
 * Opens the stock list of a tapped industry. The holder's adapter position picks a row from the
 * adapter's current list, and that row's industry id and name build the IndustryStockFragment that
 * is then started.
 */
package us.lanvitra.androidapp.ui.market;

import us.lanvitra.androidapp.model.IndustryOrderModel;
import us.lanvitra.androidapp.ui.market.adapter.IndustryOrderAdapter;

class IndustryOrderItemClickHandler implements IndustryOrderAdapter.OnItemClickListener {
    final IndustryOrderFragment fragment;

    IndustryOrderItemClickHandler(final IndustryOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(IndustryOrderAdapter.IndustryOrderViewHolder holder) {
        int position = holder.getAdapterPosition();
        // The same position indexes the current list for both reads, so the id and the name come
        // from the one row the holder shows.
        String industryId = ((IndustryOrderModel.DataBean) fragment.adapter.getCurrentList().get(position)).getIndustryId();
        String industryName = ((IndustryOrderModel.DataBean) fragment.adapter.getCurrentList().get(position)).getIndustryName();
        IndustryStockFragment industryStockFragment = IndustryStockFragment.newInstance(industryId, industryName);
        fragment.start(industryStockFragment);
    }
}
