/*
 * Reports a delete tap on a message row to the adapter's delete listener, passing the row index
 * and the tail of that message's intent uri.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import android.view.View;

class MsgCenterDeleteClickListener implements View.OnClickListener {
    final MsgCenterListAdapter adapter;
    final MsgCenterListAdapter.MsgCenterListViewHolder holder;

    MsgCenterDeleteClickListener(MsgCenterListAdapter adapter, MsgCenterListAdapter.MsgCenterListViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.deleteListener != null) {
            // Read at click time rather than bind time, so the index matches the list now; a
            // negative value means the holder is no longer bound, and the tap is dropped.
            int position = this.holder.getAdapterPosition();
            if (position < 0) {
                return;
            }
            // For "a=b=42" the text after the last '=' is "42"; with no '=' lastIndexOf gives -1
            // and the whole string is passed.
            String intent_uri = this.adapter.notifyList.get(position).getIntent_uri();
            // Pass on the value after the last '=' of the intent uri
            this.adapter.deleteListener.onDeleteClick(position, intent_uri.substring(intent_uri.lastIndexOf("=") + 1));
        }
    }
}
