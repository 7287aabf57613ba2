/*
 * Forwards a tap on a row's move-to-top icon to the adapter's to-top callback along with the row's
 * holder, and does nothing if no callback is set.
 */
package us.lanvitra.androidapp.ui.portfolio.adapter;

import android.view.View;

class ToTopClickListener implements View.OnClickListener {

    final EditAdapter adapter;
    final EditAdapter.EditViewHolder holder;

    ToTopClickListener(EditAdapter adapter, EditAdapter.EditViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.toTopListener != null)
            adapter.toTopListener.onToTopClick(holder);
    }
}
