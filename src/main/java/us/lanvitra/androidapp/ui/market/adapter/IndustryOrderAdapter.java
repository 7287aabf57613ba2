/*
 * Fills a paged RecyclerView list of ranked industries. PagedListAdapter holds the pages and uses
 * DataBean.DIFF_CALLBACK to work out row changes. onCreateViewHolder inflates a row, and
 * onBindViewHolder fetches the item for a position and passes it with the position and context to
 * the holder's bind(). bind() draws a rank badge from the position and colors the accelerate texts
 * by the item's direct value and the chart color mode. Each bound row gets a new
 * IndustryOrderClickListener that is handed this adapter and the holder.
 */
package us.lanvitra.androidapp.ui.market.adapter;

import android.annotation.SuppressLint;
import android.arch.paging.PagedListAdapter;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvitra.chartview.helper.ChartSettings;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.IndustryOrderModel;

public class IndustryOrderAdapter extends PagedListAdapter<IndustryOrderModel.DataBean, IndustryOrderAdapter.IndustryOrderViewHolder> {

    /**
     * The context inflates rows and resolves colors during bind. It must be usable for as long as
     * the adapter is.
     */
    private Context context;
    /**
     * There is only one listener, and it is package-visible so same-package classes can read it.
     * It stays null until addOnItemClickListener is called.
     */
    OnItemClickListener itemClickListener;

    public IndustryOrderAdapter(Context context) {
        super(IndustryOrderModel.DataBean.DIFF_CALLBACK);
        this.context = context;
    }

    /**
     * The new listener replaces any earlier one instead of being added to a list.
     */
    public void addOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Logs each lookup, then returns PagedListAdapter's item. That item is null for a placeholder
     * row whose page has not loaded.
     */
    @Nullable
    protected IndustryOrderModel.DataBean getItemLogged(int position) {
        Log.d("burning", "getItem: ");
        return super.getItem(position);
    }

    @Override
    public void onBindViewHolder(@NonNull IndustryOrderViewHolder holder, int position) {
        IndustryOrderModel.DataBean item = getItemLogged(position);
        // A null item skips both bind and listener setup, so the holder keeps whatever it last
        // showed.
        if (item != null) {
            holder.bind(item, position, context);
            bindItemClickListener(holder);
        }
    }

    @NonNull
    @Override
    public IndustryOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attach lets RecyclerView add the row itself while the parent still
        // supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_industry_order_recycler_item, parent, false);
        return new IndustryOrderViewHolder(view);
    }

    private void bindItemClickListener(IndustryOrderViewHolder holder) {
        // A new listener object is made on every bind, so a recycled holder never keeps a listener
        // from its previous position.
        holder.itemView.setOnClickListener(new IndustryOrderClickListener(this, holder));
    }

    public interface OnItemClickListener {
        void onItemClick(IndustryOrderViewHolder holder);
    }

    public static class IndustryOrderViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are package-visible so the ViewBinding class can assign and clear them.
         */
        TextView shapeOrderBg;
        TextView orderStockName;
        TextView orderRs;
        TextView orderAccelerate;
        TextView orderAccelerateChangeRs;

        public IndustryOrderViewHolder(View itemView) {
            super(itemView);
            // Fills the five TextView fields from itemView. It must run before bind() touches any
            // of them.
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        private void bind(IndustryOrderModel.DataBean beanItem, int position, Context context) {
            // The badge shows a 1-based rank. Position 0 shows "1" on the blue drawable, and
            // position 7 shows "8" on grey.
            setShapeBackground(shapeOrderBg, position);
            shapeOrderBg.setText(String.valueOf(position + 1));
            orderStockName.setText(beanItem.getIndustryName());
            orderRs.setText(beanItem.getRS());
            // A null direct becomes "", which falls to the default branch instead of throwing in
            // the string switch.
            String direct = beanItem.getDirect() == null ? "" : beanItem.getDirect();
            switch (direct) {
                // With "0", the accelerate text is left empty and only the change text "0%" is
                // colored. This is the same as the default branch.
                case "0":
                    orderAccelerate.setText("");
                    orderAccelerateChangeRs.setText("0%");
                    orderAccelerateChangeRs.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    break;
                case "1":
                    orderAccelerate.setText(beanItem.getAccelerate());
                    orderAccelerateChangeRs.setText("(↑" + beanItem.getChangeRS() + ")");
                    // The color mode is read from the shared ChartSettings on every bind. Mode 1
                    // picks cn_up, and any other mode picks rise_green. For example, changeRS "5"
                    // shows as "(↑5)".
                    if (ChartSettings.getInstance().getChartColorMode() == 1) {
                        orderAccelerate.setTextColor(context.getResources().getColor(R.color.cn_up));
                        orderAccelerateChangeRs.setTextColor(context.getResources().getColor(R.color.cn_up));
                    } else {
                        orderAccelerate.setTextColor(context.getResources().getColor(R.color.rise_green));
                        orderAccelerateChangeRs.setTextColor(context.getResources().getColor(R.color.rise_green));
                    }
                    break;
                case "2":
                    orderAccelerate.setText(beanItem.getAccelerate());
                    orderAccelerateChangeRs.setText("(↓" + beanItem.getChangeRS() + ")");
                    if (ChartSettings.getInstance().getChartColorMode() == 1) {
                        orderAccelerate.setTextColor(context.getResources().getColor(R.color.cn_down));
                        orderAccelerateChangeRs.setTextColor(context.getResources().getColor(R.color.cn_down));
                    } else {
                        orderAccelerate.setTextColor(context.getResources().getColor(R.color.industry_fall));
                        orderAccelerateChangeRs.setTextColor(context.getResources().getColor(R.color.industry_fall));
                    }
                    break;
                // Any value other than "0", "1" or "2", including a null direct, lands here.
                default:
                    orderAccelerate.setText("");
                    orderAccelerateChangeRs.setText("0%");
                    orderAccelerateChangeRs.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    break;
            }
        }

        private void setShapeBackground(TextView textView, int position) {
            // Only ranks 0 through 4 get their own drawable. Every later position shares the grey
            // one.
            switch (position) {
                case 0:
                    textView.setBackgroundResource(R.drawable.rank_blue);
                    break;
                case 1:
                    textView.setBackgroundResource(R.drawable.rank_orange);
                    break;
                case 2:
                    textView.setBackgroundResource(R.drawable.rank_red);
                    break;
                case 3:
                    textView.setBackgroundResource(R.drawable.rank_green);
                    break;
                case 4:
                    textView.setBackgroundResource(R.drawable.rank_cyan);
                    break;
                default:
                    textView.setBackgroundResource(R.drawable.rank_grey);
                    break;
            }
        }
    }
}
