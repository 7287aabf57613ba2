/*
 * Sends a note's id to the delete listener of the adapter the holder belongs to when the row's
 * delete control is tapped.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.view.View;

import us.lanvitra.androidapp.model.NoteModel;

class NoteClickListener implements View.OnClickListener {


    final PaintAdapter.PaintViewHolder holder;
    final NoteModel.DataBean bean;

    NoteClickListener(PaintAdapter.PaintViewHolder holder, NoteModel.DataBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {

        if (holder.adapter.onDeleteClickListener != null)
            holder.adapter.onDeleteClickListener.onDelete(bean.getNoteId());
    }
}
