package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import us.lanvitra.androidapp.api.EarningsService;
import us.lanvitra.androidapp.model.BaseModel;
import us.lanvitra.androidapp.model.ItemMasterModel;

/**
 * flatMap function that ignores the incoming status model and returns service.getItemMaster(id,
 * key). Each status emitted upstream therefore starts one new item-master request with the values
 * fixed at construction.
 */
class ItemMasterRequestMapper implements Function<BaseModel, ObservableSource<ItemMasterModel>> {
    final ItemMasterPresenter presenter;
    final EarningsService service;
    final int id;
    /**
     * loadItemMasterSettings passes its locale argument into this field, and it is sent as
     * getItemMaster's second argument.
     */
    final String key;

    ItemMasterRequestMapper(ItemMasterPresenter presenter, EarningsService service, int id, String key) {
        this.presenter = presenter;
        this.service = service;
        this.id = id;
        this.key = key;
    }

    @Override
    public ObservableSource<ItemMasterModel> apply(BaseModel itemMasterModel) {
        return service.getItemMaster(id, key);
    }
}
