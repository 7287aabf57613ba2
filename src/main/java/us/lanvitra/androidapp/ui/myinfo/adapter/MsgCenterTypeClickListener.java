/*
 * Routes a tap on a message row to one of two adapter methods chosen by the row's msg_type.
 * Nothing happens when the holder has no position or the adapter has no itemClickListener, though
 * that listener is not itself called here.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class MsgCenterTypeClickListener implements View.OnClickListener {
    final MsgCenterListAdapter adapter;
    final MsgCenterListAdapter.MsgCenterListViewHolder holder;

    MsgCenterTypeClickListener(MsgCenterListAdapter adapter, MsgCenterListAdapter.MsgCenterListViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // NO_POSITION means the row was removed or not yet laid out, so there is no list entry to
        // read.
        if (this.holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        if (this.adapter.itemClickListener != null) {
            String msgType = this.adapter.notifyList.get(this.holder.getAdapterPosition()).getMsg_type();
            // Map the message type to an index, then dispatch on it
            char typeIndex = 65535;
            // Each numeric test is a quick filter on the string's hash, and the equals call after
            // it confirms the exact text, so a different string with the same hash still falls to
            // default.
            int hashCode = msgType.hashCode();
            if (hashCode != 62361916) {
                if (hashCode != 859976175) {
                    if (hashCode == 1804446588 && msgType.equals("REGULAR")) {
                        typeIndex = 2;
                    }
                } else if (msgType.equals("BREAKOUT")) {
                    typeIndex = 1;
                }
            } else if (msgType.equals("ALERT")) {
                typeIndex = 0;
            }
            // ALERT and BREAKOUT go to handleItemClick. REGULAR and every other type go to
            // openIntentUri.
            switch (typeIndex) {
                case 0:
                    this.adapter.handleItemClick(this.holder);
                    return;
                case 1:
                    this.adapter.handleItemClick(this.holder);
                    return;
                case 2:
                    this.adapter.openIntentUri(this.holder);
                    return;
                default:
                    this.adapter.openIntentUri(this.holder);
                    return;
            }
        }
    }
}
