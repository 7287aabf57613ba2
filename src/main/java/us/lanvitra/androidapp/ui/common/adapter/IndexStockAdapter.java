/*
 * Shows a paged list of stock rows, each with a name, symbol, current price and a change badge
 * coloured by price direction. The paging base class compares pages with the item class's
 * DIFF_CALLBACK and hands each loaded item to onBindViewHolder, which fills the holder through
 * bind and then attaches the click handlers. The badge text switches between the change ratio and
 * the absolute change according to a shared preference, which a tap on the badge toggles before
 * telling the OnChangeNameClickListener. Colours follow ChartSettings' colour mode, which is read
 * again on every bind.
 */
package us.lanvitra.androidapp.ui.common.adapter;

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
import us.lanvitra.androidapp.util.AppPreferences;

/**
 * 板块 个股适配器
 */
public class IndexStockAdapter extends PagedListAdapter<IndustryStockModel.DataBean, IndexStockAdapter.IndustryOrderViewHolder> {

    private Context context;
    private OnChangeNameClickListener changeNameClickListener;
    OnItemClickListener itemClickListener;

    public IndexStockAdapter(Context context) {
        super(IndustryStockModel.DataBean.DIFF_CALLBACK);
        this.context = context;
    }

    /**
     * Holds only one listener, so a second call replaces the first instead of adding to it.
     */
    public void addOnChangeNameClickListener(OnChangeNameClickListener listener) {
        this.changeNameClickListener = listener;
    }

    public void addOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull IndustryOrderViewHolder holder, int position) {
        // getItem returns null for a position whose page is not loaded yet. Such a row keeps what
        // its recycled views last showed and gets no new click handlers.
        IndustryStockModel.DataBean bean = getItem(position);
        if (bean != null) {
            holder.bind(bean, context);
            bindClickListeners(holder);
        }

    }

    @NonNull
    @Override
    public IndustryOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing attachToRoot false lets RecyclerView add the view itself, while parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.screen_grid_cell_view, parent, false);
        return new IndustryOrderViewHolder(view);
    }

    private void bindClickListeners(IndustryOrderViewHolder holder) {
        // Handlers are set again on every bind because holders are recycled across positions. The
        // row handler receives this adapter and the holder rather than a fixed position.
        holder.itemView.setOnClickListener(new IndustryOrderClickListener(this, holder));
        holder.priceChangeRatio.setOnClickListener(view -> {
            // The show type is one shared preference, so a tap on any row switches between 1 and 2
            // for the whole list; the listener redraws the rows already on screen.
            AppPreferences.setPerformerShowType(AppPreferences.getPerformerShowType() == 1 ? 2 : 1);
            if (changeNameClickListener != null) {
                changeNameClickListener.onChangeNameClick();
            }
        });
    }

    public static class IndustryOrderViewHolder extends RecyclerView.ViewHolder {
        TextView stockName;

        TextView stockSubName;

        TextView currentPrice;

        TextView priceChangeRatio;

        public IndustryOrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both getChangeRatio and getChange must be non-null, because startsWith is called on each
         * of them.
         */
        private void bind(IndustryStockModel.DataBean bean, final Context context) {
            stockName.setText(bean.getName());
            stockSubName.setText(bean.getSymbol());
            currentPrice.setText(bean.getPriceNow());

            String changeRatio = bean.getChangeRatio();
            String change = bean.getChange();
            // Colour mode 1 selects the red-up and blue-down resources. Any other value uses the
            // rise and drop resources.
            boolean isRedUp = ChartSettings.getInstance().getChartColorMode() == 1;
            // A row counts as up if either string starts with '+'. This test runs first, so a '+'
            // on one string wins even when the other string is negative.
            if ((changeRatio.startsWith("+") || change.startsWith("+"))) {
                currentPrice.setTextColor((isRedUp ? context.getResources().getColor(R.color.colorRedUp) :
                        context.getResources().getColor(R.color.colorRiseText)));
                priceChangeRatio.setBackgroundResource(isRedUp ? R.drawable.background_red_up : R.drawable.background_price_up);
            } else if ((changeRatio.startsWith("-") && !changeRatio.startsWith("-", 1)) ||
                    (change.startsWith("-") && !change.startsWith("-", 1))) {
                // Reached when a string starts with '-' and its second character is not '-'. For
                // example, '-1.25%' counts as down, while '--' in both strings falls through to
                // the flat branch. A ratio of '--' with a change of '-0.5' still counts as down
                // through the second clause.
                currentPrice.setTextColor((isRedUp ? context.getResources().getColor(R.color.colorBlueDown) :
                        context.getResources().getColor(R.color.colorDropText)));
                priceChangeRatio.setBackgroundResource(isRedUp ? R.drawable.background_blue_down : R.drawable.background_price_down);
            } else {
                // Any other text, including an empty string, gets the neutral colour and
                // background.
                currentPrice.setTextColor(context.getResources().getColor(R.color.colorSameText));
                priceChangeRatio.setBackgroundResource(R.drawable.background_price_same);
            }

            // Show type 1 displays the ratio and any other stored value displays the absolute
            // change. The preference is read per bind, so a row only switches after it is rebound.
            priceChangeRatio.setText(AppPreferences.getPerformerShowType() == 1
                    ? changeRatio : change);
        }
    }

    /**
     * Called after the badge tap has already toggled the shared show type, so the receiver only
     * needs to refresh the list.
     */
    public interface OnChangeNameClickListener {
        void onChangeNameClick();
    }

    public interface OnItemClickListener {
        void onItemClick(IndustryOrderViewHolder holder);
    }

}
