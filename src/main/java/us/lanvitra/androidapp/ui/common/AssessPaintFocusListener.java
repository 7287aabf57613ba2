/*
 * When a view gains focus, hides the fragment's addPaint view and shows fullBtn.
 */
package us.lanvitra.androidapp.ui.common;

import android.view.View;

class AssessPaintFocusListener  implements View.OnFocusChangeListener {
  final AssessPaintFragment fragment;

  AssessPaintFocusListener(AssessPaintFragment fra) {
    fragment = fra;
  }

  @Override
  public void onFocusChange(View p0, boolean p1) {
    // Losing focus does nothing, so the swap is not undone when focus leaves.
    if (p1) {
      fragment.addPaint.setVisibility(View.GONE);
      fragment.fullBtn.setVisibility(View.VISIBLE);
    }
  }
}
