/*
 * Connects DetailPartnerFragment's view fields to the views in its layout and later clears them
 * again. The constructor looks up each required view by id, assigns it to the fragment and
 * attaches a click listener to the free button. unbind reverses this and may run only once.
 */
package us.lanvitra.androidapp.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class DetailPartnerFragment_ViewBinding implements Unbinder {
  private DetailPartnerFragment target;

  private View freeBtnView;

  @UiThread
  public DetailPartnerFragment_ViewBinding(final DetailPartnerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given type. The quoted string names the field in that error message.
    target.parterIntroduce = Utils.findRequiredViewAsType(source, R.id.parterIntroduce, "field 'parterIntroduce'", TextView.class);
    target.fund = Utils.findRequiredViewAsType(source, R.id.fund, "field 'fund'", TextView.class);
    target.fundValue = Utils.findRequiredViewAsType(source, R.id.fundValue, "field 'fundValue'", TextView.class);
    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
    target.bankValue = Utils.findRequiredViewAsType(source, R.id.bankValue, "field 'bankValue'", TextView.class);
    target.insurance = Utils.findRequiredViewAsType(source, R.id.insurance, "field 'insurance'", TextView.class);
    target.insuranceValue = Utils.findRequiredViewAsType(source, R.id.insuranceValue, "field 'insuranceValue'", TextView.class);
    target.manageIntroduce = Utils.findRequiredViewAsType(source, R.id.manageIntroduce, "field 'manageIntroduce'", TextView.class);
    target.heldPct = Utils.findRequiredViewAsType(source, R.id.heldPct, "field 'heldPct'", TextView.class);
    target.heldPctValue = Utils.findRequiredViewAsType(source, R.id.heldPctValue, "field 'heldPctValue'", TextView.class);
    target.totalShares = Utils.findRequiredViewAsType(source, R.id.totalShares, "field 'totalShares'", TextView.class);
    target.totalSharesValue = Utils.findRequiredViewAsType(source, R.id.totalSharesValue, "field 'totalSharesValue'", TextView.class);
    target.fundsIntroduce = Utils.findRequiredViewAsType(source, R.id.fundsIntroduce, "field 'fundsIntroduce'", TextView.class);
    target.fundRv = Utils.findRequiredViewAsType(source, R.id.fundRv, "field 'fundRv'", RecyclerView.class);
    target.freeDesc = Utils.findRequiredViewAsType(source, R.id.freeDesc, "field 'freeDesc'", TextView.class);
    // The button is first fetched as a plain View. That same reference can then receive the click
    // listener and be kept in freeBtnView before it is cast for the fragment's field.
    view = Utils.findRequiredView(source, R.id.freeBtn, "field 'freeBtn' and method 'toSubscribe'");
    target.freeBtn = Utils.castView(view, R.id.freeBtn, "field 'freeBtn'", Button.class);
    freeBtnView = view;
    view.setOnClickListener(new DetailPartnerSubscribeListener(this, target));
    target.freeAnn = Utils.findRequiredViewAsType(source, R.id.freeAnn, "field 'freeAnn'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared first, so a second call finds null and throws
    // instead of running again.
    DetailPartnerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from keeping references to views of a layout that has
    // been torn down.
    target.parterIntroduce = null;
    target.fund = null;
    target.fundValue = null;
    target.bank = null;
    target.bankValue = null;
    target.insurance = null;
    target.insuranceValue = null;
    target.manageIntroduce = null;
    target.heldPct = null;
    target.heldPctValue = null;
    target.totalShares = null;
    target.totalSharesValue = null;
    target.fundsIntroduce = null;
    target.fundRv = null;
    target.freeDesc = null;
    target.freeBtn = null;
    target.freeAnn = null;

    // The listener was built with this binding and the fragment, so it is detached before the
    // stored view reference is dropped.
    freeBtnView.setOnClickListener(null);
    freeBtnView = null;
  }
}
