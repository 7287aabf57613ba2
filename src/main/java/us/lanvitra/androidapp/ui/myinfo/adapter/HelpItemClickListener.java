/*
 * Forwards a tap on a HelpAdapter row to the adapter's itemClickListener with that row's holder,
 * ignoring the tap when no listener is registered.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import android.view.View;

class HelpItemClickListener implements View.OnClickListener {
    final HelpAdapter adapter;
    final HelpAdapter.HelpViewHolder holder;

    HelpItemClickListener(HelpAdapter adapter, HelpAdapter.HelpViewHolder holder) {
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
