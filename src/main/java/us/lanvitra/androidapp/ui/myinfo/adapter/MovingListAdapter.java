/*
 * Edits moving-average lines in a list, one row per MovingAverageModel. On each bind, the row is
 * filled from its model: a colour strip chosen by position and chart colour mode, the period, the
 * name, the SMA switch and the enabled switch. Listeners built from this adapter and the row
 * position are attached afterwards. saveMovingAverages copies every model's range, SMA flag and
 * checked flag into the ChartSettings singleton, keyed by periodicity and colour. When saveEnabled
 * is false it only shows a message. items and saveEnabled are package-visible, so classes in this
 * package such as those listeners can read and change them.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvitra.chartview.helper.ChartSettings;
import com.lanvitra.chartview.model.MovingAverageModel;
import com.lanvitra.util.ToastUtil;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.view.LabelDrawable;

import java.util.ArrayList;

public class MovingListAdapter extends RecyclerView.Adapter<MovingListAdapter.MovingListViewHolder> {


    Context context;
    ArrayList<MovingAverageModel> items;
    /**
     * Starts as true. While it is false, saveMovingAverages writes nothing and shows the
     * avg_line_200 text instead.
     */
    boolean                       saveEnabled = true;

    public MovingListAdapter(Context context, final ArrayList<MovingAverageModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    private void bindItem(MovingListViewHolder holder, int position) {
        // Read on every bind, so rows use the current colour mode whenever they are bound again.
        int chartMode = ChartSettings.getInstance().getChartColorMode();
        // Reset to visible first because a reused holder may have been the position-3 row, which
        // hides this view.
        holder.line.setVisibility(View.VISIBLE);
        // Each row gets its line colour from the current chart colour mode
        switch (position){
            // Mode 0 picks the first colour of each pair and any other mode picks the second. For
            // example, position 0 gets ma_warm_orange in mode 0 and ma_hk_red in mode 1. Only
            // positions 0 to 3 set a strip colour here.
            case 0:
                int color0_d = chartMode == 0 ? context.getResources().getColor(R.color.ma_warm_orange) : context.getResources().getColor(R.color.ma_hk_red);
                holder.listMovingListLine.setBackgroundColor(color0_d);
                break;
            case 1:
                int color1_d = chartMode == 0 ? context.getResources().getColor(R.color.ma_navy) : context.getResources().getColor(R.color.ma_hk_black);
                holder.listMovingListLine.setBackgroundColor(color1_d);
                break;
            case 2:
                int color2_d = chartMode == 0 ? context.getResources().getColor(R.color.ma_light_blue) : context.getResources().getColor(R.color.ma_hk_green);
                holder.listMovingListLine.setBackgroundColor(color2_d);
                break;
            case 3:
                int color3_d = chartMode == 0 ? context.getResources().getColor(R.color.ma_violet) : context.getResources().getColor(R.color.ma_hk_magenta);
                holder.listMovingListLine.setBackgroundColor(color3_d);
                // Only this row hides its line view. The others show it.
                holder.line.setVisibility(View.GONE);
                break;
        }

        int value = items.get(position).getRange();
        // Only a positive range is written; for 0 or less the field keeps whatever text it already
        // holds.
        if (value > 0){
            holder.listMovingListLineValue.setText(String.valueOf(value));
        }

        holder.listMovingListLineName.setText(items.get(position).getLineName());
        holder.listMovingListMaSwitch.setThumbResource(R.drawable.ma_switch_thumb);
        holder.listMovingListMaSwitch.setTrackDrawable(
                new LabelDrawable(context)
        );
        // The switch is inverted: a model with isSma() true shows the switch off.
        holder.listMovingListMaSwitch.setChecked(!items.get(position).isSma());
        holder.listMovingListSwitch.setChecked(items.get(position).isChecked());
    }

    private void attachListeners(MovingListViewHolder holder, int position) {
        // Each listener receives the row position as it is at bind time.
        holder.listMovingListLineValue.addTextChangedListener(new MovingListTextWatcher(this, position));
        holder.listMovingListMaSwitch.setOnCheckedChangeListener(new MovingListSmaListener(this, position));
        holder.listMovingListSwitch.setOnCheckedChangeListener(new MovingListCheckedListener(this, position));
    }

    @Override
    public MovingListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_moving, parent, false);
        return new MovingListAdapter.MovingListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MovingListViewHolder holder, int position) {
        // bindItem runs before attachListeners, so the listeners made for this position are not
        // called by the values bindItem sets.
        bindItem(holder, position);
        attachListeners(holder, position);

    }


    /**
     * Writes the three values of each model under its periodicity and colour. If two models share
     * that pair, the later model in the list decides the stored values.
     */
    public void saveMovingAverages() {
        if (!saveEnabled) {
            ToastUtil.show(context.getResources().getString(R.string.avg_line_200));
            return;
        }
        // An empty list writes nothing but still reaches the success message below.
        for (MovingAverageModel model : items) {
            ChartSettings.getInstance().setMovingAverageValue(model.getPeriodicity(), model.getColor(), model.getRange());
            ChartSettings.getInstance().setMovingAverageSma(model.getPeriodicity(), model.getColor(), model.isSma());
            ChartSettings.getInstance().setMovingAverageChecked(model.getPeriodicity(), model.getColor(), model.isChecked());
        }
        ToastUtil.show(context.getResources().getString(R.string.save_success));
    }

    /**
     * Holds the six row views; ButterKnife.bind fills them through
     * MovingListAdapter$MovingListViewHolder_ViewBinding.
     */
    static class MovingListViewHolder extends RecyclerView.ViewHolder {

        View listMovingListLine;
        EditText listMovingListLineValue;
        TextView listMovingListLineName;
        SwitchCompat listMovingListMaSwitch;
        SwitchCompat listMovingListSwitch;
        View line;

        public MovingListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
