/*
 * Pages intraday rows into a RecyclerView, using the DataBean diff callback so only changed rows
 * are updated. Each row shows the name, symbol, current price and volume, with no coloring by
 * sign. Row taps reach the listener given to addOnItemClickListener through
 * VolHolderClickListener.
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

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.IntradayModel;

public class VolAdapter extends PagedListAdapter<IntradayModel.DataBean, VolAdapter.VolHolder> {

    private Context context;
    /**
     * Package-private so VolHolderClickListener can read it at click time. Null means row taps are
     * dropped.
     */
    VolItemClickListener itemClickListener;


    public VolAdapter(Context context) {
        super(IntradayModel.DataBean.DIFF_CALLBACK);
        this.context = context;
    }

    private void bindClickListeners(VolHolder holder, int position) {
        // A new listener is set on each bind; it looks up itemClickListener only when tapped.
        holder.itemView.setOnClickListener(new VolHolderClickListener(this, holder));

    }

    public void addOnItemClickListener(VolItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull VolHolder holder, int position) {
        IntradayModel.DataBean item = getItem(position);
        // Null marks a paged placeholder that has not loaded yet. It is left unfilled and without
        // a click handler on this pass.
        if (item != null) {
            holder.bind(item, position);
            bindClickListeners(holder, position);
        }
    }

    @Override
    @NonNull
    public VolHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.vol_item, viewGroup, false);
        return new VolHolder(view);
    }


    public static class VolHolder extends RecyclerView.ViewHolder {

        TextView volName;
        TextView volSubName;
        TextView volCurrentPrice;
        TextView volPrice;

        public VolHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * 设置数据
         */
        private void bind(IntradayModel.DataBean bean, int position) {
            volName.setText(bean.getName());
            volSubName.setText(bean.getSymbol());
            volCurrentPrice.setText(bean.getPriceNow());

            // The volume text is shown exactly as the bean supplies it; nothing here formats it.
            volPrice.setText(bean.getVolume());
        }
    }


    public interface VolItemClickListener {
        void onItemClick(VolHolder holder);
    }

}
