/*
 * Sends a note's text and id to the update listener of the holder's adapter, reaching the adapter
 * through the holder. Nothing happens if no listener is set.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.view.View;

import us.lanvitra.androidapp.model.NoteModel;

class NoteDetailClickListener implements View.OnClickListener{
        final PaintAdapter.PaintViewHolder holder;
        final NoteModel.DataBean bean;

        NoteDetailClickListener(PaintAdapter.PaintViewHolder holder, NoteModel.DataBean bean) {
            this.holder = holder;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {

            if (holder.adapter.onUpdateClickListener != null)
                holder.adapter.onUpdateClickListener.onUpdate(bean.getNote(), bean.getNoteId());
        }
    }
