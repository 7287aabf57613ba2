/*
 * Fills FeedbackFragment's five view fields from the inflated layout and wires the back button to
 * FeedbackBackClickListener. Unbind nulls those fields and detaches that listener. The confirm
 * button's click handler is set by the fragment itself, so unbind does not touch it.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View backButtonView;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted description when the id is
    // missing or the view's class does not match.
    target.title = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'title'", TextView.class);
    target.feedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'feedbackContent'", EditText.class);
    target.feedbackPaint = Utils.findRequiredViewAsType(source, R.id.feedback_paint, "field 'feedbackPaint'", ImageView.class);
    target.feedbackEmail = Utils.findRequiredViewAsType(source, R.id.feedback_email, "field 'feedbackEmail'", EditText.class);
    target.feedbackConfirmBtn = Utils.findRequiredViewAsType(source, R.id.feedback_confirm_btn, "field 'feedbackConfirmBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'back'");
    backButtonView = view;
    view.setOnClickListener(new FeedbackBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.feedbackContent = null;
    target.feedbackPaint = null;
    target.feedbackEmail = null;
    target.feedbackConfirmBtn = null;

    // Clearing the listener drops its hold on the fragment.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
