/*
 * Shows a list of masters, each row with a name, a pass-result text and a selectable container.
 * onBindViewHolder fills the row through bindItem and attaches a click handler built from this
 * adapter and the row position. selectedIndex names the highlighted entry: every bind sets that
 * entry's selected and show-ratio flags on the model, then styles the bound row from its own
 * entry's flags. This class only ever sets those flags to true.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.ItemMasterModel;

public class MasterAdapter extends RecyclerView.Adapter<MasterAdapter.MasterViewHolder> {


    private Context context;
    List<ItemMasterModel.MastersBean> masters;
    public OnItemClickListener onItemClickListener;
    /**
     * Starts at the first entry. It must stay below masters.size() while the list has items,
     * because every bind calls masters.get(selectedIndex).
     */
    int selectedIndex = 0;

    public MasterAdapter(Context context, List<ItemMasterModel.MastersBean> masters) {
        this.context = context;
        this.masters = masters;
    }


    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return masters == null ? 0 : masters.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MasterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.list_master_item, parent, false);
        return new MasterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MasterViewHolder holder, int position) {
        bindItem(position, masters.get(position), holder);
        bindClickListener(position, holder);
    }

    private void bindClickListener(int position, MasterViewHolder holder) {
        // The handler keeps the position from bind time, so it reflects the position at the last
        // bind.
        holder.itemView.setOnClickListener(new MasterClickListener(this, position));
    }

    private void bindItem(int position, ItemMasterModel.MastersBean bean, MasterViewHolder holder) {
        holder.listMasterName.setText(bean.getMasterName());
        holder.masterRatio.setText(bean.getPassResult());

        // Reset first because a recycled holder may still be selected from another position.
        holder.masterContainer.setSelected(false);
        masters.get(selectedIndex).setSelected(true);
        masters.get(selectedIndex).setShowRatio(true);

        // The ratio is hidden with GONE rather than INVISIBLE, so it takes no space when not
        // shown.
        holder.masterRatio.setVisibility(bean.isShowRatio() ? View.VISIBLE : View.GONE);
        holder.masterContainer.setSelected(bean.isSelected());
    }

    static class MasterViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout masterContainer;

        TextView listMasterName;

        TextView masterRatio;

        public MasterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position, ItemMasterModel.MastersBean bean);
    }
}
