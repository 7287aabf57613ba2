/*
 * Text watcher that re-checks the feedback form through the fragment's fields after each edit and
 * sets the confirm button's activated state; the before and during hooks do nothing.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanvitra.util.PhoneNumberValidator;

class FeedbackConfirmWatcher implements TextWatcher {
  final FeedbackFragment fragment;

  FeedbackConfirmWatcher(FeedbackFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count,
      int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before,
      int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // A valid email with empty content leaves the button's state untouched; only an invalid email
    // turns it off here.
    if (PhoneNumberValidator.isEmail(fragment.feedbackEmail.getText().toString())) {
      if (fragment.feedbackContent.getText().toString().length() > 0) {
        fragment.feedbackConfirmBtn.setActivated(true);
      }
    } else {
      fragment.feedbackConfirmBtn.setActivated(false);
    }
  }
}
