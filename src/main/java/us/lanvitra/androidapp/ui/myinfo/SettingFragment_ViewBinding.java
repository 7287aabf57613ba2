package us.lanvitra.androidapp.ui.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds the settings list screen's views. The back view is bound only for its click ("method
 * 'back'") and has no fragment field.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View titleBackView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, 2131231732, "field 'title'", TextView.class);
    target.settingRv = Utils.findRequiredViewAsType(source, 2131231607, "field 'settingRv'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, 2131231231, "field 'loading'", AVLoadingIndicatorView.class);
    target.loadingContent = Utils.findRequiredViewAsType(source, 2131231233, "field 'loadingContent'", TextView.class);
    target.loadingContainer = Utils.findRequiredViewAsType(source, 2131231232, "field 'loadingContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, 2131231715, "method 'back'");
    titleBackView = view;
    view.setOnClickListener(new SettingBackClickListener(this, target));
  }

  /**
   * A second call throws IllegalStateException. The back listener is removed so the view stops
   * referencing the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.settingRv = null;
    target.loading = null;
    target.loadingContent = null;
    target.loadingContainer = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
