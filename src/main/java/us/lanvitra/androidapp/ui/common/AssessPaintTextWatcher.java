/*
 * Recolours the assess-paint save button after every edit, blue when the text is non-empty and
 * flat gray when it is empty.
 */
package us.lanvitra.androidapp.ui.common;

import us.lanvitra.androidapp.R;
import android.text.Editable;
import android.text.TextWatcher;

class AssessPaintTextWatcher implements TextWatcher {
  final AssessPaintFragment fragment;

  AssessPaintTextWatcher(AssessPaintFragment fra) {
    fragment = fra;
  }

  @Override
  public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
  }

  @Override
  public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
  }

  @Override
  public void afterTextChanged(Editable p0) {
    // Save button colour reflects whether any text has been entered
    if (p0.toString().length() > 0) {
      fragment.saveBtn.setTextColor(fragment.getResources().getColor(R.color.main_blue));
    } else {
      fragment.saveBtn.setTextColor(fragment.getResources().getColor(R.color.flat_gray));
    }
  }
}
