/*
 * Shows ownership data for one security: holdings by institution type, management holdings and a
 * list of fund holdings, plus a banner asking the user to log in or upgrade. onCreate reads the
 * security id from the arguments and builds the SecurityPresenter. initData wires the fund list to
 * its adapter and sets the banner, and onActivityCreated asks the presenter for data with that id.
 * The presenter answers through showOwnership, which fills every label and refreshes the fund
 * list. onDestroyView stops the presenter.
 */
package us.lanvitra.androidapp.ui.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.c.OwnershipPresenter;
import us.lanvitra.androidapp.c.OwnershipView;
import us.lanvitra.androidapp.model.OwnerShip;
import us.lanvitra.androidapp.presenter.SecurityPresenter;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.common.adapter.FundAdapter;
import us.lanvitra.androidapp.ui.myinfo.BuyFragment;
import us.lanvitra.androidapp.ui.myinfo.LoginFragment;
import us.lanvitra.androidapp.util.AppPreferences;
import us.lanvitra.androidapp.view.NoScrollLinearLayoutManager;

public class DetailPartnerFragment extends BaseFragment implements OwnershipPresenter {


    TextView parterIntroduce;
    TextView fund;
    TextView fundValue;
    TextView bank;
    TextView bankValue;
    TextView insurance;
    TextView insuranceValue;
    TextView manageIntroduce;
    TextView heldPct;
    TextView heldPctValue;
    TextView totalShares;
    TextView totalSharesValue;
    TextView fundsIntroduce;
    RecyclerView fundRv;
    TextView freeDesc;
    Button freeBtn;
    ConstraintLayout freeAnn;

    private int securityId;

    private SecurityPresenter presenter;
    /**
     * One list object serves the whole life of the fragment. showOwnership empties and refills it
     * instead of reassigning it, because this is the instance handed to FundAdapter in initData.
     */
    private ArrayList<OwnerShip.fundHeldBean> fundHeldList=new ArrayList<>();
    private FundAdapter fundAdapter;
    private OwnerShip ownerShip;

    @Override
    protected void initData() {
        fundRv.setLayoutManager(new NoScrollLinearLayoutManager(_mActivity));
        fundAdapter = new FundAdapter(_mActivity, fundHeldList);
        fundRv.setAdapter(fundAdapter);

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
        return R.layout.fragment_detail_partner;
    }

    @Override
    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is set by now because onCreate built it. The request uses the id from the
        // arguments, which stays 0 if none were supplied.
        presenter.fetchSecurityNote(securityId, userKey);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            securityId = bundle.getInt("args_securityid");
        }
        // the presenter hands itself back through setPresenter
        new SecurityPresenter(this);
        // start() is called on the field, which is non-null only because the constructor above
        // called setPresenter. The constructor must therefore run first.
        presenter.start();
    }

    public static DetailPartnerFragment newInstance(int securityId) {
        DetailPartnerFragment fragment = new DetailPartnerFragment();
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

    /**
     * There are three cases. A logged-out user gets the subscription text and button, and a
     * logged-in but unsubscribed user gets the upgrade text and button. A subscriber's banner is
     * hidden. The banner is set once when the view is built, and the button text chosen here is
     * what toSubscribe reads.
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
        // The destination is picked by comparing the button's current text with the two string
        // resources; if neither matches, nothing happens. The fragment three levels up must be a
        // StockSlideFragment. The login or purchase screen is started while popping back to
        // MainFragment.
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
    public void showError(String msg) {

    }

    @Override
    public void setPresenter(OwnershipView presenter) {
        // Because of the cast, any OwnershipView that is not a SecurityPresenter throws
        // ClassCastException.
        this.presenter=(SecurityPresenter)presenter;
    }

    @Override
    public void showOwnership(OwnerShip ownerShip) {
        this.ownerShip=ownerShip;
        OwnerShip.HeaderBean headerName=ownerShip.getHeader();
        // Each row pairs a label from a header bean with a value from the matching content bean.
        // For example, fund takes Institutional.getFund() and fundValue takes content.getFund().
        // All the header and content beans must be non-null.
        parterIntroduce.setText(headerName.getPISTSHR());
        manageIntroduce.setText(headerName.getSTOCKHOLDING());
        fundsIntroduce.setText(headerName.getFUNDHOLD());

        OwnerShip.InstitutionalHeaderBean Institutional=ownerShip.getInstitutionalHeader();
        OwnerShip.InstitutionalBean content=ownerShip.getInstitutional();

        fund.setText(Institutional.getFund());
        fundValue.setText(content.getFund());
        bank.setText(Institutional.getBank());
        bankValue.setText(content.getBank());
        insurance.setText(Institutional.getInsurance());
        insuranceValue.setText(content.getInsurance());

        OwnerShip.ManagementHeaderBean Management=ownerShip.getManagementHeader();
        OwnerShip.ManagementBean contentMangement=ownerShip.getManagement();
       heldPct.setText(Management.getHeldPct());
        heldPctValue.setText(contentMangement.getHeldPct());
        totalShares.setText(Management.getTotalShares());
        totalSharesValue.setText(contentMangement.getTotalShares());

        fundHeldList.clear();
        fundHeldList.addAll(ownerShip.getFundHeld());

        fundAdapter.notifyDataSetChanged();

    }
}
