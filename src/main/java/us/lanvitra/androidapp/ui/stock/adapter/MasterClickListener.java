/*
 * Forwards a tap on a master row to MasterRvAdapter's listener field, passing the tapped holder.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.view.View;

class MasterClickListener implements View.OnClickListener {
  final MasterRvAdapter adapter;

  final MasterRvAdapter.MasterHolder holder;

  MasterClickListener(MasterRvAdapter adapter, MasterRvAdapter.MasterHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    this.adapter.listener.onMasterClick(this.holder);
  }
}
