/*
 * Wires the four TextView fields of a MarketHeadAdapter.HeadViewHolder to views found by id in the
 * row view. It sets them back to null on unbind.
 */
package us.lanvitra.androidapp.ui.market.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class MarketHeadAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private MarketHeadAdapter.HeadViewHolder target;

  @UiThread
  public MarketHeadAdapter$HeadViewHolder_ViewBinding(MarketHeadAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing from source or the view is not a TextView. So once construction finishes, none of
    // these fields is null.
    target.headIndex = Utils.findRequiredViewAsType(source, R.id.head_index, "field 'headIndex'", TextView.class);
    target.headIndexValue = Utils.findRequiredViewAsType(source, R.id.head_index_value, "field 'headIndexValue'", TextView.class);
    target.headRadioFirst = Utils.findRequiredViewAsType(source, R.id.head_radio_first, "field 'headRadioFirst'", TextView.class);
    target.headRadioSecond = Utils.findRequiredViewAsType(source, R.id.head_radio_second, "field 'headRadioSecond'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketHeadAdapter.HeadViewHolder target = this.target;
    // Calling unbind a second time fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIndex = null;
    target.headIndexValue = null;
    target.headRadioFirst = null;
    target.headRadioSecond = null;
  }
}
