/*
 * Opens the stock list for an industry tapped inside a market list row; the parent MainFragment
 * shows it.
 */
package us.lanvitra.androidapp.ui.market;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import us.lanvitra.androidapp.model.IntradayModel;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.market.adapter.MarketContentAdapter;

class IndustryClickListener implements MarketContentAdapter.IndustryItemClickListener {
    final MarketFragment fragment;

    IndustryClickListener(MarketFragment marketFragment) {
        fragment = marketFragment;
    }

    @Override
    public void onItemClick(MarketContentAdapter.IndustryViewHolder holder, int position) {
        // A row with no adapter position is ignored, for example during a layout pass or after
        // removal, because the lookup below would use -1.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // The market entry at the row's adapter position must itself be a list of industry beans.
        // position indexes into that inner list, so row 2 holding five industries with position 3
        // picks the fourth industry.
        List<IntradayModel.DataBean> curList = (List<IntradayModel.DataBean>) fragment.volumeList.get(holder.getAdapterPosition());
        
        String industryId = curList.get(position).getIndustryId();
        String industryName = curList.get(position).getIndustryName();

        //跳转相应的行业个股
        ((MainFragment) fragment.getParentFragment()).showFragment(IndustryStockFragment.newInstance(industryId,industryName));
    }
}
