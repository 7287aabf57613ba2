/*
 * Connects an industry header holder to its inflated row view. The constructor looks up the two
 * child views by id and stores them in the holder's fields. unbind later clears those fields so
 * the holder no longer references the views.
 */
package us.lanvitra.androidapp.ui.market.adapter;

import us.lanvitra.androidapp.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MarketContentAdapter$IndustryHeadViewHolder_ViewBinding implements Unbinder {
  private MarketContentAdapter.IndustryHeadViewHolder target;

  @UiThread
  public MarketContentAdapter$IndustryHeadViewHolder_ViewBinding(
      MarketContentAdapter.IndustryHeadViewHolder target, View source) {
    this.target = target;

    target.industryMore = Utils.findRequiredViewAsType(source, R.id.industry_more, "field 'industryMore'", TextView.class);
    target.headLeftColor = Utils.findRequiredView(source, R.id.head_left_color, "field 'headLeftColor'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketContentAdapter.IndustryHeadViewHolder target = this.target;
    // The target is read and nulled before the fields are touched, so a second unbind fails here
    // instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.industryMore = null;
    target.headLeftColor = null;
  }
}
