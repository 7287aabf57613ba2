/*
 * Connects MarketFragment to its layout by looking up seven views by id and storing them in the
 * fragment's fields. It attaches no click listeners; MarketFragment wires its own adapters and
 * listeners. unbind clears the fields so the fragment no longer holds views after its view is torn
 * down.
 */
package us.lanvitra.androidapp.ui.market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.view.AutoScrollRecyclerView;

public class MarketFragment_ViewBinding implements Unbinder {
  private MarketFragment target;

  @UiThread
  public MarketFragment_ViewBinding(MarketFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not of the expected class,
    // and the quoted field name appears in the error.
    target.marketVolRv = Utils.findRequiredViewAsType(source, R.id.market_vol_rv, "field 'marketVolRv'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.marketUp = Utils.findRequiredViewAsType(source, R.id.market_up, "field 'marketUp'", ImageView.class);
    target.marketUpName = Utils.findRequiredViewAsType(source, R.id.market_up_name, "field 'marketUpName'", TextView.class);
    // The container id comes from a different R class than the other views, so the layout must
    // contain a view with that id.
    target.container = Utils.findRequiredViewAsType(source, com.stripe.android.R.id.container, "field 'container'", ConstraintLayout.class);
    target.marketRv = Utils.findRequiredViewAsType(source, R.id.market_rv, "field 'marketRv'", AutoScrollRecyclerView.class);
    // The fake status bar is bound as a plain View, with no type cast.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketFragment target = this.target;
    // A second call fails instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marketVolRv = null;
    target.title = null;
    target.marketUp = null;
    target.marketUpName = null;
    target.container = null;
    target.marketRv = null;
    target.mFakeStatusBar = null;
  }
}
