/*
 * Binds SettingFragment to its layout. The constructor fills five view fields and attaches a click
 * listener to the title_back view. unbind nulls those fields and removes the listener.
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

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View titleBackView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.settingRv = Utils.findRequiredViewAsType(source, R.id.setting_rv, "field 'settingRv'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.loadingContent = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'loadingContent'", TextView.class);
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.loading_container, "field 'loadingContainer'", ConstraintLayout.class);
    // title_back serves only as a click target, so it is stored here as a plain View rather than
    // in a fragment field.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'back'");
    titleBackView = view;
    view.setOnClickListener(new SettingBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A repeated unbind fails here, because the first call sets target to null on the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.settingRv = null;
    target.loading = null;
    target.loadingContent = null;
    target.loadingContainer = null;

    // Clearing the listener releases the view's hold on this binding and the fragment.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
