/*
 * Feeds a RecyclerView with a header row, one row per int array, and a footer row. Each array
 * holds three resource ids in order: background image, icon image and name text. Only content rows
 * are filled with data and made clickable, and a clicked row hands its holder to an optional
 * listener.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import us.lanvitra.androidapp.R;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;

public class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final int headerType = 0;
  private final int contentType = 1;
  private final int footerType = 2;
  ContentItemClickListener itemClickListener;
  private Context context;
  private ArrayList<int[]> items;

  public ContentAdapter(Context context, ArrayList<int[]> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public int getItemCount() {
    // The two extra rows are the header and the footer; an empty list still shows both.
    return items.size() + 2;
  }

  @Override
  public int getItemViewType(int position) {
    // Example: with 3 items, position 0 is the header, positions 1 to 3 are content, and position
    // 4 is the footer.
    if (position == 0) {
      return headerType;
    } else if (position == items.size() + 1) {
      return footerType;
    }
    return contentType;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof ContentViewHolder) {
      // Subtracting one skips the header, so position 1 reads items[0].
      int index = position - 1;
      ((ContentViewHolder) holder).stockContentBg.setImageResource(items.get(index)[0]);
      ((ContentViewHolder) holder).stockContentImage.setImageResource(items.get(index)[1]);
      ((ContentViewHolder) holder).stockContentName.setText(items.get(index)[2]);
      holder.itemView.setOnClickListener(v -> {
        if (itemClickListener != null) {
          // The listener gets the holder rather than a position, so it can read the holder's
          // current adapter position itself.
          itemClickListener.onItemClick(holder);
        }
      });
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(context);
    switch (viewType) {
      case headerType:
        return new HeaderViewHolder(inflater.inflate(R.layout.list_stock_content_header, parent, false));
      case contentType:
        return new ContentViewHolder(inflater.inflate(R.layout.list_stock_content, parent, false));
      case footerType:
        return new FooterViewHolder(inflater.inflate(R.layout.list_stock_content_footer, parent, false));
    }
    // Any unknown view type falls back to the footer layout.
    return new FooterViewHolder(inflater.inflate(R.layout.list_stock_content_footer, parent, false));
  }

  public void setOnItemClickListener(ContentItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  public interface ContentItemClickListener {
    void onItemClick(RecyclerView.ViewHolder holder);
  }

  public class ContentViewHolder extends RecyclerView.ViewHolder {
    ImageView stockContentBg;
    ImageView stockContentImage;
    TextView stockContentName;

    public ContentViewHolder(View itemView) {
      super(itemView);
      // ButterKnife.bind fills the three view fields through the matching ViewBinding class.
      ButterKnife.bind(this, itemView);
    }
  }

  class HeaderViewHolder extends RecyclerView.ViewHolder {

    public HeaderViewHolder(View itemView) {
      super(itemView);
    }
  }

  class FooterViewHolder extends RecyclerView.ViewHolder {

    public FooterViewHolder(View itemView) {
      super(itemView);
    }
  }
}
