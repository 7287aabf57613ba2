/*
 * Forwards a tap on a settings row to the adapter's itemClickListener; the holder is typed as the
 * base RecyclerView.ViewHolder, so a holder of any row type can be passed.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class SettingItemOnClickListener implements View.OnClickListener {
    final SettingAdapter adapter;
    final RecyclerView.ViewHolder holder;

    SettingItemOnClickListener(SettingAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onItemClick(this.holder);
        }
    }
}
