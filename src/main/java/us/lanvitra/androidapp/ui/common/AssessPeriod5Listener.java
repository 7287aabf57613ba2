/*
 * Handles a tap on the fifth period choice in the assess popup. It relabels the minute button with
 * halfhour_period, marks it selected through the popup, sets freqIndex to 3 and switches the chart
 * to periodicity 5.
 */
package us.lanvitra.androidapp.ui.common;

import android.view.View;
import android.widget.PopupWindow;

import us.lanvitra.androidapp.R;

class AssessPeriod5Listener implements View.OnClickListener {
  final ItemAssessFragment fragment;

  final PopupWindow window;

  AssessPeriod5Listener(ItemAssessFragment fragment, PopupWindow window) {
    this.fragment = fragment;
    this.window = window;
  }

  @Override
  public void onClick(View view) {
    fragment.rbMinute.setText(R.string.halfhour_period);
    fragment.markMinuteSelected(window);
    // Periods 4 to 9 all use freqIndex 3, so the minute button stays the selected one for each of
    // them.
    fragment.freqIndex=3;
    fragment.changePeriodicity(5);
  }
}
