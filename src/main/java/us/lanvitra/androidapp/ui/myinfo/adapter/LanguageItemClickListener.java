/*
 * Moves the single selected marker of LanguageAdapter to the tapped row and then tells the
 * adapter's listener, using the row index captured when this listener was made.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import android.view.View;

class LanguageItemClickListener implements View.OnClickListener {
    final LanguageAdapter adapter;
    final LanguageAdapter.LanguageViewHolder holder;
    final int position;

    LanguageItemClickListener(LanguageAdapter adapter, int position, LanguageAdapter.LanguageViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // A tap on the row that is already selected is ignored.
        if (this.adapter.selectedPosition != this.position) {
            this.holder.listValuationSelected.setSelected(true);
            this.adapter.selectedViews.get(this.adapter.selectedPosition).setSelected(false);
            // Updated before the callback, so the listener reads the new selection.
            this.adapter.selectedPosition = this.position;
            if (this.adapter.itemClickListener != null) {
                this.adapter.itemClickListener.onItemClick(this.holder);
            }
        }
    }
}
