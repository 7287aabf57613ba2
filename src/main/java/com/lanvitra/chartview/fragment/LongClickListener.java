/*
 * Shows the price popup on a long press while the ChartSettings display flag is set, and always
 * consumes the long click.
 */
package com.lanvitra.chartview.fragment;

import android.view.View;

import com.lanvitra.chartview.helper.ChartSettings;

class LongClickListener implements View.OnLongClickListener {
    final ChartViewFragment fragment;

    LongClickListener(ChartViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        if (ChartSettings.getInstance().isDisplayFlag()) {
            fragment.showPopup();
        }
        return true;
    }
}
