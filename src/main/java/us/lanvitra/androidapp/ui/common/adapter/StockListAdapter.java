/*
 * Shows stock rows in a RecyclerView, with one empty placeholder row when the list is empty. For
 * each real row, bindView colors the price and change views by the sign of the change percent and
 * the chart color mode. It fills the rating texts and shows the breakout marker only when pattern
 * recognition is on. It picks getChangeWPct or getChangeMPct by a saved thumbnail frequency and
 * loads the thumbnail with a placeholder image. bindClickListeners then sends row taps to the
 * registered OnStockClickListener. It also opens a bottom sheet dialog built from the stock's id,
 * name and symbol.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvitra.chartview.helper.ChartSettings;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.StockList;
import us.lanvitra.androidapp.ui.common.BottomSheetFragment;
import us.lanvitra.androidapp.util.AppPreferences;

public class StockListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference; count, type and binding all read it directly.
     */
    private List<StockList.DataBean> stocks;
    private Context context;
    private OnStockClickListener onItemClickListener;

    public StockListAdapter(List<StockList.DataBean> stocks, Context context) {
        this.stocks = stocks;
        this.context = context;
    }

    private void bindView(ListViewHolder holder, int pos) {
        StockList.DataBean stock = stocks.get(pos);
        String range = stock.getChangePct();
        // Null becomes "" so the startsWith calls below can run; an empty value then falls through
        // to the zero color.
        range = TextUtils.isEmpty(range) ? "" : range;

        // Mode 1 selects the stock_change_up and stock_change_down colors, and any other mode
        // selects the _vt variants. The zero color is the same in both modes.
        boolean isRise = ChartSettings.getInstance().getChartColorMode() == 1;

        if (range.startsWith("+")) {
            holder.open.setTextColor(isRise ? context.getResources().getColor(R.color.stock_change_up) : context.getResources().getColor(R.color.stock_change_up_vt));
            holder.changeRatio.setTextColor(isRise ? context.getResources().getColor(R.color.stock_change_up) : context.getResources().getColor(R.color.stock_change_up_vt));
            holder.changePct.setTextColor(isRise ? context.getResources().getColor(R.color.stock_change_up) : context.getResources().getColor(R.color.stock_change_up_vt));
        } else if (range.startsWith("-") && !range.startsWith("-", 1)) {
            holder.open.setTextColor(isRise ? context.getResources().getColor(R.color.stock_change_down) : context.getResources().getColor(R.color.stock_change_down_vt));
            holder.changeRatio.setTextColor(isRise ? context.getResources().getColor(R.color.stock_change_down) : context.getResources().getColor(R.color.stock_change_down_vt));
            holder.changePct.setTextColor(isRise ? context.getResources().getColor(R.color.stock_change_down) : context.getResources().getColor(R.color.stock_change_down_vt));
        } else {
            holder.open.setTextColor(context.getResources().getColor(R.color.stock_change_zero));
            holder.changeRatio.setTextColor(context.getResources().getColor(R.color.stock_change_zero));
            holder.changePct.setTextColor(context.getResources().getColor(R.color.stock_change_zero));
        }

        holder.symbol.setText(stock.getSymbol());
        holder.name.setText(stock.getName());
        holder.open.setText(stock.getPrice());
        // changeRatio shows the normalized range string, so a null change percent shows as empty
        // text.
        holder.changeRatio.setText(range);

        // The rating is wrapped in <big> and parsed as HTML so it renders larger than the
        // stock_min_num suffix appended after it.
        Spanned str = Html.fromHtml("<big>" + stock.getDgRating() + "</big>" + context.getString(R.string.stock_min_num));
        holder.masterScore.setText(str);
        holder.epsRating.setText(stock.getEpsRnk());
        holder.rsRating.setText(stock.getRsRating());
        holder.accdis.setText(stock.getAccdis());
        holder.groupRank.setText(stock.getGroupRnk());

        boolean isPattern = ChartSettings.getInstance().isPatternCognitionEnabled();
        // Both conditions are needed: with pattern recognition off, the marker is GONE even for
        // breakout stocks. GONE is set explicitly so a recycled row does not keep a previous
        // stock's marker.
        holder.breakout.setVisibility((isPattern && stock.isBreakout()) ? View.VISIBLE : View.GONE);

        // Value 1 shows getChangeWPct and 2 shows getChangeMPct. Anything else clears the text so
        // a recycled row shows no stale value.
        switch (AppPreferences.getLastChartThumbnailFreq()) {
            case 1:
                holder.changePct.setText(stock.getChangeWPct());
                break;
            case 2:
                holder.changePct.setText(stock.getChangeMPct());
                break;
            default:
                holder.changePct.setText("");
                break;
        }

        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(stock.getUrl());
        // The def_icon placeholder shows in miniStockImg while the load is in progress.
        requestBuilder.apply(RequestOptions.placeholderOf(R.drawable.def_icon));
        requestBuilder.into(holder.miniStockImg);
    }

    @Override
    public int getItemCount() {
        // An empty list reports one item; for example, size 0 gives count 1 with type 2 at
        // position 0.
        return stocks.size() == 0 ? 1 : stocks.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (stocks.size() == 0) return 2;
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder holder gets no binding; it shows only the inflated item_empty layout.
        if (holder instanceof ListViewHolder) {
            ListViewHolder vh = (ListViewHolder) holder;
            bindView(vh, position);
            bindClickListeners(vh);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_stocklist, parent, false);
            return new ListViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    public void setOnItemClickListener(OnStockClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class ListViewHolder extends RecyclerView.ViewHolder {
        ImageView miniStockImg;
        TextView symbol;
        TextView name;
        ImageView addToGroup;
        TextView open;
        TextView changeRatio;
        TextView masterScore;
        TextView epsRatingName;
        TextView rsRatingName;
        TextView epsRating;
        TextView rsRating;
        TextView accdisName;
        TextView groupRankName;
        TextView accdis;
        TextView groupRank;
        TextView changePct;
        ImageView breakout;

        public ListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has no bound views; it only carries the item_empty layout.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    private void bindClickListeners(ListViewHolder viewHolder) {
        // The listener is checked at tap time. One set after binding still takes effect, and while
        // it is null taps do nothing.
        viewHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(viewHolder);
        });

        viewHolder.addToGroup.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind time, so inserts or removals
            // since binding still map to the right stock. NO_POSITION, returned while the holder
            // has no valid adapter position, ends the tap with no action.
            int pos = viewHolder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            StockList.DataBean stock = stocks.get(pos);
            BottomSheetFragment bottomSheetFragment = BottomSheetFragment.newInstance(String.valueOf(
                    stock.getSecurityId()),
                    stock.getName(),
                    stock.getSymbol());
            // The fragment is not added through a fragment manager. Its context is set directly,
            // and onCreateDialog is called by hand with a null saved state to get a dialog that is
            // shown at once.
            bottomSheetFragment.setContext(context);
            BottomSheetDialog dialog = (BottomSheetDialog) bottomSheetFragment.onCreateDialog(null);
            dialog.show();
        });
    }

    public interface OnStockClickListener {
        /**
         * Receives the tapped holder itself rather than a position or a stock.
         */
        void onItemClick(ListViewHolder viewHolder);
    }
}
