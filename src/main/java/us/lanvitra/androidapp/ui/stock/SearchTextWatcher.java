/*
 * Drives live search from the search field. Each edit that leaves non-blank text runs a search,
 * and the result list is shown or hidden depending on where the edit happened.
 */
package us.lanvitra.androidapp.ui.stock;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import us.lanvitra.androidapp.permission.PermissionDialogs;

class SearchTextWatcher implements TextWatcher {
  final SearchFragment fragment;

  SearchTextWatcher(SearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void afterTextChanged(Editable s) {
    // search as the user types
    if (s.toString().trim().length() > 0) {
      // The untrimmed text is sent, so " ab " is searched with its spaces. The blank check only
      // uses the trimmed form.
      fragment.presenter.search(fragment.userKey, s.toString(), 10, 0);
    }

    // hidden keyword opens the environment dialog
    if ("c0nf1g".equals(s.toString().trim())) {
      PermissionDialogs.showEnvironmentDialog();
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // unnecessary method

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // hide or show rv by text change
    if (before == 0 && start == 0) {
      fragment.searchingRv.setVisibility(View.VISIBLE);
    } else if (before == 1 && start == 0) {
      fragment.searchingRv.setVisibility(View.GONE);
    }
  }
}
