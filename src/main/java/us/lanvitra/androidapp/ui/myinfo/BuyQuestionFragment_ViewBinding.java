/*
 * Binds the help screen's toolbar title and loading views into a BuyQuestionFragment, and wires
 * clicks on the restore and back controls. Views are found by id in the given root and cast to the
 * expected types. unbind clears the four fields, detaches both listeners and throws if it is
 * called a second time.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import us.lanvitra.androidapp.R;

public class BuyQuestionFragment_ViewBinding implements Unbinder {
  private BuyQuestionFragment fragment;

  /**
   * Restore and back are click targets only and have no field in the fragment, so these references
   * are what unbind uses to detach their listeners.
   */
  private View restoreView;

  private View backView;

  @UiThread
  public BuyQuestionFragment_ViewBinding(final BuyQuestionFragment fragment, View source) {
    this.fragment = fragment;
    View view;
    fragment.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    fragment.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    fragment.loadingContent = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'loadingContent'", TextView.class);
    fragment.loadingContainer = Utils.findRequiredViewAsType(source, R.id.loadingContainer, "field 'loadingContainer'", ConstraintLayout.class);
    // Each click view goes through the same local in turn; it is saved to its field before the
    // variable is reused.
    view = Utils.findRequiredView(source, R.id.restore, "method 'restore'");
    restoreView = view;
    view.setOnClickListener(new BuyQuestionRestoreListener(this, fragment));
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new BuyQuestionBackListener(this, fragment));
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyQuestionFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the fields so that a repeated unbind fails at the check above rather than
    // clearing twice.
    this.fragment = null;

    fragment.toolbarTitle = null;
    fragment.loading = null;
    fragment.loadingContent = null;
    fragment.loadingContainer = null;

    restoreView.setOnClickListener(null);
    restoreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
