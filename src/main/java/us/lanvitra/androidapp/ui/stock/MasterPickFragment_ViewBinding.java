/*
 * Binds MasterPickFragment's title, pager and list from the inflated view and wires the back
 * view's click to MasterBackClickListener. unbind reverses all of this and can run only once per
 * binding.
 */
package us.lanvitra.androidapp.ui.stock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import us.lanvitra.androidapp.R;

public class MasterPickFragment_ViewBinding implements Unbinder {
  private MasterPickFragment target;

  private View backView;

  @UiThread
  public MasterPickFragment_ViewBinding(final MasterPickFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.masterPickVp = Utils.findRequiredViewAsType(source, R.id.master_pick_vp, "field 'masterPickVp'", ViewPager.class);
    target.masterPickRv = Utils.findRequiredViewAsType(source, R.id.master_pick_rv, "field 'masterPickRv'", RecyclerView.class);
    // findRequiredView throws if the layout has no title_back, so the layout must contain it. The
    // view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new MasterBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterPickFragment target = this.target;
    // The first call clears target before nulling the fields, so a second unbind finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.masterPickVp = null;
    target.masterPickRv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
