/*
 * Turns an item master reply into the item list plus a filter settings bean and passes both to the
 * view, for status 200 only. Failures reach the view as the throwable's message, which may be
 * null.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.List;

import us.lanvitra.androidapp.model.FilterSettingModel;
import us.lanvitra.androidapp.model.ItemMasterModel;

class ItemMasterListObserver implements Observer<ItemMasterModel> {
    final ItemMasterPresenter presenter;

    ItemMasterListObserver(ItemMasterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Lets the presenter's disposeAll cancel this request. The composite must already exist at
        // this point.
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(ItemMasterModel result) {
        if (result.get_status() == 200) {

            List<FilterSettingModel.SettingsBean.QueryBean> filterSettings = result.getQuery();
            // Wraps the reply's query entries in a SettingsBean, the type showFilteredItems takes
            // alongside the masters.
            FilterSettingModel.SettingsBean bean = new FilterSettingModel.SettingsBean(filterSettings);
            presenter.view.showFilteredItems(result.getMasters(), bean);
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e.getMessage());
    }
}
