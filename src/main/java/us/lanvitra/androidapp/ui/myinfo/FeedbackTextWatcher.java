/*
 * Text watcher for the feedback content that swaps a placeholder view and the content padding
 * depending on whether text is present, and updates the confirm button.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanvitra.util.DimensionUtil;
import com.lanvitra.util.PhoneNumberValidator;

class FeedbackTextWatcher implements TextWatcher {
  final FeedbackFragment fragment;

  FeedbackTextWatcher(FeedbackFragment fragment) {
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
    // With text, feedbackPaint is hidden and the left padding shrinks from 45dp to 23dp; the top
    // padding stays 18dp in both branches.
    if (s.toString().length() > 0) {
      fragment.feedbackPaint.setVisibility(View.GONE);
      fragment.feedbackContent.setPadding(DimensionUtil.dpToPx(23.0F), DimensionUtil.dpToPx(18.0F), 0, 0);
      // Content alone does not activate the button; the email must also pass isEmail.
      if (PhoneNumberValidator.isEmail(fragment.feedbackEmail.getText().toString())){
        fragment.feedbackConfirmBtn.setActivated(true);
      }
    } else {
      fragment.feedbackPaint.setVisibility(View.VISIBLE);
      fragment.feedbackContent.setPadding(DimensionUtil.dpToPx(45.0F), DimensionUtil.dpToPx(18.0F), 0, 0);
      // Empty content always deactivates the button, whatever the email holds.
      fragment.feedbackConfirmBtn.setActivated(false);
    }
  }
}
