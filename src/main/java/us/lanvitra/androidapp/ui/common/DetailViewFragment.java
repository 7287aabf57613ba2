/*
 * Shows fundamentals for one security: a grid of ratio labels and values, company details,
 * quarterly and annual earnings lists, and a banner asking the user to log in or upgrade. onCreate
 * reads the security id and builds the EarningsPresenter, initData sets up the two earnings lists
 * and the banner, and onActivityCreated issues four requests with that id. Results come back
 * through showRatios, showCompany, showQuarterEarnings and showAnnualEarnings, which write into
 * the views. Errors appear as a toast, and onDestroyView stops the presenter.
 */
package us.lanvitra.androidapp.ui.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.lanvitra.util.ToastUtil;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.c.RatiosPresenter;
import us.lanvitra.androidapp.c.RatiosView;
import us.lanvitra.androidapp.model.AnnualEarningModel;
import us.lanvitra.androidapp.model.CompanyModel;
import us.lanvitra.androidapp.model.QuarterEarningModel;
import us.lanvitra.androidapp.model.RatiosModel;
import us.lanvitra.androidapp.presenter.EarningsPresenter;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.common.adapter.ViewFundamentalAdapter;
import us.lanvitra.androidapp.ui.common.adapter.ViewFundamentalYearAdapter;
import us.lanvitra.androidapp.ui.myinfo.BuyFragment;
import us.lanvitra.androidapp.ui.myinfo.LoginFragment;
import us.lanvitra.androidapp.util.AppPreferences;
import us.lanvitra.androidapp.view.CollapsedTextView;
import us.lanvitra.androidapp.view.NoScrollLinearLayoutManager;

public class DetailViewFragment extends BaseFragment implements RatiosPresenter {


    /**
     * Each ratio row has a Name view for its header label and a Value view for its data, and
     * showRatios fills them in pairs.
     */
    TextView floatSharesName;
    TextView floatSharesValue;
    TextView totalHaresName;
    TextView totalHaresValue;
    TextView optionsName;
    TextView optionsValue;
    TextView shortIndexName;
    TextView shortIndexValue;
    TextView epsGrowthName;
    TextView epsGrowthValue;

    TextView peRange5yName;
    TextView peRange5yValue;
    TextView earningsStabilityName;
    TextView earningsStabilityValue;
    TextView cashFlowPerShrName;
    TextView cashFlowPerShrValue;
    TextView divYieldName;
    TextView divYieldValue;
    TextView divExDateName;
    TextView divExDateValue;
    TextView inventoryToName;

    TextView inventoryToValue;
    TextView upDownRatioName;
    TextView upDownRatioValue;
    TextView bookValueName;
    TextView bookValueValue;
    TextView ceoStartDateName;
    TextView ceoStartDateValue;
    TextView debtRatioName;
    TextView debtRatioValue;
    TextView rndName;

    TextView rndValue;
    TextView alphaName;
    TextView alphaValue;
    TextView betaName;
    TextView betaValue;
    TextView roeName;
    TextView roeValue;
    TextView peName;
    TextView peValue;

    TextView freeDesc;
    Button freeBtn;
    ConstraintLayout freeAnn;

    TextView cny;
    TextView yearCny;
    RecyclerView fundamentalRv;
    TextView fundamental;
    TextView fundamentalDate;
    RecyclerView fundamentalYearRv;

    TextView companyName;
    TextView companyEnName;
    TextView companyUrl;
    TextView companyExchange;
    TextView companyListedDate;
    CollapsedTextView companyDesc;

    private int securityId;
    private EarningsPresenter presenter;

    /**
     * Both earnings lists live as long as the fragment. The show methods refill them in place,
     * because these instances are the ones passed to the adapters in initData.
     */
    private List<QuarterEarningModel.DataBean> quarterEarnings = new ArrayList<>();
    private List<AnnualEarningModel.DataBean> annualEarnings = new ArrayList<>();

    private ViewFundamentalAdapter fundamentalAdapter;
    private ViewFundamentalYearAdapter fundamentalYearAdapter;

