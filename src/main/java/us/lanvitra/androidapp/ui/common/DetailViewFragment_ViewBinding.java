/*
 * Looks up every view the detail fragment uses inside the inflated source view and stores each one
 * in the matching fragment field, then attaches the subscribe click listener to the subscribe
 * button. The constructor does all of the binding at once, and unbind reverses it by nulling the
 * same fields and removing that listener. The binding keeps the fragment and the button view so
 * that unbind can reach them later. It allows exactly one unbind, and a second call throws. A
 * field added to the fragment must be looked up in the constructor and cleared in unbind, or the
 * fragment keeps a stale view.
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
import us.lanvitra.androidapp.view.CollapsedTextView;

public class DetailViewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. Unbind sets it to null, which is how a repeated unbind is detected.
   */
  private DetailViewFragment target;

  /**
   * The subscribe button is held separately from target.freeBtn so that unbind can still remove
   * its click listener after the fragment's fields are cleared.
   */
  private View freeBtnView;

  /**
   * Must be called on the main thread. Source is the root of the fragment's inflated layout, and
   * every lookup searches inside it.
   */
  @UiThread
  public DetailViewFragment_ViewBinding(final DetailViewFragment target, View source) {
    this.target = target;

    // Holds the subscribe button between its lookup and its cast, because both the field and the
    // listener need the same view.
    View view;
    // Each lookup finds the id under source and casts the view to the given class. It throws,
    // quoting the field name, if the view is missing or of another type. A failure leaves every
    // field assigned above it still set. The Name and Value fields come in pairs: a label view and
    // its figure view.
    target.floatSharesName = Utils.findRequiredViewAsType(source, R.id.floatSharesName, "field 'floatSharesName'", TextView.class);
    target.floatSharesValue = Utils.findRequiredViewAsType(source, R.id.floatSharesValue, "field 'floatSharesValue'", TextView.class);
    target.totalHaresName = Utils.findRequiredViewAsType(source, R.id.totalHaresName, "field 'totalHaresName'", TextView.class);
    target.totalHaresValue = Utils.findRequiredViewAsType(source, R.id.totalHaresValue, "field 'totalHaresValue'", TextView.class);
    target.optionsName = Utils.findRequiredViewAsType(source, R.id.optionsName, "field 'optionsName'", TextView.class);
    target.optionsValue = Utils.findRequiredViewAsType(source, R.id.optionsValue, "field 'optionsValue'", TextView.class);
    target.shortIndexName = Utils.findRequiredViewAsType(source, R.id.shortIndexName, "field 'shortIndexName'", TextView.class);
    target.shortIndexValue = Utils.findRequiredViewAsType(source, R.id.shortIndexValue, "field 'shortIndexValue'", TextView.class);
    target.epsGrowthName = Utils.findRequiredViewAsType(source, R.id.epsGrowthName, "field 'epsGrowthName'", TextView.class);
    target.epsGrowthValue = Utils.findRequiredViewAsType(source, R.id.epsGrowthValue, "field 'epsGrowthValue'", TextView.class);
    target.peRange5yName = Utils.findRequiredViewAsType(source, R.id.peRange5yName, "field 'peRange5yName'", TextView.class);
    target.peRange5yValue = Utils.findRequiredViewAsType(source, R.id.peRange5yValue, "field 'peRange5yValue'", TextView.class);
    target.earningsStabilityName = Utils.findRequiredViewAsType(source, R.id.earningsStabilityName, "field 'earningsStabilityName'", TextView.class);
    target.earningsStabilityValue = Utils.findRequiredViewAsType(source, R.id.earningsStabilityValue, "field 'earningsStabilityValue'", TextView.class);
    target.cashFlowPerShrName = Utils.findRequiredViewAsType(source, R.id.cashFlowPerShrName, "field 'cashFlowPerShrName'", TextView.class);
    target.cashFlowPerShrValue = Utils.findRequiredViewAsType(source, R.id.cashFlowPerShrValue, "field 'cashFlowPerShrValue'", TextView.class);
    target.divYieldName = Utils.findRequiredViewAsType(source, R.id.divYieldName, "field 'divYieldName'", TextView.class);
    target.divYieldValue = Utils.findRequiredViewAsType(source, R.id.divYieldValue, "field 'divYieldValue'", TextView.class);
    target.divExDateName = Utils.findRequiredViewAsType(source, R.id.divExDateName, "field 'divExDateName'", TextView.class);
    target.divExDateValue = Utils.findRequiredViewAsType(source, R.id.divExDateValue, "field 'divExDateValue'", TextView.class);
    target.inventoryToName = Utils.findRequiredViewAsType(source, R.id.inventoryToName, "field 'inventoryToName'", TextView.class);
    target.inventoryToValue = Utils.findRequiredViewAsType(source, R.id.inventoryToValue, "field 'inventoryToValue'", TextView.class);
    target.upDownRatioName = Utils.findRequiredViewAsType(source, R.id.upDownRatioName, "field 'upDownRatioName'", TextView.class);
    target.upDownRatioValue = Utils.findRequiredViewAsType(source, R.id.upDownRatioValue, "field 'upDownRatioValue'", TextView.class);
    target.bookValueName = Utils.findRequiredViewAsType(source, R.id.bookValueName, "field 'bookValueName'", TextView.class);
    target.bookValueValue = Utils.findRequiredViewAsType(source, R.id.bookValueValue, "field 'bookValueValue'", TextView.class);
    target.ceoStartDateName = Utils.findRequiredViewAsType(source, R.id.ceoStartDateName, "field 'ceoStartDateName'", TextView.class);
    target.ceoStartDateValue = Utils.findRequiredViewAsType(source, R.id.ceoStartDateValue, "field 'ceoStartDateValue'", TextView.class);
    target.debtRatioName = Utils.findRequiredViewAsType(source, R.id.debtRatioName, "field 'debtRatioName'", TextView.class);
    target.debtRatioValue = Utils.findRequiredViewAsType(source, R.id.debtRatioValue, "field 'debtRatioValue'", TextView.class);
    target.rndName = Utils.findRequiredViewAsType(source, R.id.rndName, "field 'rndName'", TextView.class);
    target.rndValue = Utils.findRequiredViewAsType(source, R.id.rndValue, "field 'rndValue'", TextView.class);
    target.alphaName = Utils.findRequiredViewAsType(source, R.id.alphaName, "field 'alphaName'", TextView.class);
    target.alphaValue = Utils.findRequiredViewAsType(source, R.id.alphaValue, "field 'alphaValue'", TextView.class);
    target.betaName = Utils.findRequiredViewAsType(source, R.id.betaName, "field 'betaName'", TextView.class);
    target.betaValue = Utils.findRequiredViewAsType(source, R.id.betaValue, "field 'betaValue'", TextView.class);
    // Some ids use underscores, such as company_name, and differ from the field name. A layout
    // rename must change the id here, not the field.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.companyEnName = Utils.findRequiredViewAsType(source, R.id.companyEnName, "field 'companyEnName'", TextView.class);
    target.companyUrl = Utils.findRequiredViewAsType(source, R.id.company_url_value, "field 'companyUrl'", TextView.class);
    target.companyExchange = Utils.findRequiredViewAsType(source, R.id.companyExchange, "field 'companyExchange'", TextView.class);
    target.companyListedDate = Utils.findRequiredViewAsType(source, R.id.company_listedDate, "field 'companyListedDate'", TextView.class);
    // The description must be the custom CollapsedTextView. A plain TextView with this id in the
    // layout would fail the cast.
    target.companyDesc = Utils.findRequiredViewAsType(source, R.id.company_desc, "field 'companyDesc'", CollapsedTextView.class);
    target.fundamental = Utils.findRequiredViewAsType(source, R.id.fundamental, "field 'fundamental'", TextView.class);
    target.cny = Utils.findRequiredViewAsType(source, R.id.cny, "field 'cny'", TextView.class);
    target.fundamentalDate = Utils.findRequiredViewAsType(source, R.id.fundamentalDate, "field 'fundamentalDate'", TextView.class);
    // Both fundamental lists are bound only as RecyclerView views, and no adapter or layout
    // manager is set here.
    target.fundamentalRv = Utils.findRequiredViewAsType(source, R.id.fundamental_rv, "field 'fundamentalRv'", RecyclerView.class);
    target.yearCny = Utils.findRequiredViewAsType(source, R.id.yearCny, "field 'yearCny'", TextView.class);
    target.fundamentalYearRv = Utils.findRequiredViewAsType(source, R.id.fundamental_year_rv, "field 'fundamentalYearRv'", RecyclerView.class);
    target.roeName = Utils.findRequiredViewAsType(source, R.id.roeName, "field 'roeName'", TextView.class);
    target.roeValue = Utils.findRequiredViewAsType(source, R.id.roeValue, "field 'roeValue'", TextView.class);
    target.peName = Utils.findRequiredViewAsType(source, R.id.peName, "field 'peName'", TextView.class);
    target.peValue = Utils.findRequiredViewAsType(source, R.id.peValue, "field 'peValue'", TextView.class);
    // The subscribe button is first found as a plain View because the same view feeds both the
    // freeBtn field and the click listener. The message also names the toSubscribe method for
    // error reporting.
    view = Utils.findRequiredView(source, R.id.btn_to_be_subscribed, "field 'freeBtn' and method 'toSubscribe'");
    // Casting separately lets a wrong type be reported against the field, while the lookup above
    // reports a missing id.
    target.freeBtn = Utils.castView(view, R.id.btn_to_be_subscribed, "field 'freeBtn'", Button.class);
    freeBtnView = view;
    // The listener is built with this binding and the fragment, and it stays on the view until
    // unbind clears it.
    view.setOnClickListener(new DetailViewSubscribeListener(this, target));
    target.freeAnn = Utils.findRequiredViewAsType(source, R.id.ll_to_be_subscribed, "field 'freeAnn'", ConstraintLayout.class);
    target.freeDesc = Utils.findRequiredViewAsType(source, R.id.tv_to_be_subscribed_desc, "field 'freeDesc'", TextView.class);
  }

  /**
   * A subclass that overrides unbind must call this version, as required by CallSuper, or the
   * fields and the listener stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field before any clearing makes a second call
    // fail at once with IllegalStateException instead of clearing twice.
    DetailViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor set, in the same order, so the fragment stops
    // referencing the views of a torn-down layout.
    target.floatSharesName = null;
    target.floatSharesValue = null;
    target.totalHaresName = null;
    target.totalHaresValue = null;
    target.optionsName = null;
    target.optionsValue = null;
    target.shortIndexName = null;
    target.shortIndexValue = null;
    target.epsGrowthName = null;
    target.epsGrowthValue = null;
    target.peRange5yName = null;
    target.peRange5yValue = null;
    target.earningsStabilityName = null;
    target.earningsStabilityValue = null;
    target.cashFlowPerShrName = null;
    target.cashFlowPerShrValue = null;
    target.divYieldName = null;
    target.divYieldValue = null;
    target.divExDateName = null;
    target.divExDateValue = null;
    target.inventoryToName = null;
    target.inventoryToValue = null;
    target.upDownRatioName = null;
    target.upDownRatioValue = null;
    target.bookValueName = null;
    target.bookValueValue = null;
    target.ceoStartDateName = null;
    target.ceoStartDateValue = null;
    target.debtRatioName = null;
    target.debtRatioValue = null;
    target.rndName = null;
    target.rndValue = null;
    target.alphaName = null;
    target.alphaValue = null;
    target.betaName = null;
    target.betaValue = null;
    target.companyName = null;
    target.companyEnName = null;
    target.companyUrl = null;
    target.companyExchange = null;
    target.companyListedDate = null;
    target.companyDesc = null;
    target.fundamental = null;
    target.cny = null;
    target.fundamentalDate = null;
    target.fundamentalRv = null;
    target.yearCny = null;
    target.fundamentalYearRv = null;
    target.roeName = null;
    target.roeValue = null;
    target.peName = null;
    target.peValue = null;
    target.freeBtn = null;
    target.freeAnn = null;
    target.freeDesc = null;

    // Removing the listener drops the button's reference to the listener object, which holds this
    // binding and the fragment. The stored button view is then released as well.
    freeBtnView.setOnClickListener(null);
    freeBtnView = null;
  }
}
