/*
 * Updates FullChartActivity's views when ChartViewFragment reports how chart loading ended. Either
 * outcome hides the progress bar; success also hides the not-available label, while an error shows
 * that label with the given reason.
 */
package us.lanvitra.androidapp.ui;

import android.view.View;

import com.lanvitra.chartview.fragment.ChartViewFragment;

class ChartStateListener implements ChartViewFragment.OnChartFinishedListener {
    /**
     * The callbacks read the activity's view fields directly, so those views must be bound before
     * the chart reports back.
     */
    private final FullChartActivity activity;

    ChartStateListener(FullChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChartFinished() {
        activity.assessPb.setVisibility(View.GONE);
        activity.chartNotAvailable.setVisibility(View.GONE);
    }

    @Override
    public void onChartError(String reason) {
        activity.assessPb.setVisibility(View.GONE);
        activity.chartNotAvailable.setVisibility(View.VISIBLE);
        activity.chartNotAvailable.setText(reason);
    }
}
