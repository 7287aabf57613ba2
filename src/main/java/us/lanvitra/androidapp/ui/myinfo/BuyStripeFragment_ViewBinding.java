/*
 * Wires the Stripe purchase screen's views into BuyStripeFragment's fields and clears them again.
 * The constructor looks up each view by id in the inflated source and writes it straight into the
 * fragment, so those fields are usable only between construction and unbind. Unbind is the one
 * teardown step: it first drops the binding's link to the fragment, so a second call fails fast,
 * then nulls every field it set so the views are not held after the fragment's view goes away.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.ExpiryDateEditText;
import com.stripe.android.view.StripeEditText;
import com.wang.avi.AVLoadingIndicatorView;

import us.lanvitra.androidapp.R;

public class BuyStripeFragment_ViewBinding implements Unbinder {
  private BuyStripeFragment target;

  @UiThread
  public BuyStripeFragment_ViewBinding(BuyStripeFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent from
    // the layout or the view has another class, so a layout edit that drops one of these ids fails
    // at bind time rather than at first use.
    target.currencyRv = Utils.findRequiredViewAsType(source, R.id.buy_stripe_currency_rv, "field 'currencyRv'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.buy_stripe_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mCardNumberEditText = Utils.findRequiredViewAsType(source, R.id.buy_stripe_card_number, "field 'mCardNumberEditText'", CardNumberEditText.class);
    target.mExpiryDateEditText = Utils.findRequiredViewAsType(source, R.id.buy_stripe_exp_date, "field 'mExpiryDateEditText'", ExpiryDateEditText.class);
    target.mCvcEditText = Utils.findRequiredViewAsType(source, R.id.buy_stripe_cvc, "field 'mCvcEditText'", StripeEditText.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstname, "field 'firstName'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastname, "field 'lastName'", EditText.class);
    target.buyBtn = Utils.findRequiredViewAsType(source, R.id.buy_stripe_btn, "field 'buyBtn'", Button.class);
    target.buyPaymentText = Utils.findRequiredViewAsType(source, R.id.buy_payment_text, "field 'buyPaymentText'", TextView.class);
    target.buyPaymentUnit = Utils.findRequiredViewAsType(source, R.id.buy_payment_unit, "field 'buyPaymentUnit'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.buy_stripe_loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.loadingContent = Utils.findRequiredViewAsType(source, R.id.buy_stripe_loading_content, "field 'loadingContent'", TextView.class);
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.buy_stripe_loading_container, "field 'loadingContainer'", ConstraintLayout.class);
    target.stripeGp = Utils.findRequiredViewAsType(source, R.id.stripe_gp, "field 'stripeGp'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyStripeFragment target = this.target;
    // A repeat unbind fails here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding keeps no reference to the fragment after this
    // point.
    this.target = null;

    target.currencyRv = null;
    target.mRecyclerView = null;
    target.mCardNumberEditText = null;
    target.mExpiryDateEditText = null;
    target.mCvcEditText = null;
    target.firstName = null;
    target.lastName = null;
    target.buyBtn = null;
    target.buyPaymentText = null;
    target.buyPaymentUnit = null;
    target.loading = null;
    target.loadingContent = null;
    target.loadingContainer = null;
    target.stripeGp = null;
  }
}
