// Stand-in for PickerView (com.bigkoo.pickerview.listener.CustomListener).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    /** Called with the inflated custom layout, to find its buttons and attach handlers. */
    void customLayout(View v);
}
