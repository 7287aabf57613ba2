package us.lanvitra.androidapp.ui.stock.adapter;

import android.view.View;

/**
 * Reports only focus loss while the typed name is valid (PolicyNameWatcher keeps showDelete); the
 * position is fixed when the listener is created.
 */
class FocusChangeListener implements View.OnFocusChangeListener {
    final SpinnerEditAdapter adapter;
    final int position;

    FocusChangeListener(SpinnerEditAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus && adapter.showDelete && adapter.focusChangeListener != null) {
            adapter.focusChangeListener.onFocusChange(position, v, hasFocus);
        }
    }
}
