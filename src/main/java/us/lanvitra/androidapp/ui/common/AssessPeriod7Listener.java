/*
 * Handles a tap on the seventh period choice in the assess popup. It relabels the minute button
 * with twohours_period, marks it selected via the popup, sets freqIndex to 3 and changes
 * periodicity to 7.
 */
package us.lanvitra.androidapp.ui.common;

import android.view.View;
import android.widget.PopupWindow;

import us.lanvitra.androidapp.R;

class AssessPeriod7Listener implements View.OnClickListener {
  final ItemAssessFragment fragment;

  final PopupWindow window;

  AssessPeriod7Listener(ItemAssessFragment fragment, PopupWindow window) {
    this.fragment = fragment;
    this.window = window;
  }

  @Override
  public void onClick(View view) {
    fragment.rbMinute.setText(R.string.twohours_period);
    fragment.markMinuteSelected(window);
    // freqIndex stays 3 for every period choice from 4 to 9, so only the label and the periodicity
    // value change.
    fragment.freqIndex=3;
    fragment.changePeriodicity(7);
  }
}
