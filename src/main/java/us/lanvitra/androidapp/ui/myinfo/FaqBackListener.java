/*
 * Debounced click listener that forwards a tap to FAQFragment.back(); it holds the view binding
 * that created it alongside the fragment it calls.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaqBackListener extends DebouncingOnClickListener {
  final FAQFragment_ViewBinding binding;
  final FAQFragment fragment;

  FaqBackListener(FAQFragment_ViewBinding binding, FAQFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.back();
  }
}
