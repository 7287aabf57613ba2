/*
 * Handles an item master reply the same way ItemMasterListObserver does: on status 200 it wraps
 * the query entries in a SettingsBean and shows them with the masters. Other statuses are ignored,
 * and errors go to the view as their message.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.List;

import us.lanvitra.androidapp.model.FilterSettingModel;
import us.lanvitra.androidapp.model.ItemMasterModel;

class ItemMasterSettingsObserver implements Observer<ItemMasterModel> {
    final ItemMasterPresenter presenter;

    ItemMasterSettingsObserver(ItemMasterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registers the subscription so disposeAll cancels it. This fails if the presenter's
        // composite has not been created yet.
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(ItemMasterModel model) {
        if (model.get_status() == 200) {
            List<FilterSettingModel.SettingsBean.QueryBean> query = model.getQuery();
            FilterSettingModel.SettingsBean bean = new FilterSettingModel.SettingsBean(query);
            presenter.view.showFilteredItems(model.getMasters(), bean);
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
