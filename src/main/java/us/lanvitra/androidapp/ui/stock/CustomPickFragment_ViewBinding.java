/*
 * Binds the fragment's two ViewStubs, one for the first-use layout and one for the stock list
 * layout, from the fragment's view. unbind nulls them and throws if called a second time. The
 * fragment inflates whichever stub it needs later, so only the stubs, not their contents, are
 * bound here.
 */
package us.lanvitra.androidapp.ui.stock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class CustomPickFragment_ViewBinding implements Unbinder {
  private CustomPickFragment target;

  @UiThread
  public CustomPickFragment_ViewBinding(CustomPickFragment target, View source) {
    this.target = target;

    target.stubCustomPickFirst = Utils.findRequiredViewAsType(source, R.id.stub_custom_pick_first, "field 'stubCustomPickFirst'", ViewStub.class);
    target.stubCustomPickNormal = Utils.findRequiredViewAsType(source, R.id.stub_custom_pick_normal, "field 'stubCustomPickNormal'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomPickFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stubCustomPickFirst = null;
    target.stubCustomPickNormal = null;
  }
}
