/*
 * Click handler that asks the owning FilterContentAdapter to show its filter sheet for the one
 * ScreenSettingModel.ItemsBean captured when the listener was made.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.view.View;

import us.lanvitra.androidapp.model.ScreenSettingModel;

class FilterClickListener implements View.OnClickListener {
  final FilterContentAdapter adapter;

  final ScreenSettingModel.ItemsBean bean;

  FilterClickListener(FilterContentAdapter adapter, ScreenSettingModel.ItemsBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  @Override
  public void onClick(View view) {
    this.adapter.showFilterSheet(this.bean);
  }
}
