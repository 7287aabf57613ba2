/*
 * Shows a list of strings in a RecyclerView, inflating list_about for each row and putting the
 * string at that position into its name TextView. Each bind attaches an AboutItemClickHandler
 * built from the adapter and the holder. A listener passed to addOnClickItemListener is kept in
 * the package-visible listener field.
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

public class AboutAdapter extends RecyclerView.Adapter<AboutAdapter.AboutViewHolder> {
    private Context context;
    private ArrayList<String> items;

    public AboutAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public AboutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.list_about, parent, false);
        AboutViewHolder viewHolder = new AboutViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final AboutViewHolder holder, int position) {
        holder.listAboutName.setText(items.get(position));
        // setOnClickListener replaces any handler left from the view's previous item when rows are
        // recycled.
        holder.itemView.setOnClickListener(new AboutItemClickHandler(this, holder));
    }


    static class AboutViewHolder extends RecyclerView.ViewHolder {
        TextView listAboutName;

        public AboutViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills listAboutName through the generated view binding.
            ButterKnife.bind(this, itemView);
        }
    }

    AboutItemClickListener listener;

    public void addOnClickItemListener(AboutItemClickListener listener) {
        // Only one listener is held, so a later call replaces the earlier one.
        this.listener = listener;
    }

    public interface AboutItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder);
    }
}
