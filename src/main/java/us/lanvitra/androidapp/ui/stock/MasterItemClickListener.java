/*
 * Turns a tap on a master row into a stock list screen. The holder's adapter position indexes
 * MasterPickFragment.masterList, and that entry's name and id, with ScreenerMasterService's simple
 * name as the source tag, build the StockListFragment.
 */
package us.lanvitra.androidapp.ui.stock;

import android.support.v7.widget.RecyclerView;

import us.lanvitra.androidapp.api.ScreenerMasterService;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.common.StockListFragment;
import us.lanvitra.androidapp.ui.stock.adapter.MasterRvAdapter;

class MasterItemClickListener implements MasterRvAdapter.OnMasterClickListener {
  final MasterPickFragment fragment;

  MasterItemClickListener(MasterPickFragment object) {
    this.fragment = object;
  }

  @Override
  public void onMasterClick(MasterRvAdapter.MasterHolder holder) {
    // A holder whose item was removed or is not laid out reports NO_POSITION, which is -1;
    // indexing masterList with it would throw.
    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
      return;
    }

    // The MainFragment found from this fragment does the switch; the id is passed as text.
    this.fragment.findFragment(MainFragment.class).switchFragment(StockListFragment.newInstance(ScreenerMasterService.class.getSimpleName(),fragment.masterList.get(holder.getAdapterPosition()).getName(),String.valueOf(fragment.masterList.get(holder.getAdapterPosition()).getId())),MasterPickFragment.class);
  }
}
