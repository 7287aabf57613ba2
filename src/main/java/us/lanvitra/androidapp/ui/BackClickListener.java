/*
 * Closes the full chart screen when the bound view is clicked by calling back() on the activity,
 * and the debouncing base class drops rapid repeat taps.
 */
package us.lanvitra.androidapp.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final FullChartActivity_ViewBinding binding;
    final FullChartActivity activity;

    BackClickListener(final FullChartActivity_ViewBinding binding, final FullChartActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(final View v) {
        activity.back();
    }
}
