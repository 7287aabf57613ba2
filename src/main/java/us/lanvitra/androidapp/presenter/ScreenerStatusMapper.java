package us.lanvitra.androidapp.presenter;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.ScreenerService;
import us.lanvitra.androidapp.model.BaseModel;
import us.lanvitra.androidapp.model.ListScreenModel;

class ScreenerStatusMapper implements c.a.d.e_2<BaseModel, c.a.k<ListScreenModel>> {
    final AccountPresenter presenter;

    ScreenerStatusMapper(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Only the error code decides this; the status is not read. A non-"0" code becomes an
     * Exception whose message is that code.
     */
    @Override
    public c.a.k<ListScreenModel> apply(BaseModel status) {
        if (status.getErrorCode().equals("0")) {
            return ApiClient.INSTANCE.createService(ScreenerService.class)
                    .getScreenList(null);
        } else {
            return c.a.j.a(new Exception(status.getErrorCode()));
        }
    }
}
