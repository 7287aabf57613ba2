/*
 * Forwards a tap on a MyinfoAdapter row to the adapter's itemClickListener with that row's holder,
 * ignoring the tap when no listener is registered.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import android.view.View;

class MyinfoItemOnClickListener implements View.OnClickListener {
    final MyinfoAdapter adapter;
    final MyinfoAdapter.MyinfoViewHolder holder;

    MyinfoItemOnClickListener(MyinfoAdapter adapter, MyinfoAdapter.MyinfoViewHolder holder) {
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
