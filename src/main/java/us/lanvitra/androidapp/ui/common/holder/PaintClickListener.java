/*
 * Handles taps on a head row's paint icon. It runs the holder's optional paint callback, then
 * starts a paint screen for the holder's position in the StockSlideFragment two parent levels
 * above the holder's fragment. Last, it records an analytics click event with the holder's
 * context.
 */
package us.lanvitra.androidapp.ui.common.holder;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import us.lanvitra.androidapp.ui.common.AssessPaintFragment;
import us.lanvitra.androidapp.ui.common.StockSlideFragment;

class PaintClickListener implements View.OnClickListener {
    final HeadViewHolder holder;

    PaintClickListener(HeadViewHolder headViewHolder) {
        holder = headViewHolder;
    }

    @Override
    public void onClick(View v) {
        if (holder.paintListener != null) {
            holder.paintListener.onClick();
        }
        ((StockSlideFragment) holder.fragment.getParentFragment().getParentFragment()).start(AssessPaintFragment.newInstance(holder.position));

        MobclickAgent.onEvent(holder.context, "button_click_stock_note");
    }
}
