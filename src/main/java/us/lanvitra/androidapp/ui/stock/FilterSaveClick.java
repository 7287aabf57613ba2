/*
 * Routes a debounced click on the save view to FilterFragment.save(), which, once settings are
 * loaded, posts the selection and then leaves the page through back().
 */
package us.lanvitra.androidapp.ui.stock;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilterSaveClick extends DebouncingOnClickListener {
  final FilterFragment fragment;

  final FilterFragment_ViewBinding binding;

  FilterSaveClick(FilterFragment_ViewBinding binding, FilterFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.save();
  }
}
