/*
 * Forwards a debounced click on its view to MovingAverageFragment.displayInfo.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MovingAverageDisplayInfoListener extends DebouncingOnClickListener {
    final MovingAverageFragment_ViewBinding binding;
    final MovingAverageFragment fragment;

    MovingAverageDisplayInfoListener(MovingAverageFragment_ViewBinding binding, MovingAverageFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // ButterKnife calls doClick only when the click passes its shared debounce, so taps that
        // land before the re-enable post runs are dropped.
        fragment.displayInfo();
    }
}
