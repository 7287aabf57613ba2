/*
 * Shows a paged list of stocks in a RecyclerView; the paging library supplies the items and
 * DiffUtil decides how list updates change the rows. Rows match by symbol and count as unchanged
 * when the beans are equal. Binding fills the name, price, change and rating texts and loads the
 * thumbnail with a placeholder. The Context used for string resources and the thumbnail load is
 * captured in onCreateViewHolder, so binding relies on a holder having been created first.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.arch.paging.PagedListAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import us.lanvitra.androidapp.MSApplication;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.StockList;

public class StockListNewAdapter extends PagedListAdapter<StockList.DataBean, StockListNewAdapter.ListViewHolder> {
    private Context context;

    private static final DiffUtil.ItemCallback<StockList.DataBean> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<StockList.DataBean>() {
                @Override
                public boolean areItemsTheSame(@NonNull StockList.DataBean oldItem, @NonNull StockList.DataBean newItem) {
                    // Items with the same symbol count as one row that moved or changed;
                    // TextUtils.equals also returns true when both symbols are null.
                    return TextUtils.equals(oldItem.getSymbol(), newItem.getSymbol());
                }

                @Override
                public boolean areContentsTheSame(@NonNull StockList.DataBean oldItem, @NonNull StockList.DataBean newItem) {
                    // The result is whatever StockList.DataBean.equals defines; when it returns
                    // false the row is rebound.
                    return oldItem.equals(newItem);
                }
            };

    /**
     * Protected, so instances come from a subclass or from code in this package.
     */
    protected StockListNewAdapter() {
        super(DIFF_CALLBACK);
    }

    private void bindItem(ListViewHolder holder, int position) {
        // getItem reads from the current paged list, and a read near the end of the loaded data
        // can also start loading nearby pages.
        StockList.DataBean stock = getItem(position);
        Log.d("ms_dev", "initView: " + stock);
        holder.symbol.setText(stock.getSymbol());
        holder.name.setText(stock.getName());
        holder.open.setText(stock.getPrice());
        holder.changeRatio.setText(stock.getChange());
        // Plain concatenation, with none of the HTML sizing that StockListAdapter applies to the
        // rating.
        holder.masterScore.setText(stock.getDgRating() + context.getString(R.string.stock_min_num));
        holder.epsRating.setText(stock.getEpsRnk());
        holder.rsRating.setText(stock.getRsRating());
        holder.accdis.setText(stock.getAccdis());
        holder.groupRank.setText(stock.getGroupRnk());

        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(stock.getUrl());
        requestBuilder.apply(new RequestOptions());
        requestBuilder.apply(RequestOptions.placeholderOf(R.drawable.def_icon));
        requestBuilder.into(holder.miniStockImg);
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {
        bindItem(holder, position);
        onBindDone();
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // Captures the parent's context for bindItem; context stays null until the first holder is
        // created.
        context = viewGroup.getContext();
        // Inflates with the application instance rather than viewGroup's context, so the row's
        // views are created with the application's context and theme.
        View view = LayoutInflater.from(MSApplication.getInstance()).inflate(R.layout.item_stocklist, viewGroup, false);
        return new ListViewHolder(view);
    }

    private void onBindDone() {
    }


    /**
     * Holds the views the row binding looks up; bindItem writes to the value views and the
     * thumbnail but not to the four label views or addToGroup.
     */
    static class ListViewHolder extends RecyclerView.ViewHolder {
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

        public ListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
