/*
 * Click handler that forwards a tap to AssessAlertFragment.back, after the debouncing base class
 * has screened out rapid repeat clicks.
 */
package us.lanvitra.androidapp.ui.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AssessAlertBackListener extends DebouncingOnClickListener {
  final AssessAlertFragment fragment;
  final AssessAlertFragment_ViewBinding binding;

  AssessAlertBackListener(AssessAlertFragment_ViewBinding bin, AssessAlertFragment fra) {
    binding = bin;
    fragment = fra;
  }

  @Override
  public void doClick(final View p0) {
    // The tapped view is ignored, so the same action runs whichever view the listener is attached
    // to.
    fragment.back();
  }
}
