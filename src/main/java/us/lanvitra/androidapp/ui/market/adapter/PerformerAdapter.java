/*
 * Pages intraday performer rows into a RecyclerView, using the DataBean diff callback so only
 * changed rows are updated. Each bound row shows the name, symbol and current price. It tints the
 * price and the ratio badge by the sign of the change, and shows either the change ratio or the
 * change amount depending on a stored preference. Tapping the badge flips that preference and
 * notifies the change-name listener. Tapping elsewhere on the row goes through
 * PerformerHolderClickListener to the item listener.
 */
package us.lanvitra.androidapp.ui.market.adapter;

import android.arch.paging.PagedListAdapter;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvitra.chartview.helper.ChartSettings;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.IntradayModel;
import us.lanvitra.androidapp.util.AppPreferences;

public class PerformerAdapter extends PagedListAdapter<IntradayModel.DataBean, PerformerAdapter.PerformerHolder> {

    private Context context;
    /**
     * Package-private so PerformerHolderClickListener can read it at click time. Null means row
     * taps are ignored.
     */
    PerformerItemClickListener itemClickListener;
    private PerformerChangeNameClickListener changeNameClickListener;


    public PerformerAdapter(Context context) {
        super(IntradayModel.DataBean.DIFF_CALLBACK);
        this.context = context;
    }

    private void bindClickListeners(PerformerHolder holder, int position) {
        // A fresh listener object is set on every bind, replacing the one left from the row's
        // previous use.
        holder.itemView.setOnClickListener(new PerformerHolderClickListener(this, holder));

        // This view has its own click listener, so a tap on it is handled here and does not reach
        // the row's item listener.
        holder.priceChangeRatio.setOnClickListener(v -> {
            // Toggles the setting: 1 becomes 2, and 2 or any other stored value becomes 1.
            AppPreferences.setPerformerShowType(AppPreferences.getPerformerShowType() == 1 ? 2 : 1);
            // Only the preference changes here; the listener redraws the rows in its column.
            if (changeNameClickListener != null) {
                changeNameClickListener.onChangeNameClick();
            }
        });
    }

    public void addOnChangeNameClickListener(PerformerChangeNameClickListener listener) {
        this.changeNameClickListener = listener;
    }

    public void addOnItemClickListener(PerformerItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull PerformerHolder holder, int position) {
        IntradayModel.DataBean item = getItem(position);
        // getItem returns null for a paged placeholder that has not loaded yet. Such a row is
        // neither filled nor given click handlers on this pass.
        if (item != null) {
            holder.bind(item, position, context);
            bindClickListeners(holder, position);
        }
    }

    @Override
    @NonNull
    public PerformerHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.performer_item, viewGroup, false);
        return new PerformerHolder(view);
    }


    public static class PerformerHolder extends RecyclerView.ViewHolder {

        TextView stockName;
        TextView stockSubName;
        TextView currentPrice;
        TextView priceChangeRatio;

        public PerformerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * 设置数据
         */
        private void bind(IntradayModel.DataBean bean, int position, Context context) {
            stockName.setText(bean.getName());
            stockSubName.setText(bean.getSymbol());
            currentPrice.setText(bean.getPriceNow());
            //涨跌额
            String width = bean.getChange();
            //涨跌幅
            String ratio = bean.getChangeRatio();
            // Mode 1 picks the red-up color and badge. Other modes use main_down with icon_down_bg
            // for a rise, and main_up with icon_up_bg for a fall.
            boolean isChartModeRedUp = ChartSettings.getInstance().getChartColorMode() == 1;
            // Either string starting with "+" marks a rise. Both strings must be non-null, since
            // startsWith is called on them.
            if ((ratio.startsWith("+") || width.startsWith("+"))) {
                currentPrice.setTextColor(isChartModeRedUp ? context.getResources().getColor(R.color.main_red_up) : context.getResources().getColor(R.color.main_down));
                priceChangeRatio.setBackgroundResource(isChartModeRedUp ? R.drawable.icon_red_up_bg : R.drawable.icon_down_bg);
            } else if ((ratio.startsWith("-") && !ratio.startsWith("-", 1)) || (width.startsWith("-") && !width.startsWith("-", 1))) {
                currentPrice.setTextColor(isChartModeRedUp ? context.getResources().getColor(R.color.main_red_down) : context.getResources().getColor(R.color.main_up));
                priceChangeRatio.setBackgroundResource(isChartModeRedUp ? R.drawable.icon_red_group_bg : R.drawable.icon_up_bg);
            } else {
                currentPrice.setTextColor(context.getResources().getColor(R.color.main_color_neutral));
                priceChangeRatio.setBackgroundResource(R.drawable.icon_neutral_bg);
            }

            // The preference is read at each bind, so after a toggle the badge text changes only
            // as rows are rebound. Show type 1 shows the ratio; any other value shows the change
            // amount.
            priceChangeRatio.setText(AppPreferences.getPerformerShowType() == 1 ? ratio : width);
        }
    }

    public interface PerformerChangeNameClickListener {
        void onChangeNameClick();
    }

    public interface PerformerItemClickListener {
        void onItemClick(PerformerHolder holder);
    }

}
