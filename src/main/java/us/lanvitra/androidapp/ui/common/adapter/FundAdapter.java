/*
 * Shows one two-column row per held-fund entry. The adapter has a single view type, so every row
 * is an IndustryContentViewHolder. Binding copies the entry's date into the first text view and
 * its value into the second.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.OwnerShip;

public class FundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private FundItemClickListener itemClickListener;
    private ArrayList<OwnerShip.fundHeldBean> funds;
    private Context context;

    public FundAdapter(Context context, ArrayList<OwnerShip.fundHeldBean> funds) {
        this.context = context;
        this.funds = funds;
    }

    @Override
    public int getItemCount() {
        // funds must not be null, or this throws NullPointerException.
        return funds.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only this holder type.
        IndustryContentViewHolder viewHolder = ((IndustryContentViewHolder) holder);
        OwnerShip.fundHeldBean data = funds.get(position);
        viewHolder.bind(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new IndustryContentViewHolder(
                inflater.inflate(R.layout.list_fund, parent, false));
    }

    public void setOnItemClickListener(FundItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface FundItemClickListener {
    }

    static class IndustryContentViewHolder extends RecyclerView.ViewHolder {

        TextView industryName;
        TextView industryValue;


        public IndustryContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(OwnerShip.fundHeldBean data) {
            // The view named industryName shows the entry's date, and industryValue shows its
            // value.
            industryName.setText(data.getDate());
            industryValue.setText(data.getValue());
        }
    }

}
