/*
 * Consumer used as the doOnNext step in ItemMasterPresenter.loadItemMasterSettings. Its accept
 * body is empty, so the status result passes on unchanged.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Consumer;

import us.lanvitra.androidapp.model.BaseModel;

class ItemMasterEmptyConsumer implements Consumer<BaseModel> {
    final ItemMasterPresenter presenter;

    ItemMasterEmptyConsumer(ItemMasterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseModel baseModel) {

    }
}
