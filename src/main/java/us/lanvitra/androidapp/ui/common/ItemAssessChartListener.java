/*
 * Receives the chart view's completion callbacks for ItemAssessFragment and switches its views to
 * match. Either callback hides the progress bar. Success shows the full-screen button and hides
 * the not-available label. Error does the reverse and shows the message.
 */
package us.lanvitra.androidapp.ui.common;

import android.view.View;

import com.lanvitra.chartview.fragment.ChartViewFragment;

class ItemAssessChartListener implements ChartViewFragment.OnChartFinishedListener {
  final ItemAssessFragment fragment;

  ItemAssessChartListener(ItemAssessFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChartFinished() {
    fragment.assessPb.setVisibility(View.GONE);
    fragment.chartNotAvailable.setVisibility(View.GONE);
    fragment.assessFullScreenBtn.setVisibility(View.VISIBLE);

  }

  @Override
  public void onChartError(String msg) {
    fragment.assessPb.setVisibility(View.GONE);
    fragment.chartNotAvailable.setVisibility(View.VISIBLE);
    // msg is displayed unchanged; hiding assessFullScreenBtn on error keeps full-screen mode from
    // opening when no chart was drawn.
    fragment.chartNotAvailable.setText(msg);
    fragment.assessFullScreenBtn.setVisibility(View.GONE);
  }
}
