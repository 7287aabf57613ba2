/*
 * Shows a list of help entry names in a RecyclerView, one string per row, using the list_about
 * layout. On each bind, the row text is set from the list and the row's click handler is replaced
 * with one built from this adapter and the holder. A callback passed to addOnClickItemListener is
 * kept in a package-visible field.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import us.lanvitra.androidapp.R;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;

public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.HelpViewHolder> {

    OnClickItemListener itemClickListener;
    private Context context;
    private ArrayList<String> items;

    public HelpAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    public void addOnClickItemListener(OnClickItemListener itemClickListener){
        this.itemClickListener  = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so there are zero rows and onBindViewHolder is never asked
        // for an item.
        return items == null ? 0 : items.size();
    }

    @Override
    public HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_about, parent, false);
        return new HelpViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HelpViewHolder holder, int position) {
        holder.listAboutName.setText(items.get(position));
        // A new handler on each bind keeps the click tied to the holder's current row after the
        // holder is reused.
        holder.itemView.setOnClickListener(
                new HelpItemClickListener(this, holder)
        );
    }

    public interface OnClickItemListener{
        void onItemClick(RecyclerView.ViewHolder holder);
    }

    /**
     * Its only field is filled by ButterKnife.bind through HelpAdapter$HelpViewHolder_ViewBinding.
     */
    static class HelpViewHolder extends RecyclerView.ViewHolder {

        TextView listAboutName;

        public HelpViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
