package us.lanvitra.androidapp.ui.market.adapter;

import us.lanvitra.androidapp.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MarketContentAdapter$PerformerHeadViewHolder_ViewBinding implements Unbinder {
  private MarketContentAdapter.PerformerHeadViewHolder target;

  @UiThread
  public MarketContentAdapter$PerformerHeadViewHolder_ViewBinding(
      MarketContentAdapter.PerformerHeadViewHolder target, View source) {
    this.target = target;

    // Construction fails here if the inflated layout lacks this id or holds something other than a
    // TextView under it.
    target.performerMore = Utils.findRequiredViewAsType(source, R.id.performer_more, "field 'performerMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketContentAdapter.PerformerHeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.performerMore = null;
  }
}
