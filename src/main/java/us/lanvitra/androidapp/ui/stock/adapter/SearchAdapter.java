/*
 * Lists search history entries in a RecyclerView and adds one footer row after them. Content rows
 * show the entry's name, and their row and add-icon clicks go to SearchItemClickListener and
 * SearchAddClickListener; the footer click goes to ClearItemClickListener. Those listener objects
 * read this adapter's data, context and listener fields at click time, so a listener set through
 * either setter also applies to rows that are already bound.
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
import us.lanvitra.androidapp.model.SearchHistoryModel;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


  List<SearchHistoryModel.DataBean> data;

  Context context;

  /**
   * Shares SearchingAdapter's callback type and receives the clicked content holder.
   */
  SearchingAdapter.OnItemClickListener itemClickListener;

  OnClearItemClickListener clearClickListener;

  private final int contentViewType = 1;

  private final int footerViewType = 2;

  public SearchAdapter(Context context, List<SearchHistoryModel.DataBean> data) {
    this.data = data;
    this.context = context;
  }

  // one extra row after the history entries for the clear footer
  @Override
  public int getItemCount() {
    return data == null? 0 : data.size() + 1;
  }

  @Override public int getItemViewType(int position) {
    // Position data.size() is the footer: with three entries the count is 4 and position 3 gets
    // footerViewType. With null data the count is 0, so RecyclerView asks for no view type.
    if(position == data.size()){
      return footerViewType;
    }
    return contentViewType;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The holder's class decides what is bound; the footer gets only its click listener and no
    // data.
    if (holder instanceof ContentViewHolder) {
      ContentViewHolder realHolder = (ContentViewHolder) holder;
      bindStockName(realHolder, position);
      bindClickListeners(realHolder);
    } else if (holder instanceof FooterViewHolder) {
      bindFooter((FooterViewHolder) holder);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(context);
    switch (viewType) {
      case contentViewType: {
        return new ContentViewHolder(inflater.inflate(R.layout.list_search, parent, false));
      }
      // Any view type other than contentViewType also builds a footer.
      case footerViewType:
      default: {
        return new FooterViewHolder(inflater.inflate(R.layout.view_tools, parent, false));
      }
    }
  }

  public void setOnClearItemClickListener(OnClearItemClickListener clearClickListener){
    this.clearClickListener = clearClickListener;
  }

  public void setOnItemClickListener(SearchingAdapter.OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }


  private void bindStockName(ContentViewHolder holder, int position) {
    holder.stockName.setText(data.get(position).getName());
  }

  private void bindClickListeners(ContentViewHolder holder) {
    // New listener objects are attached on every bind, replacing the ones a recycled holder kept
    // from its earlier row.
    holder.itemView.setOnClickListener(new SearchItemClickListener(this, holder));

    holder.addSelect.setOnClickListener(new SearchAddClickListener(this, holder));
  }

  private void bindFooter(FooterViewHolder footerViewHolder){
    footerViewHolder.itemView.setOnClickListener(new ClearItemClickListener(this, footerViewHolder));
  }

  class FooterViewHolder extends RecyclerView.ViewHolder {
    public FooterViewHolder(View itemView) {
      super(itemView);
    }
  }

  class ContentViewHolder extends RecyclerView.ViewHolder {

    TextView stockName;

    ImageView addSelect;

    public ContentViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

  }

  /**
   * Receives the footer holder when the clear row is clicked.
   */
  public interface OnClearItemClickListener {

    void onClear(RecyclerView.ViewHolder holder);
  }


}
