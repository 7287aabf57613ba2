/*
 * Shows a paged RecyclerView list of stocks in one industry. PagedListAdapter holds the loaded
 * pages and uses DataBean.DIFF_CALLBACK to update changed rows. onCreateViewHolder inflates a row.
 * onBindViewHolder either binds a loaded item and attaches a new IndustryStockClickListener, or
 * blanks a placeholder row. The holder's bind() writes name, symbol, price and RS. It then picks
 * arrow text and colors for the accelerate fields from the item's direct value and the shared
 * chart color mode.
 */
package us.lanvitra.androidapp.ui.market.adapter;

import android.annotation.SuppressLint;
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
import us.lanvitra.androidapp.model.IndustryStockModel;

public class IndustryStockAdapter extends PagedListAdapter<IndustryStockModel.DataBean, IndustryStockAdapter.IndustryOrderViewHolder> {

    private Context context;
    /**
     * There is a single package-visible listener slot, null until set. Same-package classes can
     * read it directly.
     */
    OnItemClickListener itemClickListener;

    public IndustryStockAdapter(Context context) {
        super(IndustryStockModel.DataBean.DIFF_CALLBACK);
        this.context = context;
    }

    /**
     * Each call overwrites the previous listener.
     */
    public void addOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull IndustryOrderViewHolder holder, int position) {
        // PagedListAdapter returns null here for a placeholder whose page is not loaded yet.
        IndustryStockModel.DataBean item = getItem(position);
        // Placeholder rows are cleared and get no click listener until the page loads and triggers
        // a rebind.
        if (item != null) {
            holder.bind(item, context);
            bindItemClickListener(holder);
        } else {
            holder.industryStockName.setText("");
            holder.industryStockSubName.setText("");
            holder.industryStockPriceNow.setText("");
            holder.industryStockRelativeStrength.setText("");
            holder.industryStockAccelerate.setText("");
            holder.industryStockAccelerateChangeRs.setText("");
            // Removing the listener keeps a recycled row from still carrying the listener it was
            // given for an earlier item.
            holder.itemView.setOnClickListener(null);
        }
    }

    @NonNull
    @Override
    public IndustryOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching, since RecyclerView attaches it when it lays out
        // the row.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_industry_stock_recycler_item, parent, false);
        return new IndustryOrderViewHolder(view);
    }

    private void bindItemClickListener(IndustryOrderViewHolder holder) {
        // Each bind creates a fresh listener built from the adapter and this holder.
        holder.itemView.setOnClickListener(new IndustryStockClickListener(this, holder));
    }

    public interface OnItemClickListener {
        void onItemClick(IndustryOrderViewHolder holder);
    }

    public static class IndustryOrderViewHolder extends RecyclerView.ViewHolder {
        TextView industryStockName;
        TextView industryStockSubName;
        TextView industryStockPriceNow;
        TextView industryStockRelativeStrength;
        TextView industryStockAccelerate;
        TextView industryStockAccelerateChangeRs;

        public IndustryOrderViewHolder(View itemView) {
            super(itemView);
            // Fills the six TextView fields. Every bind path, including the placeholder branch,
            // needs them set first.
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        private void bind(IndustryStockModel.DataBean beanItem, Context context) {
            industryStockName.setText(beanItem.getName());
            industryStockSubName.setText(beanItem.getSymbol());
            industryStockPriceNow.setText(beanItem.getPriceNow());
            industryStockRelativeStrength.setText(beanItem.getRS());
            // A null direct becomes "" so the string switch takes the default branch instead of
            // throwing.
            String direct = beanItem.getDirect() == null ? "" : beanItem.getDirect();
            switch (direct) {
                // "0" and unknown values both clear the accelerate text and show "0%" in the
                // accent color.
                case "0":
                    industryStockAccelerate.setText("");
                    industryStockAccelerateChangeRs.setText("0%");
                    industryStockAccelerateChangeRs.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    break;
                case "1":
                    industryStockAccelerate.setText(beanItem.getAccelerate());
                    industryStockAccelerateChangeRs.setText("(↑" + beanItem.getChangeRS() + ")");
                    // Color mode 1 from ChartSettings picks cn_up, and any other mode picks
                    // rise_green. For example, changeRS "3" is shown as "(↑3)".
                    if (ChartSettings.getInstance().getChartColorMode() == 1) {
                        industryStockAccelerate.setTextColor(context.getResources().getColor(R.color.cn_up));
                        industryStockAccelerateChangeRs.setTextColor(context.getResources().getColor(R.color.cn_up));
                    } else {
                        industryStockAccelerate.setTextColor(context.getResources().getColor(R.color.rise_green));
                        industryStockAccelerateChangeRs.setTextColor(context.getResources().getColor(R.color.rise_green));
                    }
                    break;
                case "2":
                    industryStockAccelerate.setText(beanItem.getAccelerate());
                    industryStockAccelerateChangeRs.setText("(↓" + beanItem.getChangeRS() + ")");
                    if (ChartSettings.getInstance().getChartColorMode() == 1) {
                        industryStockAccelerate.setTextColor(context.getResources().getColor(R.color.cn_down));
                        industryStockAccelerateChangeRs.setTextColor(context.getResources().getColor(R.color.cn_down));
                    } else {
                        industryStockAccelerate.setTextColor(context.getResources().getColor(R.color.industry_fall));
                        industryStockAccelerateChangeRs.setTextColor(context.getResources().getColor(R.color.industry_fall));
                    }
                    break;
                // This branch covers every direct value other than "0", "1" and "2", including a
                // null direct.
                default:
                    industryStockAccelerate.setText("");
                    industryStockAccelerateChangeRs.setText("0%");
                    industryStockAccelerateChangeRs.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    break;
            }
        }
    }
}
