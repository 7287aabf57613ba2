package us.lanvitra.androidapp.ui.market.adapter;

import us.lanvitra.androidapp.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MarketContentAdapter$VolHeadViewHolder_ViewBinding implements Unbinder {
  private MarketContentAdapter.VolHeadViewHolder target;

  @UiThread
  public MarketContentAdapter$VolHeadViewHolder_ViewBinding(
      MarketContentAdapter.VolHeadViewHolder target, View source) {
    this.target = target;

    // Construction stops here if the layout has no view with this id or the view found is not a
    // TextView.
    target.volMore = Utils.findRequiredViewAsType(source, R.id.vol_more, "field 'volMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketContentAdapter.VolHeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.volMore = null;
  }
}