    @Override
    protected void initData() {
        // Both string resources are parsed as HTML, so any markup they carry shows as styled text
        // instead of raw tags.
        cny.setText(Html.fromHtml(getString(R.string.cny)));
        yearCny.setText(Html.fromHtml(getString(R.string.detail_cny)));

        fundamentalRv.setLayoutManager(new NoScrollLinearLayoutManager(_mActivity));
        fundamentalAdapter = new ViewFundamentalAdapter(_mActivity, quarterEarnings);
        fundamentalRv.setAdapter(fundamentalAdapter);

        fundamentalYearRv.setLayoutManager(new NoScrollLinearLayoutManager(_mActivity));
        fundamentalYearAdapter = new ViewFundamentalYearAdapter(_mActivity, annualEarnings);
        fundamentalYearRv.setAdapter(fundamentalYearAdapter);

        // The banner is set once per view, so a later login or subscription shows only when the
        // view is built again.
        updateFreeBanner();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_view;
    }

    @Override
    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
    }


    @Override
    public void showAnnualEarnings(List<AnnualEarningModel.DataBean> list) {
        annualEarnings.clear();
        annualEarnings.addAll(list);
        // The adapter is null until initData runs. A call before then only stores the rows in the
        // list, which initData passes to the new adapter.
        if(fundamentalYearAdapter!=null){
            fundamentalYearAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Four separate requests are made, one for each part of the screen. All use the id from
        // the arguments, which stays 0 if none were supplied. The presenter exists by now because
        // onCreate built it.
        presenter.loadRatios(securityId, userKey);
        presenter.loadCompanyInfo(securityId, userKey);
        presenter.loadQuarterEarnings(securityId, userKey);
        presenter.loadAnnualEarnings(securityId, userKey);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            securityId = bundle.getInt("args_securityid");
        }

        // the presenter hands itself back through setPresenter
        new EarningsPresenter(this);
        // start() uses the field, which is set only because the constructor above called
        // setPresenter. The constructor must run first.
        presenter.start();
    }

    public static DetailViewFragment newInstance(int securityId) {
        DetailViewFragment fragment = new DetailViewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("args_securityid", securityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.stop();
    }


    @Override
    public void showQuarterEarnings(List<QuarterEarningModel.DataBean> list) {
        quarterEarnings.clear();
        quarterEarnings.addAll(list);
        // This has the same guard as showAnnualEarnings: if the adapter does not exist yet, the
        // rows are only stored.
        if(fundamentalAdapter!=null){
            fundamentalAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A logged-out user sees the subscription prompt, and a logged-in user without a subscription
     * sees the upgrade prompt. A subscriber sees no banner. The button text set here decides where
     * toSubscribe navigates.
     */
    private void updateFreeBanner() {
        if (!AppPreferences.isLogin()) {
            freeDesc.setText(R.string.free_subscription_text);
            freeBtn.setText(R.string.invest_sub);
            freeAnn.setVisibility(View.VISIBLE);
        } else if (!AppPreferences.isSubscribed()) {
            freeDesc.setText(R.string.pro_subscription_text);
            freeBtn.setText(R.string.upgrade_to_pro);
            freeAnn.setVisibility(View.VISIBLE);
        } else {
            freeAnn.setVisibility(View.GONE);
        }
    }

    public void toSubscribe() {
        // The button text is compared with the two string resources to choose login or purchase;
        // if neither matches, nothing happens. The fragment three levels up must be a
        // StockSlideFragment, and the new screen is started while popping back to MainFragment.
        if (freeBtn.getText().toString().equals(getString(R.string.invest_sub))) {
            ((StockSlideFragment) getParentFragment().getParentFragment().getParentFragment()).
                    startWithPopTo(LoginFragment.newInstance(false), MainFragment.class, false);
        }

        if(freeBtn.getText().toString().equals(getString(R.string.upgrade_to_pro))){
            ((StockSlideFragment) getParentFragment().getParentFragment().getParentFragment()).
                    startWithPopTo(BuyFragment.newInstance(false), MainFragment.class, false);
        }
    }


    @Override
    public void setPresenter(RatiosView presenter) {
        // Because of the cast, only an EarningsPresenter may be passed; anything else throws
        // ClassCastException.
        this.presenter=(EarningsPresenter)presenter;
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
    }

    // empty values show "--" when logged in, "##" otherwise
    private String valueOrPlaceholder(String value) {
        // TextUtils.isEmpty treats null as empty, so null and "" are handled alike. For example,
        // null while logged in gives "--", "" while logged out gives "##", and "1.25" is returned
        // unchanged whatever the login state.
        if (TextUtils.isEmpty(value) && AppPreferences.isLogin()) {
            return "--";
        }
        return TextUtils.isEmpty(value) ? "##" : value;
    }

    @Override
    public void showCompany(CompanyModel companyModel) {
        // Unlike in showRatios, company values are shown exactly as received, with no placeholder
        // for empty fields.
        companyName.setText(companyModel.getCompanyName());
        companyEnName.setText(companyModel.getCompanyNameEn());
        companyUrl.setText(companyModel.getWebsite());
        companyExchange.setText(companyModel.getExchangeName());
        companyListedDate.setText(companyModel.getListDate());
        companyDesc.setText(companyModel.getDescription());
    }

    @Override
    public void showRatios(RatiosModel.HeaderBean header, RatiosModel.DataBean content) {
        // Each row takes its label from header and its value from content. Both pass through
        // valueOrPlaceholder, so a missing label also gets a placeholder. The login state is read
        // on every call, so the placeholders match it when the data arrives. header and content
        // must be non-null.
        floatSharesName.setText(valueOrPlaceholder(header.getFloatShares()));
        floatSharesValue.setText(valueOrPlaceholder(content.getFloatShares()));

        totalHaresName.setText(valueOrPlaceholder(header.getTotalShares()));
        totalHaresValue.setText(valueOrPlaceholder(content.getTotalShares()));

        optionsName.setText(valueOrPlaceholder(header.getOptions()));
        optionsValue.setText(valueOrPlaceholder(content.getOptions()));

        shortIndexName.setText(valueOrPlaceholder(header.getShortIndex()));
        shortIndexValue.setText(valueOrPlaceholder(content.getShortIndex()));

        epsGrowthName.setText(valueOrPlaceholder(header.getEpsGrowth()));
        epsGrowthValue.setText(valueOrPlaceholder(content.getEpsGrowth()));

        peRange5yName.setText(valueOrPlaceholder(header.getPeRange5Y()));
        peRange5yValue.setText(valueOrPlaceholder(content.getPeRange5Y()));

        earningsStabilityName.setText(valueOrPlaceholder(header.getEarningsStability()));
        earningsStabilityValue.setText(valueOrPlaceholder(content.getEarningsStability()));

        cashFlowPerShrName.setText(valueOrPlaceholder(header.getCashflowPerShr()));
        cashFlowPerShrValue.setText(valueOrPlaceholder(content.getCashflowPerShr()));

        divYieldName.setText(valueOrPlaceholder(header.getDivYield()));
        divYieldValue.setText(valueOrPlaceholder(content.getDivYield()));

        divExDateName.setText(valueOrPlaceholder(header.getDivExDate()));
        divExDateValue.setText(valueOrPlaceholder(content.getDivExDate()));

        inventoryToName.setText(valueOrPlaceholder(header.getInventoryTO()));
        inventoryToValue.setText(valueOrPlaceholder(content.getInventoryTO()));

        upDownRatioName.setText(valueOrPlaceholder(header.getUpDownRatio()));
        upDownRatioValue.setText(valueOrPlaceholder(content.getUpDownRatio()));

        bookValueName.setText(valueOrPlaceholder(header.getBookValue()));
        bookValueValue.setText(valueOrPlaceholder(content.getBookValue()));

        ceoStartDateName.setText(valueOrPlaceholder(header.getCEOStartDate()));
        ceoStartDateValue.setText(valueOrPlaceholder(content.getCEOStartDate()));

        debtRatioName.setText(valueOrPlaceholder(header.getDebtRatio()));
        debtRatioValue.setText(valueOrPlaceholder(content.getDebtRatio()));

        rndName.setText(valueOrPlaceholder(header.getRnD()));
        rndValue.setText(valueOrPlaceholder(content.getRnD()));

        alphaName.setText(valueOrPlaceholder(header.getAlpha()));
        alphaValue.setText(valueOrPlaceholder(content.getAlpha()));

        betaName.setText(valueOrPlaceholder(header.getBeta()));
        betaValue.setText(valueOrPlaceholder(content.getBeta()));

        roeName.setText(valueOrPlaceholder(header.getROE()));
        roeValue.setText(valueOrPlaceholder(content.getROE()));

        peName.setText(valueOrPlaceholder(header.getPE()));
        peValue.setText(valueOrPlaceholder(content.getPE()));
    }
}
