/*
 * Connects the layout's views to IndexChartFragment. The constructor finds each view by id, stores
 * it in the matching fragment field, and puts click listeners on the three frequency buttons, the
 * full-screen button, the performer label and arrow, and the back button. Views that carry a
 * listener are also kept in this object so that unbind can remove it. unbind nulls every fragment
 * field it set and clears those listeners. It can run only once, since a second call finds target
 * null and throws.
 */
package us.lanvitra.androidapp.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class IndexChartFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private IndexChartFragment target;

  /**
   * These views are held only so that unbind can clear their click listeners. The back view has no
   * fragment field at all.
   */
  private View viewRbDaily;

  private View viewRbWeek;

  private View viewRbMonth;

  private View viewAssessFullScreenBtn;

  private View viewPerformerChangeRatioName;

  private View viewPerformerChangeRatioArrow;

  private View viewBack;

  @UiThread
  public IndexChartFragment_ViewBinding(final IndexChartFragment target, View source) {
    // Every lookup is required. A missing id or a view of the wrong class throws
    // IllegalStateException, and the description string only feeds that message.
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", ImageView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.priceUp = Utils.findRequiredViewAsType(source, R.id.price_up, "field 'priceUp'", TextView.class);
    target.priceDown = Utils.findRequiredViewAsType(source, R.id.price_down, "field 'priceDown'", TextView.class);
    target.priceContainer = Utils.findRequiredViewAsType(source, R.id.price_container, "field 'priceContainer'", ConstraintLayout.class);
    target.priceBg = Utils.findRequiredViewAsType(source, R.id.price_bg, "field 'priceBg'", ImageView.class);
    target.highName = Utils.findRequiredViewAsType(source, R.id.high_name, "field 'highName'", TextView.class);
    target.high = Utils.findRequiredViewAsType(source, R.id.high, "field 'high'", TextView.class);
    target.volumeName = Utils.findRequiredViewAsType(source, R.id.volume_name, "field 'volumeName'", TextView.class);
    target.volume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volume'", TextView.class);
    target.lowName = Utils.findRequiredViewAsType(source, R.id.low_name, "field 'lowName'", TextView.class);
    target.low = Utils.findRequiredViewAsType(source, R.id.low, "field 'low'", TextView.class);
    target.quantityRatioName = Utils.findRequiredViewAsType(source, R.id.quantity_ratio_name, "field 'quantityRatioName'", TextView.class);
    target.quantityRatio = Utils.findRequiredViewAsType(source, R.id.quantity_ratio, "field 'quantityRatio'", TextView.class);
    target.stockHead = Utils.findRequiredViewAsType(source, R.id.stock_head, "field 'stockHead'", ConstraintLayout.class);
    // For each clickable view, the view is found once, cast into the fragment field, kept here,
    // then given a listener built with both this binding and the target.
    view = Utils.findRequiredView(source, R.id.rb_daily, "field 'rbDaily' and method 'onclick'");
    target.rbDaily = Utils.castView(view, R.id.rb_daily, "field 'rbDaily'", TextView.class);
    viewRbDaily = view;
    view.setOnClickListener(new IndexChartFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_week, "field 'rbWeek' and method 'onclick'");
    target.rbWeek = Utils.castView(view, R.id.rb_week, "field 'rbWeek'", TextView.class);
    viewRbWeek = view;
    view.setOnClickListener(new IndexChartSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_month, "field 'rbMonth' and method 'onclick'");
    target.rbMonth = Utils.castView(view, R.id.rb_month, "field 'rbMonth'", TextView.class);
    viewRbMonth = view;
    view.setOnClickListener(new IndexChartThirdClickListener(this, target));
    target.freqContainer = Utils.findRequiredViewAsType(source, R.id.freq_container, "field 'freqContainer'", ConstraintLayout.class);
    target.chartSmallContainer = Utils.findRequiredViewAsType(source, R.id.chart_small_container, "field 'chartSmallContainer'", FrameLayout.class);
    target.chartNotAvailable = Utils.findRequiredViewAsType(source, R.id.chart_not_available, "field 'chartNotAvailable'", TextView.class);
    target.indexChartRv = Utils.findRequiredViewAsType(source, R.id.index_chart_rv, "field 'indexChartRv'", RecyclerView.class);
    target.assessPb = Utils.findRequiredViewAsType(source, R.id.assess_pb, "field 'assessPb'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.assess_full_screen_btn, "field 'assessFullScreenBtn' and method 'fullChart'");
    target.assessFullScreenBtn = Utils.castView(view, R.id.assess_full_screen_btn, "field 'assessFullScreenBtn'", ImageView.class);
    viewAssessFullScreenBtn = view;
    view.setOnClickListener(new IndexChartFullChartListener(this, target));
    // Both descriptions name order as the handler, and each view gets its own listener object.
    view = Utils.findRequiredView(source, R.id.tv_performer_name, "field 'performerChangeRatioName' and method 'order'");
    target.performerChangeRatioName = Utils.castView(view, R.id.tv_performer_name, "field 'performerChangeRatioName'", TextView.class);
    viewPerformerChangeRatioName = view;
    view.setOnClickListener(new IndexChartOrderListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_performer_arrow, "field 'performerChangeRatioArrow' and method 'order'");
    target.performerChangeRatioArrow = Utils.castView(view, R.id.iv_performer_arrow, "field 'performerChangeRatioArrow'", ImageView.class);
    viewPerformerChangeRatioArrow = view;
    view.setOnClickListener(new IndexChartOrderButtonListener(this, target));
    target.indexChartSrf = Utils.findRequiredViewAsType(source, R.id.index_chart_srf, "field 'indexChartSrf'", SwipeRefreshLayout.class);
    // back is bound only for its click; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new IndexChartBackListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and nulling the field first means any later call hits the check
    // and throws.
    IndexChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the fragment holds no views, so fragment code that runs later, such as a
    // delayed task, sees null fields.
    target.toolbarTitle = null;
    target.subTitle = null;
    target.rightTv = null;
    target.price = null;
    target.priceUp = null;
    target.priceDown = null;
    target.priceContainer = null;
    target.priceBg = null;
    target.highName = null;
    target.high = null;
    target.volumeName = null;
    target.volume = null;
    target.lowName = null;
    target.low = null;
    target.quantityRatioName = null;
    target.quantityRatio = null;
    target.stockHead = null;
    target.rbDaily = null;
    target.rbWeek = null;
    target.rbMonth = null;
    target.freqContainer = null;
    target.chartSmallContainer = null;
    target.chartNotAvailable = null;
    target.indexChartRv = null;
    target.assessPb = null;
    target.assessFullScreenBtn = null;
    target.performerChangeRatioName = null;
    target.performerChangeRatioArrow = null;
    target.indexChartSrf = null;

    // Listeners are removed through the views kept in this object, because the matching target
    // fields are already null.
    viewRbDaily.setOnClickListener(null);
    viewRbDaily = null;
    viewRbWeek.setOnClickListener(null);
    viewRbWeek = null;
    viewRbMonth.setOnClickListener(null);
    viewRbMonth = null;
    viewAssessFullScreenBtn.setOnClickListener(null);
    viewAssessFullScreenBtn = null;
    viewPerformerChangeRatioName.setOnClickListener(null);
    viewPerformerChangeRatioName = null;
    viewPerformerChangeRatioArrow.setOnClickListener(null);
    viewPerformerChangeRatioArrow = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
