/*
 * Handles taps on a head row's add icon. It first runs the holder's optional add callback, then
 * builds a bottom sheet from the holder's position, symbol and name and shows it.
 */
package us.lanvitra.androidapp.ui.common.holder;

import android.view.View;

import us.lanvitra.androidapp.ui.common.BottomSheetFragment;

class AddClickListener implements View.OnClickListener {
    final HeadViewHolder holder;

    AddClickListener(HeadViewHolder headViewHolder) {
        holder = headViewHolder;
    }

    @Override
    public void onClick(View v) {
        if (holder.addListener != null) {
            holder.addListener.onClick();
        }
        // The position is passed in its decimal string form, so position 3 becomes "3".
        BottomSheetFragment newFragment = BottomSheetFragment.newInstance(String.valueOf(holder.position), holder.symbol, holder.name);

        newFragment.setContext(holder.context);
        // The dialog comes from calling onCreateDialog directly and showing the result, not from a
        // fragment transaction.
        newFragment.onCreateDialog(null).show();
    }
}
