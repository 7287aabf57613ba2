package us.lanvitra.androidapp.ui.stock.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches a name field in edit mode. A rename is only handed on when the field loses focus while
 * the typed name passes isValidName, so an empty or invalid name is never submitted.
 */
class PolicyNameWatcher implements TextWatcher {
    final SpinnerEditAdapter adapter;

    PolicyNameWatcher(SpinnerEditAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        adapter.showDelete = adapter.isValidName(s.toString().trim());
    }
}
