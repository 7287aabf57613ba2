/*
 * Runs a search when Enter is pressed in the search field. Any other key returns false, so the
 * field handles it as usual.
 */
package us.lanvitra.androidapp.ui.stock;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {
  final SearchFragment fragment;

  SearchKeyListener(SearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_ENTER) {
      // Only the down event searches. The matching up event is still consumed, so one press gives
      // one search.
      if (event.getAction() != KeyEvent.ACTION_DOWN) {
        return true;
      }
      String search;
      try {
        search = fragment.search.getText().toString();
      } catch (Exception e) {
        search = "";
      }
      // Unlike the text watcher, this searches even when the field is empty.
      fragment.presenter.search(fragment.userKey, search,
              10, 0);
      return true;
    }
    return false;
  }
}
