/*
 * Forwards a tap on a row of AboutAdapter to the adapter's listener, passing that row's holder,
 * and drops the tap when no listener is set.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import android.view.View;

class AboutItemClickHandler implements View.OnClickListener {
    final AboutAdapter adapter;
    final AboutAdapter.AboutViewHolder holder;

    AboutItemClickHandler(AboutAdapter adapter, AboutAdapter.AboutViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemClick(this.holder);
        }
    }
}
