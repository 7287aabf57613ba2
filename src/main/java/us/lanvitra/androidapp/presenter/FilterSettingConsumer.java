/*
 * Holds a StockListPresenter and accepts FilterSettingModel values. The accept body is empty, so
 * calling it has no effect on the presenter or the view.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Consumer;

import us.lanvitra.androidapp.model.FilterSettingModel;

class FilterSettingConsumer implements Consumer<FilterSettingModel> {
    final StockListPresenter presenter;

    FilterSettingConsumer(StockListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(FilterSettingModel filterSettingModel) {
    }
}
