/*
 * Shows the current search results, one row per stock with its name and symbol. A null or empty
 * list produces a single empty-state row instead. getItemCount records whether the empty state
 * applies and getItemViewType reads that record, so view types depend on the count having been
 * taken first. Row clicks and add-icon clicks go to SearchingItemClickListener and
 * SearchingAddClickListener, which read this adapter's fields.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.SearchCurrentModel;

public class SearchingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
  List<SearchCurrentModel.DataBean> data;

  Context context;

  private boolean hasEmptyState = false;

  OnItemClickListener itemClickListener;

  public SearchingAdapter(Context context, List<SearchCurrentModel.DataBean> data) {
    this.data = data;
    this.context = context;
  }

  // an empty list still shows one row for the empty state
  @Override public int getItemCount() {
    // The flag is recomputed on every count, so a list that fills or empties later switches layout
    // at the next update. For example, an empty list gives a count of 1 and type 1 for position 0.
    hasEmptyState = data == null || data.size() == 0;
    return data == null || data.size() == 0? 1 : data.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Position is ignored: while the empty state holds, the only row is type 1, and otherwise
    // every row is type 0.
    if(hasEmptyState){
      return 1;
    }
    return 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The empty-state holder receives no data, because there is no entry to show in it.
    if(holder instanceof SearchingViewHolder){
      SearchingViewHolder searchingViewHolder = (SearchingViewHolder) holder;
      bindText(searchingViewHolder, position);
      bindClickListeners(searchingViewHolder);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(context);
    switch (viewType){
      case 0:
        return new SearchingViewHolder(inflater.inflate(R.layout.view_currentstock, parent, false));

      case 1:
      // Unknown view types also fall back to the empty-state layout.
      default:
        return new SearchingFooterViewHolder(inflater.inflate(R.layout.view_empty_list_state, parent, false));
    }
  }

  public void setOnItemClickListener(OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  private void bindText(SearchingViewHolder holder, int position) {
    holder.stockName.setText(data.get(position).getName());
    holder.stockSubName.setText(data.get(position).getSymbol());
  }

  private void bindClickListeners(SearchingViewHolder holder) {
    holder.addSelect.setOnClickListener(new SearchingAddClickListener(this, holder));

    holder.itemView.setOnClickListener(new SearchingItemClickListener(this, holder));
  }

  static class SearchingViewHolder extends RecyclerView.ViewHolder{

    TextView stockName;

    TextView stockSubName;

    ImageView addSelect;

    public SearchingViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  static class SearchingFooterViewHolder extends RecyclerView.ViewHolder{

    public SearchingFooterViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * SearchAdapter's content rows also report clicks through this interface, and each call passes
   * the clicked holder.
   */
  public interface OnItemClickListener {

    void onItemClick(RecyclerView.ViewHolder holder);
  }


}
