/*
 * Binds four FullChartActivity fields to views by resource id and attaches a click listener to the
 * back view; unbind undoes both. Each lookup is required, so the layout must hold all five ids.
 */
package us.lanvitra.androidapp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class FullChartActivity_ViewBinding implements Unbinder {
  private FullChartActivity target;

  /**
   * Kept so unbind can detach the listener set on it.
   */
  private View backView;

  @UiThread
  public FullChartActivity_ViewBinding(FullChartActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.full_chart_title, "field 'title'", TextView.class);
    target.freqRv = Utils.findRequiredViewAsType(source, R.id.full_chart_freq_rv, "field 'freqRv'", RecyclerView.class);
    target.assessPb = Utils.findRequiredViewAsType(source, R.id.assess_pb, "field 'assessPb'", ProgressBar.class);
    target.chartNotAvailable = Utils.findRequiredViewAsType(source, R.id.chart_not_available, "field 'chartNotAvailable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.full_chart_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FullChartActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.freqRv = null;
    target.assessPb = null;
    target.chartNotAvailable = null;

    // Detaching the listener drops the view's link to it, and through it to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
