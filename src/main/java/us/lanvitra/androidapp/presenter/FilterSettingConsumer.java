package us.lanvitra.androidapp.presenter;

import c.a.d.d_2;

import us.lanvitra.androidapp.model.FilterSettingModel;

class FilterSettingConsumer implements d_2<FilterSettingModel> {
    final StockListPresenter presenter;

    FilterSettingConsumer(StockListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Accepts the filter setting and does nothing with it.
     */
    @Override
    public void accept(FilterSettingModel filterSettingModel) {
    }
}
