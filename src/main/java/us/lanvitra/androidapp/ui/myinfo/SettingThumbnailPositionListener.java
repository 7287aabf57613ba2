/*
 * Item-click callback for a ValuationAdapter that stores the clicked row's adapter position in the
 * fragment's thumbnailId. RecyclerView returns -1 when the holder has no current position.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.support.v7.widget.RecyclerView;

import us.lanvitra.androidapp.ui.myinfo.adapter.ValuationAdapter;

class SettingThumbnailPositionListener implements ValuationAdapter.OnItemClickListener {
    final SettingThumbnailFragment fragment;

    SettingThumbnailPositionListener(SettingThumbnailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder) {
        fragment.thumbnailId = holder.getAdapterPosition();
    }
}
