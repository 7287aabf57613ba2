/*
 * Shows a list of strings as selectable rows with one marked item, and in arrowMode an arrow on
 * each row. Two selection indexes exist: defaultPosition, seeded from AppPreferences, applies when
 * arrowMode is off, and selectedPosition, seeded from ChartSettings, when it is on.
 * onBindViewHolder marks the row matching the active index, records each row's indicator in
 * selectedViews and attaches a ValuationItemClickListener, which moves the mark through those
 * stored views and updates the active index.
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

import com.lanvitra.chartview.helper.ChartSettings;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.util.AppPreferences;

import java.util.ArrayList;

public class ValuationAdapter extends RecyclerView.Adapter<ValuationAdapter.ValuationViewHolder> {

    private Context context;
    /**
     * Fixed at construction; decides which of the two indexes below is read and written.
     */
    boolean arrowMode;
    private ArrayList<String> valuations;
    /**
     * Keyed by row position; each bind puts the bound row's indicator under its position,
     * replacing any earlier entry there.
     */
    SparseArray<ImageView> selectedViews = new SparseArray<>();
    // Selection used when arrowMode is off
    int defaultPosition = AppPreferences.getLastChartThumbnailFreq();
    // Selection used when arrowMode is on
    int selectedPosition = ChartSettings.getInstance().getChartColorMode();
    /**
     * Null until addOnClickItemListener is called; taps still move the mark without it.
     */
    OnItemClickListener itemClickListener;

    public ValuationAdapter(Context context, ArrayList<String> datas, boolean arrowMode) {
        this.context = context;
        this.valuations = datas;
        this.arrowMode = arrowMode;
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    public void addOnClickItemListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return valuations == null ? 0 : valuations.size();
    }

    @Override
    public ValuationViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View convertView = LayoutInflater.from(context).inflate(R.layout.list_adapter_valuation, parent, false);
        return new ValuationViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ValuationViewHolder viewHolder, int position) {
        viewHolder.listValuationName.setText(valuations.get(position));
        // Stored so the click listener can find the indicator of the row being bound.
        selectedViews.put(position, viewHolder.listValuationSelected);
        if (arrowMode) {
            // Marks or clears the indicator of the row being bound.
            viewHolder.listValuationSelected.setSelected(position == selectedPosition);
            viewHolder.listValuationArrow.setVisibility(View.VISIBLE);
            // Row 0 shows the dropdown icon and every other row a right arrow.
            viewHolder.listValuationArrow.setImageResource(position == 0 ? R.mipmap.dropdown_icon : R.mipmap.arrow_right_gray);
        } else {
            viewHolder.listValuationSelected.setSelected(position == defaultPosition);
        }
        // A new listener on each bind captures this position, so a tap acts on the index the row
        // was last bound at.
        viewHolder.itemView.setOnClickListener(new ValuationItemClickListener(this, position, viewHolder));
    }

    static class ValuationViewHolder extends RecyclerView.ViewHolder {
        ImageView listValuationArrow;
        TextView listValuationName;
        ImageView listValuationSelected;

        public ValuationViewHolder(View view) {
            super(view);
            // Fills the three fields through ValuationAdapter$ValuationViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the tapped holder after the active selection index has already changed.
     */
    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder);
    }
}
