/*
 * Shows each policy's name in a one-text row inflated from spinner_item_layout, with no click
 * handling, selection or edit mode; a null item list gives zero rows.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.ListScreenModel;

public class SpinnerNormalAdapter extends RecyclerView.Adapter<SpinnerNormalAdapter.SpinnerNormalViewHolder> {

  private ArrayList<ListScreenModel.DataBean> items;

  private Context context;

  @Override
  public void onBindViewHolder(SpinnerNormalViewHolder holder, int position) {
    // Each bind overwrites the text, so a recycled row never keeps an earlier item's name.
    holder.policyName.setText(items.get(position).getName());
  }

  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  @Override
  public SpinnerNormalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The inflater comes from the context field, so that field must be set before any row is
    // created.
    LayoutInflater inflater = LayoutInflater.from(context);
    View root = inflater.inflate(R.layout.spinner_item_layout, parent, false);
    return new SpinnerNormalViewHolder(root);
  }

  class SpinnerNormalViewHolder extends RecyclerView.ViewHolder{

    TextView policyName;

    public SpinnerNormalViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

  }
}
