/*
 * Expands or collapses one FAQ row's description in place and turns its arrow to match; nothing is
 * written to the adapter, so the open state lives only in the row's views.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import android.view.View;

class FaqToggleClickListener implements View.OnClickListener {
    final FaqAdapter adapter;
    final FaqAdapter.FaqViewHolder holder;

    FaqToggleClickListener(FaqAdapter adapter, FaqAdapter.FaqViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Collapse the description when it is visible, expand it otherwise
        int isExpanded = this.holder.listFaqDesc.getVisibility();
        // getVisibility returns 0 for View.VISIBLE, so a shown description gets the arrow at 270
        // degrees and is hidden, while a hidden one gets 0 degrees and is shown.
        this.holder.listFaqArrow.setRotation((float) (isExpanded == 0 ? 270 : 0));
        this.holder.listFaqDesc.setVisibility(isExpanded == 0 ? View.GONE : View.VISIBLE);
    }
}
