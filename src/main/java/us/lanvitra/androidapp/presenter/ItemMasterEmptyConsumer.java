package us.lanvitra.androidapp.presenter;

import c.a.d.d_2;

import us.lanvitra.androidapp.model.BaseModel;

/**
 * Ignores the checkStatus result; it only fills its step in the loadItemMasterSettings chain.
 */
class ItemMasterEmptyConsumer implements d_2<BaseModel> {
    final ItemMasterPresenter presenter;

    ItemMasterEmptyConsumer(ItemMasterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseModel baseModel) {

    }
}
