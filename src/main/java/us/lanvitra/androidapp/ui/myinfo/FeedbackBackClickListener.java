/*
 * Passes a click to FeedbackFragment's back method once the ButterKnife debouncing base class lets
 * it through, after dropping rapid repeat clicks.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackBackClickListener extends DebouncingOnClickListener {
  final FeedbackFragment_ViewBinding binding;

  final FeedbackFragment fragment;

  FeedbackBackClickListener(FeedbackFragment_ViewBinding binding,
      FeedbackFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.back();
  }
}
