/*
 * Finds the fragment's views by resource id and stores them in its fields. It also attaches click
 * listeners to the four period buttons and the full-screen button. Lookups run on the UI thread
 * and fail at once for a missing or wrongly typed view. The five clickable views are also kept
 * here, because unbind nulls the fragment's fields first and still has to detach their listeners;
 * unbind may run only once.
 */
package us.lanvitra.androidapp.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class ItemAssessFragment_ViewBinding implements Unbinder {
    private ItemAssessFragment target;

    /**
     * These five views are kept only so unbind can remove their click listeners after the
     * fragment's own fields are already null.
     */
    private View rbDailyView;
    private View rbWeekView;
    private View rbMonthView;
    private View rbMinuteView;
    private View fullScreenView;

    @UiThread
    public ItemAssessFragment_ViewBinding(ItemAssessFragment target, View source) {
        this.target = target;

        target.assessRv = Utils.findRequiredViewAsType(source, R.id.assess_rv, "field 'assessRv'", RecyclerView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.assess_ind_score, "field 'score'", TextView.class);
        target.peScore = Utils.findRequiredViewAsType(source, R.id.assess_pe_score, "field 'peScore'", TextView.class);
        target.intensionScore = Utils.findRequiredViewAsType(source, R.id.assess_in_score, "field 'intensionScore'", TextView.class);
        target.inOutScore = Utils.findRequiredViewAsType(source, R.id.assess_ch_score, "field 'inOutScore'", TextView.class);
        target.industryScore = Utils.findRequiredViewAsType(source, R.id.assess_pe_ind_score, "field 'industryScore'", TextView.class);
        // Clickable views are found with findRequiredView and then cast, so the plain View is kept
        // for listener removal. The description names both the field and the click method, so a
        // failure points to either.
        View rbDailyView = Utils.findRequiredView(source, R.id.assess_rb_daily, "field 'rbDaily' and method 'onclick'");
        target.rbDaily = Utils.castView(rbDailyView, R.id.assess_rb_daily, "field 'rbDaily'", TextView.class);
        this.rbDailyView = rbDailyView;
        // Each button's listener is built with both this binding and the fragment.
        rbDailyView.setOnClickListener(new ItemAssessFirstClickListener(this, target));
        View rbWeekView = Utils.findRequiredView(source, R.id.assess_rb_week, "field 'rbWeek' and method 'onclick'");
        target.rbWeek = Utils.castView(rbWeekView, R.id.assess_rb_week, "field 'rbWeek'", TextView.class);
        this.rbWeekView = rbWeekView;
        rbWeekView.setOnClickListener(new ItemAssessSecondClickListener(this, target));
        View rbMonthView = Utils.findRequiredView(source, R.id.assess_rb_month, "field 'rbMonth' and method 'onclick'");
        target.rbMonth = Utils.castView(rbMonthView, R.id.assess_rb_month, "field 'rbMonth'", TextView.class);
        this.rbMonthView = rbMonthView;
        rbMonthView.setOnClickListener(new ItemAssessThirdClickListener(this, target));
        View rbMinuteView = Utils.findRequiredView(source, R.id.assess_rb_minute, "field 'rbMinute' and method 'onclick'");
        target.rbMinute = Utils.castView(rbMinuteView, R.id.assess_rb_minute, "field 'rbMinute'", TextView.class);
        this.rbMinuteView = rbMinuteView;
        rbMinuteView.setOnClickListener(new ItemAssessFourthClickListener(this, target));
        // freqContainer's child order matters to the fragment, which selects and clears buttons by
        // child index.
        target.freqContainer = Utils.findRequiredViewAsType(source, R.id.assess_freq_container, "field 'freqContainer'", ConstraintLayout.class);
        target.assessPb = Utils.findRequiredViewAsType(source, R.id.assess_pb, "field 'assessPb'", ProgressBar.class);
        View fullScreenView = Utils.findRequiredView(source, R.id.assess_full_screen_btn, "field 'assessFullScreenBtn' and method 'fullChart'");
        target.assessFullScreenBtn = Utils.castView(fullScreenView, R.id.assess_full_screen_btn, "field 'assessFullScreenBtn'", ImageView.class);
        this.fullScreenView = fullScreenView;
        fullScreenView.setOnClickListener(new ItemAssessFullChartListener(this, target));
        target.chartNotAvailable = Utils.findRequiredViewAsType(source, R.id.assess_chart_not_available, "field 'chartNotAvailable'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemAssessFragment target = this.target;
        // A second unbind throws, so each binding is released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping the reference first is what lets the check above catch a repeated call.
        this.target = null;

        target.assessRv = null;
        target.fl = null;
        target.score = null;
        target.peScore = null;
        target.intensionScore = null;
        target.inOutScore = null;
        target.industryScore = null;
        target.rbDaily = null;
        target.rbWeek = null;
        target.rbMonth = null;
        target.rbMinute = null;
        target.freqContainer = null;
        target.assessPb = null;
        target.assessFullScreenBtn = null;
        target.chartNotAvailable = null;

        // Listener removal uses the views kept in this binding, since the fragment's matching
        // fields were just set to null.
        rbDailyView.setOnClickListener(null);
        rbDailyView = null;
        rbWeekView.setOnClickListener(null);
        rbWeekView = null;
        rbMonthView.setOnClickListener(null);
        rbMonthView = null;
        rbMinuteView.setOnClickListener(null);
        rbMinuteView = null;
        fullScreenView.setOnClickListener(null);
        fullScreenView = null;
    }
}
