/*
 * Butter Knife binding for AssessPaintFragment. The constructor finds each required view in
 * source, writes it into the fragment's package-private fields, and attaches click listeners to
 * the full-size button and the title back view. unbind reverses this: it nulls every field and
 * detaches both listeners. Construct it on the UI thread once the layout is inflated, and call
 * unbind only once.
 */
package us.lanvitra.androidapp.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class AssessPaintFragment_ViewBinding implements Unbinder {
    private AssessPaintFragment target;
    /**
     * The two clickable views are kept here so unbind can remove their listeners; title_back has
     * no field in the fragment to reach it through.
     */
    private View editFullView;
    private View backView;

    @UiThread
    public AssessPaintFragment_ViewBinding(final AssessPaintFragment target, View source) {
        this.target = target;
        // Utils.findRequiredView and findRequiredViewAsType throw IllegalStateException when an id
        // is missing or the view has the wrong type. The quoted text names the field or method in
        // that message, so a layout mismatch fails here at construction.
        target.paintRv = Utils.findRequiredViewAsType(source, R.id.paint_rv, "field 'paintRv'", RecyclerView.class);
        target.paintEdit = Utils.findRequiredViewAsType(source, R.id.paint_edit, "field 'paintEdit'", EditText.class);
        target.paintEditContainer = Utils.findRequiredViewAsType(source, R.id.paint_edit_container, "field 'paintEditContainer'", ConstraintLayout.class);
        // full_btn is looked up once as a plain View, so the same instance serves as the fullBtn
        // field, the stored editFullView and the click target.
        View fullView = Utils.findRequiredView(source, R.id.full_btn, "field 'fullBtn' and method 'editFull'");
        target.fullBtn = Utils.castView(fullView, R.id.full_btn, "field 'fullBtn'", ImageView.class);
        editFullView = fullView;
        fullView.setOnClickListener(new PaintEditFullClickListener(this, target));
        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
        target.addPaint = Utils.findRequiredViewAsType(source, R.id.add_paint, "field 'addPaint'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
        target.paintEditBgContainer = Utils.findRequiredViewAsType(source, R.id.paint_edit_bg_container, "field 'paintEditBgContainer'", ConstraintLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.stockName = Utils.findRequiredViewAsType(source, R.id.stock_name, "field 'stockName'", TextView.class);
        target.stockSubName = Utils.findRequiredViewAsType(source, R.id.stock_sub_name, "field 'stockSubName'", TextView.class);
        target.addAlertPrice = Utils.findRequiredViewAsType(source, R.id.add_alert_price, "field 'addAlertPrice'", TextView.class);
        target.addAlertPriceUp = Utils.findRequiredViewAsType(source, R.id.add_alert_price_up, "field 'addAlertPriceUp'", TextView.class);
        target.addAlertPriceUpRatio = Utils.findRequiredViewAsType(source, R.id.add_alert_price_up_ratio, "field 'addAlertPriceUpRatio'", TextView.class);
        target.addAlertArrow = Utils.findRequiredViewAsType(source, R.id.add_alert_arrow, "field 'addAlertArrow'", TextView.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ConstraintLayout.class);
        target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", TextView.class);
        // title_back is found only to attach the click listener; no fragment field receives it.
        View backButton = Utils.findRequiredView(source, R.id.title_back, "method 'back'");
        backView = backButton;
        backButton.setOnClickListener(new PaintBackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing this.target first makes a second unbind throw "Bindings already cleared."
        // instead of running twice. Every field set in the constructor is nulled, so touching one
        // of those views afterwards gives a NullPointerException.
        AssessPaintFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.paintRv = null;
            target.paintEdit = null;
            target.paintEditContainer = null;
            target.fullBtn = null;
            target.fakeStatusBar = null;
            target.addPaint = null;
            target.toolbar = null;
            target.paintEditBgContainer = null;
            target.toolbarTitle = null;
            target.stockName = null;
            target.stockSubName = null;
            target.addAlertPrice = null;
            target.addAlertPriceUp = null;
            target.addAlertPriceUpRatio = null;
            target.addAlertArrow = null;
            target.head = null;
            target.saveBtn = null;
            this.editFullView.setOnClickListener(null);
            this.editFullView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
        }
    }
}
