/*
 * Binds SettingColorFragment to its layout. The constructor assigns six view fields and wires the
 * toolbar back view to a click listener. unbind clears those fields and that listener, and it
 * fails if called a second time.
 */
package us.lanvitra.androidapp.ui.myinfo;

import us.lanvitra.androidapp.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

public class SettingColorFragment_ViewBinding implements Unbinder {
  private SettingColorFragment target;

  private View titleBackView;

  @UiThread
  public SettingColorFragment_ViewBinding(final SettingColorFragment target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.colorRv = Utils.findRequiredViewAsType(source, R.id.color_rv, "field 'colorRv'", RecyclerView.class);
    target.loadingContent = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'loadingContent'", TextView.class);
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.loading_container, "field 'loadingContainer'", ConstraintLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    // The back view is only a click target, so it is looked up as a plain View and stored here,
    // not in the fragment.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'back'");
    titleBackView = view;
    view.setOnClickListener(new SettingColorBackListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingColorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind stops at the check above.
    this.target = null;

    target.title = null;
    target.rightTv = null;
    target.colorRv = null;
    target.loadingContent = null;
    target.loadingContainer = null;
    target.loading = null;

    // Removing the listener drops the view's hold on this binding and the fragment.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
