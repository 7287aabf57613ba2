/*
 * Binds the buy screen's views into a BuyGoogleFragment and wires the buy button's click, then
 * undoes both in unbind. The constructor looks up each view by id in the given root, casts it and
 * stores it in the fragment's fields. unbind clears those fields and detaches the click listener,
 * and it may run only once per binding.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class BuyGoogleFragment_ViewBinding implements Unbinder {
  private BuyGoogleFragment fragment;

  /**
   * Kept apart from fragment.buyBtn so that unbind can still remove the listener after the
   * fragment's fields are nulled.
   */
  private View buyBtnView;

  @UiThread
  public BuyGoogleFragment_ViewBinding(final BuyGoogleFragment fragment, View source) {
    this.fragment = fragment;
    View view;
    fragment.buyItemRv = Utils.findRequiredViewAsType(source, R.id.buy_item_rv, "field 'buyItemRv'", RecyclerView.class);
    fragment.buyPaymentText = Utils.findRequiredViewAsType(source, R.id.buy_payment_text, "field 'buyPaymentText'", TextView.class);
    fragment.buyPaymentUnit = Utils.findRequiredViewAsType(source, R.id.buy_payment_unit, "field 'buyPaymentUnit'", TextView.class);
    fragment.buySrf = Utils.findRequiredViewAsType(source, R.id.buy_srf, "field 'buySrf'", SwipeRefreshLayout.class);
    // Looked up untyped first because the same view is both cast into the fragment's field and
    // given a click listener; the description names both uses.
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'toBuy'");
    fragment.buyBtn = Utils.castView(view, R.id.buy_btn, "field 'buyBtn'", Button.class);
    buyBtnView = view;
    view.setOnClickListener(new BuyGoogleToBuyListener(this, fragment));
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyGoogleFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a repeated unbind stops at the check above instead of touching
    // released views.
    this.fragment = null;

    fragment.buyItemRv = null;
    fragment.buyPaymentText = null;
    fragment.buyPaymentUnit = null;
    fragment.buySrf = null;
    fragment.buyBtn = null;

    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
  }
}
