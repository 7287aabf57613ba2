/*
 * Binds SplashActivity's splashVersion field to R.id.splash_version, and findRequiredViewAsType
 * throws if that view is missing or not a TextView. unbind nulls the field and drops the target,
 * so a second call throws IllegalStateException.
 */
package us.lanvitra.androidapp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.splashVersion = Utils.findRequiredViewAsType(source, R.id.splash_version, "field 'splashVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashVersion = null;
  }
}
