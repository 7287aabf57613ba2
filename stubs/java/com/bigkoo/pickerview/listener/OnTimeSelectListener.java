// Stand-in for PickerView (com.bigkoo.pickerview.listener.OnTimeSelectListener).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** The picked date; v is the view the picker was shown for, or null. */
    void onTimeSelect(Date date, View v);
}
