package us.lanvitra.androidapp.ui.market.adapter;

import us.lanvitra.androidapp.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MarketContentAdapter$IndustryViewHolder_ViewBinding implements Unbinder {
  private MarketContentAdapter.IndustryViewHolder target;

  @UiThread
  public MarketContentAdapter$IndustryViewHolder_ViewBinding(
      MarketContentAdapter.IndustryViewHolder target, View source) {
    this.target = target;

    // Each lookup passes a field description, so a missing or wrongly typed view fails with a
    // message naming the holder field rather than leaving a null that would surface later during
    // binding.
    target.marketIndustryNameFirst = Utils.findRequiredViewAsType(source, R.id.market_industry_name_first, "field 'marketIndustryNameFirst'", TextView.class);
    target.marketIndustryValueFirst = Utils.findRequiredViewAsType(source, R.id.market_industry_value_first, "field 'marketIndustryValueFirst'", TextView.class);
    target.marketIndustryNameSecond = Utils.findRequiredViewAsType(source, R.id.market_industry_name_second, "field 'marketIndustryNameSecond'", TextView.class);
    target.marketIndustryValueSecond = Utils.findRequiredViewAsType(source, R.id.market_industry_value_second, "field 'marketIndustryValueSecond'", TextView.class);
    target.marketIndustryNameThree = Utils.findRequiredViewAsType(source, R.id.market_industry_name_three, "field 'marketIndustryNameThree'", TextView.class);
    target.marketIndustryValueThree = Utils.findRequiredViewAsType(source, R.id.market_industry_value_three, "field 'marketIndustryValueThree'", TextView.class);
    target.leftColor = Utils.findRequiredView(source, R.id.list_industry_left_color, "field 'leftColor'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketContentAdapter.IndustryViewHolder target = this.target;
    // A null target means unbind already ran, and this guard turns a double call into an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marketIndustryNameFirst = null;
    target.marketIndustryValueFirst = null;
    target.marketIndustryNameSecond = null;
    target.marketIndustryValueSecond = null;
    target.marketIndustryNameThree = null;
    target.marketIndustryValueThree = null;
    target.leftColor = null;
  }
}
