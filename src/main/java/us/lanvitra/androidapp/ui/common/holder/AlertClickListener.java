/*
 * Handles taps on a head row's alert icon. After the holder's optional alert callback runs, it
 * starts an alert screen for the holder's name, position and symbol. The screen is started in the
 * fragment two parent levels above the holder's fragment, which must be a StockSlideFragment or
 * the cast throws.
 */
package us.lanvitra.androidapp.ui.common.holder;

import android.view.View;

import us.lanvitra.androidapp.ui.common.AssessAlertFragment;
import us.lanvitra.androidapp.ui.common.StockSlideFragment;

class AlertClickListener implements View.OnClickListener {
    final HeadViewHolder holder;

    AlertClickListener(HeadViewHolder headViewHolder) {
        holder = headViewHolder;
    }

    @Override
    public void onClick(View v) {
        if (holder.alertListener != null) {
            holder.alertListener.onClick();
        }
        ((StockSlideFragment) holder.fragment.getParentFragment().getParentFragment()).start(
                AssessAlertFragment.newInstance(holder.name, holder.position, holder.symbol)
        );
    }
}
