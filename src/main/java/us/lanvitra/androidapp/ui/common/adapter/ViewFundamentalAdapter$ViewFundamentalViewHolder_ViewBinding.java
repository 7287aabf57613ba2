/*
 * Butter Knife binding for the quarterly fundamentals row holder. It is created when the holder
 * calls ButterKnife.bind, fills the holder's date, EPS and sales text views from the item view by
 * id, and nulls them again in unbind.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class ViewFundamentalAdapter$ViewFundamentalViewHolder_ViewBinding implements Unbinder {
  private ViewFundamentalAdapter.ViewFundamentalViewHolder target;

  @UiThread
  public ViewFundamentalAdapter$ViewFundamentalViewHolder_ViewBinding(ViewFundamentalAdapter.ViewFundamentalViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView. The quoted field name
    // is used in that error message.
    target.fundamentalDate = Utils.findRequiredViewAsType(source, R.id.fundamental_date, "field 'fundamentalDate'", TextView.class);
    target.fundamentalEps = Utils.findRequiredViewAsType(source, R.id.fundamental_eps, "field 'fundamentalEps'", TextView.class);
    target.fundamentalSales = Utils.findRequiredViewAsType(source, R.id.fundamental_sales, "field 'fundamentalSales'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewFundamentalAdapter.ViewFundamentalViewHolder target = this.target;
    // unbind works once: it clears target, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fundamentalDate = null;
    target.fundamentalEps = null;
    target.fundamentalSales = null;
  }
}
