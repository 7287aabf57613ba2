/*
 * Lists language names and marks one of them as chosen. The constructor reads the last saved
 * locale once to set the starting choice. Each bind records the row's marker image in
 * selectedViews under its position and marks it selected only when the position equals
 * selectedPosition. It then installs a click handler built from this adapter, the position and the
 * holder. selectedViews and selectedPosition are package-visible, so classes in this package such
 * as that handler can read and change them.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.util.AppPreferences;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    OnClickItemListener itemClickListener;

    /**
     * Maps each position to the marker image most recently bound for it; binding the same position
     * again replaces its entry.
     */
    SparseArray<ImageView> selectedViews = new SparseArray<>();
    /**
     * Index of the chosen row; the constructor sets it to 0 or 1.
     */
    int selectedPosition;

    private Context context;
    private ArrayList<String> items;


    public LanguageAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
        // Position 0 stands for zh_CN, any other locale selects position 1
        selectedPosition = (!AppPreferences.getLastLocale().equals("zh_CN")) ? 1 : 0;
    }

    public void addOnClickItemListener(OnClickItemListener itemClickListener){
        this.itemClickListener  = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_valuation, parent, false);
        return new LanguageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        holder.listValuationName.setText(items.get(position));
        // The image is stored before the check, so selectedViews.get(selectedPosition) below
        // returns this holder's own image.
        selectedViews.put(position, holder.listValuationSelected);
        if (position == selectedPosition) {
            selectedViews.get(selectedPosition).setSelected(true);
        } else {
            // Clearing is needed because a reused holder may still show the selected state of the
            // row it showed before.
            holder.listValuationSelected.setSelected(false);
        }

        // The handler receives the position as it is at bind time.
        holder.itemView.setOnClickListener(
                new LanguageItemClickListener(this, position, holder)
        );
    }

    public interface OnClickItemListener{
        void onItemClick(RecyclerView.ViewHolder holder);
    }

    static class LanguageViewHolder extends RecyclerView.ViewHolder {

        ImageView listValuationArrow;
        TextView listValuationName;
        ImageView listValuationSelected;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
