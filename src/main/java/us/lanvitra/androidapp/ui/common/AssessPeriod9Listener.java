/*
 * Handles a tap on the ninth period choice in the assess popup. It relabels the minute button with
 * sixhours_period, marks it selected via the popup, sets freqIndex to 3 and changes periodicity to
 * 9.
 */
package us.lanvitra.androidapp.ui.common;

import android.view.View;
import android.widget.PopupWindow;

import us.lanvitra.androidapp.R;

class AssessPeriod9Listener implements View.OnClickListener {
  final ItemAssessFragment fragment;

  final PopupWindow window;

  AssessPeriod9Listener(ItemAssessFragment fragment, PopupWindow window) {
    this.fragment = fragment;
    this.window = window;
  }

  @Override
  public void onClick(View view) {
    fragment.rbMinute.setText(R.string.sixhours_period);
    fragment.markMinuteSelected(window);
    // freqIndex 3 matches periods 4 to 8; the label and the periodicity value 9 are the only
    // differences.
    fragment.freqIndex=3;
    fragment.changePeriodicity(9);
  }
}
