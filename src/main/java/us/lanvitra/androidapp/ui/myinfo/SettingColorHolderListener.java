/*
 * Records the tapped row's adapter position as the fragment's colorIndex, which
 * SettingColorSaveListener reads when saving.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.support.v7.widget.RecyclerView;

import us.lanvitra.androidapp.ui.myinfo.adapter.ValuationAdapter;

class SettingColorHolderListener implements ValuationAdapter.OnItemClickListener {

  final SettingColorFragment fragment;

  SettingColorHolderListener(SettingColorFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Stores -1 when the holder has no position; saving then uses the default code.
   */
  @Override
  public void onItemClick(RecyclerView.ViewHolder holder) {
    fragment.colorIndex = holder.getAdapterPosition();
  }
}
