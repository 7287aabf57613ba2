/*
 * Shows market index quotes in a RecyclerView that scrolls without end: it reports
 * Integer.MAX_VALUE items and maps each position back onto the list with a modulo. Each bound row
 * shows the name, current value, change amount and change ratio. These are colored by the sign of
 * the change and by the chart color mode from ChartSettings. A tap re-derives the list index from
 * the holder's current adapter position and hands the security id, name and symbol to the listener
 * set through setOnItemClickListener.
 */
package us.lanvitra.androidapp.ui.market.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvitra.chartview.helper.ChartSettings;

import java.util.List;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.IndexModel;

public class MarketHeadAdapter extends RecyclerView.Adapter<MarketHeadAdapter.HeadViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up on the next
     * bind or click.
     */
    private List<IndexModel.DataBean> items;
    /**
     * Optional, and may be set at any time, because the row click handler reads it only when a tap
     * occurs.
     */
    private MarketHeadItemClickListener itemClickListener;

    public MarketHeadAdapter(Context context, List<IndexModel.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public HeadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.head_item, parent, false);
        return new HeadViewHolder(view);
    }

    public void setOnItemClickListener(MarketHeadItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(HeadViewHolder holder, int position) {
        if (items.size() > 0) {
            // Wraps the endless position onto the list. For example, with 3 items, position 7 maps
            // to index 1. When the list is empty, the row is left as it was and gets no new click
            // handler; this also avoids a modulo by zero.
            int index = position % items.size();
            holder.bind(items.get(index));
            holder.itemView.setOnClickListener(v -> {
                // The position is taken again at click time because the one passed to this bind
                // may be stale. NO_POSITION and a list emptied since binding both skip the
                // callback.
                int adapterPosition = holder.getAdapterPosition();
                if (itemClickListener != null && adapterPosition != RecyclerView.NO_POSITION && !items.isEmpty()) {
                    int index2 = adapterPosition % items.size();
                    String securityId = items.get(index2).getSecurityId();
                    String name = items.get(index2).getName();
                    String symbol = items.get(index2).getSymbol();
                    // The entry's name is passed as the second argument.
                    itemClickListener.onItemClick(securityId, name, symbol);
                }
            });
        }
    }

    //无限循环滚动
    @Override
    public int getItemCount() {
        // The reported length does not depend on items, so RecyclerView never sees an empty
        // adapter even when items is empty; onBindViewHolder handles that case.
        return Integer.MAX_VALUE;
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView headIndex;
        TextView headIndexValue;
        TextView headRadioFirst;
        TextView headRadioSecond;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * 设置数据
         */
        public void bind(IndexModel.DataBean bean) {
            headIndex.setText(bean.getName());

            //涨跌幅%
            String ratio = bean.getChangeRatio();
            // 涨跌额
            String price = bean.getChange();
            //当前值
            headIndexValue.setText(bean.getPriceCurrent());
            //涨跌额
            headRadioFirst.setText(price);

            headRadioSecond.setText(ratio);
            // Mode 1 selects main_red_up for rises and main_red_down for falls. Any other mode
            // uses main_down for rises and main_up for falls.
            boolean isChartModeRedUp = ChartSettings.getInstance().getChartColorMode() == 1;
            // A leading "+" on either the ratio or the change counts as a rise. Both strings must
            // be non-null, since startsWith is called on them.
            if ((ratio.startsWith("+") || price.startsWith("+"))) {
                headIndexValue.setTextColor(isChartModeRedUp ? context.getResources().getColor(R.color.main_red_up) : context.getResources().getColor(R.color.main_down));
                headRadioFirst.setTextColor(isChartModeRedUp ? context.getResources().getColor(R.color.main_red_up) : context.getResources().getColor(R.color.main_down));
                headRadioSecond.setTextColor(isChartModeRedUp ? context.getResources().getColor(R.color.main_red_up) : context.getResources().getColor(R.color.main_down));
            } else if (ratio.startsWith("-") && !ratio.startsWith("-", 1) || price.startsWith("-") && !price.startsWith("-", 1)) {
                headIndexValue.setTextColor(isChartModeRedUp ? context.getResources().getColor(R.color.main_red_down) : context.getResources().getColor(R.color.main_up));
                headRadioFirst.setTextColor(isChartModeRedUp ? context.getResources().getColor(R.color.main_red_down) : context.getResources().getColor(R.color.main_up));
                headRadioSecond.setTextColor(isChartModeRedUp ? context.getResources().getColor(R.color.main_red_down) : context.getResources().getColor(R.color.main_up));
            } else {
                headIndexValue.setTextColor(context.getResources().getColor(R.color.main_color_neutral));
                headRadioFirst.setTextColor(context.getResources().getColor(R.color.main_color_neutral));
                headRadioSecond.setTextColor(context.getResources().getColor(R.color.main_color_neutral));
            }
        }
    }

    public interface MarketHeadItemClickListener {
        void onItemClick(String securityId, String headIndex, String symbol);
    }

}
