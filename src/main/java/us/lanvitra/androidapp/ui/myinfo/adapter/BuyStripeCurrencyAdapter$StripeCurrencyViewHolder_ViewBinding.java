/*
 * Looks up the name, code and container views of a currency row by id and stores them in
 * BuyStripeCurrencyAdapter.StripeCurrencyViewHolder. unbind() sets those fields back to null.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import us.lanvitra.androidapp.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BuyStripeCurrencyAdapter$StripeCurrencyViewHolder_ViewBinding implements Unbinder {
  private BuyStripeCurrencyAdapter.StripeCurrencyViewHolder target;

  @UiThread
  public BuyStripeCurrencyAdapter$StripeCurrencyViewHolder_ViewBinding(BuyStripeCurrencyAdapter.StripeCurrencyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of the wrong class, throws at bind time
    // with the quoted field name in the message.
    target.mFreeDay = Utils.findRequiredViewAsType(source, R.id.free_day, "field 'mFreeDay'", TextView.class);
    target.mFreeFee = Utils.findRequiredViewAsType(source, R.id.free_fee, "field 'mFreeFee'", TextView.class);
    target.mPriceFreeContainer = Utils.findRequiredViewAsType(source, R.id.price_free_container, "field 'mPriceFreeContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyStripeCurrencyAdapter.StripeCurrencyViewHolder target = this.target;
    // This null check makes unbind single-use. The target is dropped before the fields are
    // cleared, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFreeDay = null;
    target.mFreeFee = null;
    target.mPriceFreeContainer = null;
  }
}
