/*
 * Shows a list of FAQ titles in a RecyclerView, one string per row, using the list_faq layout.
 * Each holder gets its views through ButterKnife when it is created. On each bind, the string at
 * that position goes into the title, and new click handlers are attached to the whole row and to
 * the title. Both handlers are built from this adapter and the holder. A callback passed to
 * addOnClickItemListener is kept in a package-visible field.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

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

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {

    OnClickItemListener itemClickListener;
    private Context context;
    private ArrayList<String> items;

    public FaqAdapter(Context context,  ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    public void addOnClickItemListener(OnClickItemListener itemClickListener){
        this.itemClickListener  = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public FaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView and leaves adding the row to the RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_faq, parent, false);
        return new FaqViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FaqViewHolder holder, int position) {
        // Handlers are replaced on every bind because holders are reused for other positions, and
        // each handler must point at the holder as it is now.
        holder.itemView.setOnClickListener(new FaqItemClickListener(this, holder));
        holder.listFaqTitle.setOnClickListener(new FaqToggleClickListener(this, holder));
        holder.listFaqTitle.setText(items.get(position));

    }

    public interface OnClickItemListener{
        void onItemClick(RecyclerView.ViewHolder holder);
    }

    /**
     * Holds one row's three views; ButterKnife.bind in the constructor fills the fields through
     * FaqAdapter$FaqViewHolder_ViewBinding.
     */
    static class FaqViewHolder extends RecyclerView.ViewHolder {

        ImageView listFaqArrow;
        TextView listFaqTitle;
        TextView listFaqDesc;

        public FaqViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
