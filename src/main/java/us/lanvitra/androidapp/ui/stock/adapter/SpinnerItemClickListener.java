/*
 * Handles a tap on a row of the spinner adapter. A tap on the id that is already selected is
 * ignored; otherwise the selected state moves from the saved row's name view to the tapped one,
 * the new "position:id" is saved to AppPreferences, and the holder goes to the policy click
 * listener. Screener lists key rows by getId under the screen-name preference, and other lists use
 * getListId under the name preference.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.api.ScreenerService;
import us.lanvitra.androidapp.util.AppPreferences;

class SpinnerItemClickListener implements View.OnClickListener {
    final SpinnerEditAdapter adapter;
    final SpinnerEditAdapter.SpinnerViewHolder holder;

    SpinnerItemClickListener(SpinnerEditAdapter adapter, SpinnerEditAdapter.SpinnerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // NO_POSITION means the holder is not bound to an adapter row, so there is no item to
        // read.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        int lastPolicyPos = adapter.listClass.getSimpleName().equals(ScreenerService.class.getSimpleName())
                ? AppPreferences.getLastPolicyScreenNamePosition().get(0) : AppPreferences.getLastPolicyNamePosition().get(0);
        int listId = adapter.listClass.getSimpleName().equals(ScreenerService.class.getSimpleName())
                ? AppPreferences.getLastPolicyScreenNamePosition().get(1) : AppPreferences.getLastPolicyNamePosition().get(1);
        int itemId = adapter.listClass.getSimpleName().equals(ScreenerService.class.getSimpleName())
                ? adapter.items.get(holder.getAdapterPosition()).getId()
                : adapter.items.get(holder.getAdapterPosition()).getListId();

        // Example: with "2:17" saved, tapping row 5 with id 30 gets past here, deselects row 2's
        // name view and stores "5:30". Tapping the row with id 17 stops here with no save and no
        // callback.
        if (listId == itemId) return;

        holder.policyNameTv.setSelected(true);
        adapter.policyNameTvs.get(lastPolicyPos).setSelected(false);

        int index = holder.getAdapterPosition();
        if (adapter.listClass.getSimpleName().equals(ListService.class.getSimpleName())) {
            AppPreferences.setLastPolicyNamePosition(index + ":"
                    + adapter.items.get(index).getListId());
        } else {
            AppPreferences.setLastPolicyScreenNamePosition(index + ":"
                    + adapter.items.get(index).getId());
        }

        if (adapter.policyClickListener != null) {
            adapter.policyClickListener.onPolicyClick(holder);
        }
    }
}
