/*
 * Binds the add-alert screen's views from an inflated layout onto the fields of an
 * AddAlertFragment and hooks the back and save clicks to listeners. The constructor looks up each
 * view by its resource id, casts it to the field's type and assigns it. Two of those views also
 * get click listeners and are kept so the listeners can be removed later. unbind reverses all of
 * this once: it nulls every field on the fragment, detaches both listeners and makes any further
 * call fail.
 */
package us.lanvitra.androidapp.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class AddAlertFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; set to null there, and that null is what marks the binding
     * as already cleared.
     */
    private AddAlertFragment target;

    /**
     * Kept only so unbind can remove the back-button click listener from the same view it was set
     * on.
     */
    private View view2131231715;

    /**
     * Kept only so unbind can remove the save click listener, the same way as the back view.
     */
    private View view2131231521;

    @UiThread
    public AddAlertFragment_ViewBinding(AddAlertFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the titleBack field and the back click method. The description
        // string names both so that a failed lookup's message points at each use.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        view2131231715 = view;
        // Clicks on the back image go to AddAlertBackListener, which receives both this binding
        // and the fragment.
        view.setOnClickListener(new AddAlertBackListener(this, target));
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'save'");
        target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
        view2131231521 = view;
        // Clicks on the right-hand text view go to AddAlertSaveListener, built like the back
        // listener.
        view.setOnClickListener(new AddAlertSaveListener(this, target));
        target.stockName = Utils.findRequiredViewAsType(source, R.id.stock_name, "field 'stockName'", TextView.class);
        target.stockSubName = Utils.findRequiredViewAsType(source, R.id.stock_sub_name, "field 'stockSubName'", TextView.class);
        target.addAlertPrice = Utils.findRequiredViewAsType(source, R.id.add_alert_price, "field 'addAlertPrice'", TextView.class);
        target.addAlertArrow = Utils.findRequiredViewAsType(source, R.id.add_alert_arrow, "field 'addAlertArrow'", TextView.class);
        target.addAlertPriceUp = Utils.findRequiredViewAsType(source, R.id.add_alert_price_up, "field 'addAlertPriceUp'", TextView.class);
        target.addAlertPriceUpRatio = Utils.findRequiredViewAsType(source, R.id.add_alert_price_up_ratio, "field 'addAlertPriceUpRatio'", TextView.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.add_alert_head, "field 'head'", ConstraintLayout.class);
        // addAlertLine is bound as a plain View with no cast, so the layout may use any view type
        // for it.
        target.addAlertLine = Utils.findRequiredView(source, R.id.add_alert_line, "field 'addAlertLine'");
        target.etPriceUp = Utils.findRequiredViewAsType(source, R.id.et_price_up, "field 'etPriceUp'", EditText.class);
        target.switchPriceUp = Utils.findRequiredViewAsType(source, R.id.switch_price_up, "field 'switchPriceUp'", SwitchCompat.class);
        target.upContainer = Utils.findRequiredViewAsType(source, R.id.price_up_container, "field 'upContainer'", ConstraintLayout.class);
        target.etPriceDown = Utils.findRequiredViewAsType(source, R.id.et_price_down, "field 'etPriceDown'", EditText.class);
        target.switchPriceDown = Utils.findRequiredViewAsType(source, R.id.switch_price_down, "field 'switchPriceDown'", SwitchCompat.class);
        target.downContainer = Utils.findRequiredViewAsType(source, R.id.price_down_container, "field 'downContainer'", ConstraintLayout.class);
        target.upRatio = Utils.findRequiredViewAsType(source, R.id.et_up_ratio, "field 'upRatio'", EditText.class);
        target.switchUpRatio = Utils.findRequiredViewAsType(source, R.id.switch_up_ratio, "field 'switchUpRatio'", SwitchCompat.class);
        target.dailyUpContainer = Utils.findRequiredViewAsType(source, R.id.daily_up_container, "field 'dailyUpContainer'", ConstraintLayout.class);
        target.downRatio = Utils.findRequiredViewAsType(source, R.id.et_down_ratio, "field 'downRatio'", EditText.class);
        target.switchDownRatio = Utils.findRequiredViewAsType(source, R.id.switch_down_ratio, "field 'switchDownRatio'", SwitchCompat.class);
        target.dailyDownContainer = Utils.findRequiredViewAsType(source, R.id.daily_down_container, "field 'dailyDownContainer'", ConstraintLayout.class);
        target.rbOnce = Utils.findRequiredViewAsType(source, R.id.rb_once, "field 'rbOnce'", RadioButton.class);
        target.rbDaily = Utils.findRequiredViewAsType(source, R.id.rb_daily, "field 'rbDaily'", RadioButton.class);
        target.addAlertRg = Utils.findRequiredViewAsType(source, R.id.add_alert_rg, "field 'addAlertRg'", RadioGroup.class);
        target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.remark_edit, "field 'remarkEdit'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAlertFragment target = this.target;
        // Makes unbind one-shot: the first call clears target, and a second call throws instead of
        // touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the fragment outlive its view hierarchy without holding
        // on to the old views.
        target.titleBack = null;
        target.toolbarTitle = null;
        target.rightTv = null;
        target.stockName = null;
        target.stockSubName = null;
        target.addAlertPrice = null;
        target.addAlertArrow = null;
        target.addAlertPriceUp = null;
        target.addAlertPriceUpRatio = null;
        target.head = null;
        target.addAlertLine = null;
        target.etPriceUp = null;
        target.switchPriceUp = null;
        target.upContainer = null;
        target.etPriceDown = null;
        target.switchPriceDown = null;
        target.downContainer = null;
        target.upRatio = null;
        target.switchUpRatio = null;
        target.dailyUpContainer = null;
        target.downRatio = null;
        target.switchDownRatio = null;
        target.dailyDownContainer = null;
        target.rbOnce = null;
        target.rbDaily = null;
        target.addAlertRg = null;
        target.remarkEdit = null;

        // These two fields are used without a null check, so unbind relies on the constructor
        // having run to completion.
        view2131231715.setOnClickListener(null);
        view2131231715 = null;
        view2131231521.setOnClickListener(null);
        view2131231521 = null;
    }
}
