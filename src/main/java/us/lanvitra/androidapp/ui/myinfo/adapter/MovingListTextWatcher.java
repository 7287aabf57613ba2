package us.lanvitra.androidapp.ui.myinfo.adapter;

import android.text.Editable;
import android.text.TextWatcher;

class MovingListTextWatcher implements TextWatcher {
    final MovingListAdapter adapter;
    final int position;

    MovingListTextWatcher(MovingListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * A range from 1 to 200 is stored on the model at the position fixed when this watcher was
     * made. Anything else (empty, 0, above 200) blocks saving until the field holds a valid range.
     */
    @Override
    public void afterTextChanged(Editable s) {
        int range = 0;
        try {
            range = Integer.parseInt(s.toString().trim());
        } catch (NumberFormatException e) {
            // left at 0, so saving stays blocked
        }
        adapter.saveEnabled = range > 0 && range <= 200;
        if (adapter.saveEnabled) {
            adapter.items.get(position).setRange(range);
        }
    }
}
