/*
 * Looks up the five views of a subscription row by id and stores them in the matching
 * BuyStripeAdapter.StripeViewHolder fields. unbind() sets those same fields back to null.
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

public class BuyStripeAdapter$StripeViewHolder_ViewBinding implements Unbinder {
  private BuyStripeAdapter.StripeViewHolder target;

  @UiThread
  public BuyStripeAdapter$StripeViewHolder_ViewBinding(BuyStripeAdapter.StripeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view that is not of the stated class, throws at
    // bind time with the quoted field name in the message.
    target.mFreeDay = Utils.findRequiredViewAsType(source, R.id.free_day, "field 'mFreeDay'", TextView.class);
    target.mFreeFee = Utils.findRequiredViewAsType(source, R.id.free_fee, "field 'mFreeFee'", TextView.class);
    // The container must be a ConstraintLayout in the layout, since the lookup checks the class as
    // well as the id.
    target.mPriceFreeContainer = Utils.findRequiredViewAsType(source, R.id.price_free_container, "field 'mPriceFreeContainer'", ConstraintLayout.class);
    target.mStripeNewIc = Utils.findRequiredViewAsType(source, R.id.stripe_new_ic, "field 'mStripeNewIc'", TextView.class);
    target.priceOriginal = Utils.findRequiredViewAsType(source, R.id.price_original, "field 'priceOriginal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyStripeAdapter.StripeViewHolder target = this.target;
    // This null check makes unbind single-use. The target reference is dropped before the fields
    // are cleared, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFreeDay = null;
    target.mFreeFee = null;
    target.mPriceFreeContainer = null;
    target.mStripeNewIc = null;
    target.priceOriginal = null;
  }
}
