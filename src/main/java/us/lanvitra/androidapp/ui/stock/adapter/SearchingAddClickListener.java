/*
 * Opens the bottom sheet for the search result whose add icon was tapped. It hands
 * BottomSheetFragment the result's security id, name and symbol, sets the adapter's context on it
 * and shows the dialog it builds.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import us.lanvitra.androidapp.ui.common.BottomSheetFragment;

class SearchingAddClickListener implements View.OnClickListener {

  final SearchingAdapter adapter;

  final SearchingAdapter.SearchingViewHolder holder;

  SearchingAddClickListener(SearchingAdapter adapter, SearchingAdapter.SearchingViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    // A holder without an adapter position, such as one being removed, is ignored so that data is
    // never indexed with -1.
    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
      return;
    }
    BottomSheetFragment bottomSheetFragment = BottomSheetFragment
        .newInstance(adapter.data.get(holder.getAdapterPosition()).getSecurityId(), adapter.data.get(holder.getAdapterPosition()).getName(), adapter.data.get(holder.getAdapterPosition()).getSymbol());
    bottomSheetFragment.setContext(adapter.context);
    BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) bottomSheetFragment
        .onCreateDialog(null);
    bottomSheetDialog.show();
  }
}
