/*
 * Serves as a flatMap step that ignores the incoming IntradayModel and issues a getStocksIntraday
 * request built from the five values fixed at construction.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import us.lanvitra.androidapp.api.TrendService;
import us.lanvitra.androidapp.model.IntradayModel;

class IntradayMapper implements Function<IntradayModel, ObservableSource<IntradayModel>> {

    final IntradayPresenter presenter;
    final TrendService service;
    final String ticker;
    final String period;
    /**
     * Values reach getStocksIntraday strictly by position: IntradayPresenter passes its offset
     * argument into count and its range argument into offset.
     */
    final int count;
    final int offset;
    final String filter;

    IntradayMapper(IntradayPresenter presenter, TrendService service, String ticker, String period, int count, int offset, String filter) {
        this.presenter = presenter;
        this.service = service;
        this.ticker = ticker;
        this.period = period;
        this.count = count;
        this.offset = offset;
        this.filter = filter;
    }

    @Override
    public ObservableSource<IntradayModel> apply(IntradayModel indexModel) {
        return service.getStocksIntraday(ticker, period, count, offset, filter);
    }
}
