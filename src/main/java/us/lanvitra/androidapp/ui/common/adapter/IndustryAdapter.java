/*
 * Lists industry entries held as string arrays, drawing position 0 as a title row and every later
 * position as a name and value row. getItemViewType chooses the type by position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder dispatches on the holder's
 * class. The list is kept as passed, so the caller must notify the adapter after changing it.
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

/**
 * 板块 列表适配器
 */
public class IndustryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final int headViewType = 0;
    private final int contentViewType = 1;
    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * The entry at index 0 needs at least one element for the title. Every other entry needs two,
     * name then value, or bind throws ArrayIndexOutOfBoundsException.
     */
    private ArrayList<String[]> industries;

    public IndustryAdapter(Context context, ArrayList<String[]> industries) {
        this.context = context;
        this.industries = industries;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first item is a header. An empty list has no header row at all.
        if (position == 0) {
            return headViewType;
        }
        return contentViewType;
    }

    @Override
    public int getItemCount() {
        return industries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The title row reads only element 0 of its array.
        if (holder instanceof IndustryHeadViewHolder) {
            ((IndustryHeadViewHolder) holder).listIndustryTitle.setText(industries.get(position)[0]);
        }
        if (holder instanceof IndustryContentViewHolder) {
            ((IndustryContentViewHolder) holder).bind(industries.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case headViewType:
                View view1 = inflater.inflate(R.layout.list_industry_title_item, parent, false);
                return new IndustryHeadViewHolder(view1);
            case contentViewType:
                View view2 = inflater.inflate(R.layout.list_industry_content_item, parent, false);
                return new IndustryContentViewHolder(view2);
            // An unknown type falls back to the content layout, so a holder is always returned.
            default:
                View view = inflater.inflate(R.layout.list_industry_content_item, parent, false);
                return new IndustryContentViewHolder(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

    }

    static class IndustryHeadViewHolder extends RecyclerView.ViewHolder {

        TextView listIndustryTitle;

        public IndustryHeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class IndustryContentViewHolder extends RecyclerView.ViewHolder {

        TextView industryName;

        TextView industryValue;


        public IndustryContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Element 0 becomes the name and element 1 the value.
         */
        public void bind(String[] idDetail) {
            industryName.setText(idDetail[0]);
            industryValue.setText(idDetail[1]);
        }
    }
}
