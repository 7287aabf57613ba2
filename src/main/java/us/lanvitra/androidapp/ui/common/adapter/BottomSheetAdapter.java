/*
 * Lists policy entries in a bottom sheet, one row per entry with its name and an add icon. Each
 * bind sets the name, marks the icon selected when the entry's inList value equals 1, and attaches
 * a new BottomSheetPolicyClickListener built from this adapter and the holder. The listener passed
 * to setOnAddToPolicyClickListener is kept in a package-visible field.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.StockInListModel;

public class BottomSheetAdapter extends RecyclerView.Adapter<BottomSheetAdapter.BottomSheetViewHolder> {

    private Context context;
    private ArrayList<StockInListModel.DataBean> policies;

    /**
     * Package-visible and possibly null until setOnAddToPolicyClickListener is called.
     */
    OnAddToPolicyClickListener addToPolicyListener;

    public BottomSheetAdapter(Context context, ArrayList<StockInListModel.DataBean> policies) {
        this.context = context;
        this.policies = policies;
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no row is created or bound.
        return policies == null ? 0 : policies.size();
    }


    public void setOnAddToPolicyClickListener(OnAddToPolicyClickListener listener) {
        this.addToPolicyListener = listener;
    }

    public interface OnAddToPolicyClickListener {
        /**
         * Receives the holder of the tapped row and a selection flag.
         */
        void onAddToPolicyClick(RecyclerView.ViewHolder viewHolder, boolean select);
    }

    static class BottomSheetViewHolder extends RecyclerView.ViewHolder {
        TextView bottomSheetPolicyName;
        ImageView bottomSheetAddToPolicy;

        public BottomSheetViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(BottomSheetViewHolder holder, int position) {
        bindPolicy(holder, position);
        bindAddToPolicyClick(holder);

    }

    private void bindPolicy(BottomSheetViewHolder holder, int position) {
        // Uses the position argument passed to onBindViewHolder rather than the holder's
        // adapter position.
        StockInListModel.DataBean data = policies.get(position);
        holder.bottomSheetPolicyName.setText(data.getListName());
        // Only an inList value of exactly 1 selects the icon; 0 or any other value leaves it
        // unselected.
        holder.bottomSheetAddToPolicy.setSelected(data.getInList() == 1);
    }

    @Override
    public BottomSheetAdapter.BottomSheetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // viewType is ignored; every row uses the same layout.
        return new BottomSheetViewHolder((inflater.inflate(R.layout.list_bottom_sheet, parent, false)));
    }

    private void bindAddToPolicyClick(BottomSheetViewHolder holder) {
        // A new listener is attached on each bind, replacing the one from the holder's previous
        // row.
        holder.bottomSheetAddToPolicy.setOnClickListener(new BottomSheetPolicyClickListener(this, holder));
    }


}
