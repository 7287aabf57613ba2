/*
 * Declares the ratios screen's outputs, typed against RatiosView: company info, a ratios header
 * with its data, annual and quarterly earnings lists, and an error text.
 */
package us.lanvitra.androidapp.c;

import java.util.List;

import us.lanvitra.androidapp.ResultCallback;
import us.lanvitra.androidapp.model.AnnualEarningModel;
import us.lanvitra.androidapp.model.CompanyModel;
import us.lanvitra.androidapp.model.QuarterEarningModel;
import us.lanvitra.androidapp.model.RatiosModel;

/**
 * Ratios presenter
 */

public interface RatiosPresenter extends ResultCallback<RatiosView> {

    void showCompany(CompanyModel company);

    /**
     * The header and the data come as two arguments of one call, typed as RatiosModel's HeaderBean
     * and DataBean.
     */
    void showRatios(RatiosModel.HeaderBean headerBean,
                            RatiosModel.DataBean ratiosModel);

    void showError(String error);

    void showAnnualEarnings(List<AnnualEarningModel.DataBean> annualEarnings);

    void showQuarterEarnings(List<QuarterEarningModel.DataBean> quarterEarnings);
}
