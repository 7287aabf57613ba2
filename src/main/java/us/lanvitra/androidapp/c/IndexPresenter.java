/*
 * Declares index outputs, typed against IndexView: a trend with its series, an error text, and
 * three separate IntradayModel.DataBean lists for data, range and open.
 */
package us.lanvitra.androidapp.c;

import java.util.List;

import us.lanvitra.androidapp.ResultCallback;
import us.lanvitra.androidapp.model.IndexModel;
import us.lanvitra.androidapp.model.IntradayModel;

/**
 * Index presenter
 */

public interface IndexPresenter extends ResultCallback<IndexView> {

    void showError(String error);

    /**
     * The TrendBean and its DataBean series come as two arguments of one call, so they arrive
     * together.
     */
    void showIndexTrend(IndexModel.TrendBean trend,
                        List<IndexModel.DataBean> indexTrend);

    void showIntradayData(List<IntradayModel.DataBean> intradayList);

    void showIntradayRange(List<IntradayModel.DataBean> intradayRange);

    void showIntradayOpen(List<IntradayModel.DataBean> intradayOpen);
}
