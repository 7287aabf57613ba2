/*
 * Click handler that forwards a tap on a row to the owning ContentAdapter's itemClickListener,
 * passing the ViewHolder it was built with rather than a position.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ContentClickListener implements View.OnClickListener {
  final ContentAdapter adapter;

  final RecyclerView.ViewHolder holder;

  ContentClickListener(ContentAdapter adapter, RecyclerView.ViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    this.adapter.itemClickListener.onItemClick(this.holder);
  }
}
