/*
 * Handles a tap on a frequency item in the full chart list: it moves the highlight from the old
 * item to the tapped one and stores the new position in the adapter. It then shows the progress
 * bar and posts a request event whose type depends on the chart type.
 */
package us.lanvitra.androidapp.ui;

import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import us.lanvitra.androidapp.params.CountParams;
import us.lanvitra.androidapp.params.IndexParams;

class FreqSelectListener implements View.OnClickListener {
    final FullChartActivity.FrequencyAdapter adapter;
    final FullChartActivity.FraqViewHolder holder;

    FreqSelectListener(final FullChartActivity.FrequencyAdapter adapter, final FullChartActivity.FraqViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        // Tapping the item that is already selected does nothing, so no duplicate request is
        // posted.
        if (holder.getAdapterPosition() == adapter.currentPosition) {
            return;
        }
        holder.freq.setSelected(true);
        ((TextView) adapter.freqViews.get(adapter.currentPosition)).setSelected(false);
        adapter.currentPosition = holder.getAdapterPosition();
        // positions after the third one are shifted by one
        adapter.selectedPosition = holder.getAdapterPosition() > 2 ? holder.getAdapterPosition() + 1 : holder.getAdapterPosition();
        adapter.progressBar.setVisibility(View.VISIBLE);
        if (!"stock".equals(adapter.chartType)) {
            EventBus.getDefault().post(new CountParams(adapter.selectedPosition));
        } else {
            EventBus.getDefault().post(new IndexParams(adapter.selectedPosition));
        }
    }
}
