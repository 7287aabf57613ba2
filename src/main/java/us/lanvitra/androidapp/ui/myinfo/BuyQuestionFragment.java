/*
 * Shows billing help with a restore action and reports the results of billing work through toasts.
 * It borrows the BillingManager and BillingHelper held by MyInfoFragment, found as a child of
 * MainFragment. It also registers itself as the helper's listener, so pay and query callbacks land
 * here. Restore shows the loading overlay and asks the manager to restore purchases. Each failure,
 * cancel or timeout callback hides the overlay again, and the listener is cleared when the view is
 * destroyed.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.billing.BillingHelper;
import us.lanvitra.androidapp.billing.BillingManager;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.MainFragment;
import com.lanvitra.util.ToastUtil;

public class BuyQuestionFragment extends BaseFragment implements BillingHelper.BillingListener {

    TextView toolbarTitle;
    AVLoadingIndicatorView loading;
    TextView loadingContent;
    ConstraintLayout loadingContainer;
    /**
     * Set in initData from MyInfoFragment and null until then, so restore depends on initData
     * having run.
     */
    private BillingManager dataSource;
    private BillingHelper presenter;
    private MyInfoFragment myInfoFragment;

    public BuyQuestionFragment() {
        // Required empty public constructor
    }

    public static BuyQuestionFragment newInstance() {
        BuyQuestionFragment fragment = new BuyQuestionFragment();
        return fragment;
    }

    // maps a billing response code to its message
    private void showErrorMessage(int errorCode) {
        // A code with no case, such as 0, falls through to the empty default and shows nothing.
        switch (errorCode) {
            case 1:
                ToastUtil.showLong(_mActivity.getResources().getString(R.string.you_cancelled_payment));
                break;
            case 3:
                ToastUtil.showLong(_mActivity.getResources().getString(R.string.billing_unavailable));
                break;
            case 4:
                ToastUtil.showLong(_mActivity.getResources().getString(R.string.item_unavailable));
                break;
            case 5:
                ToastUtil.showLong(_mActivity.getResources().getString(R.string.developer_error));
                break;
            case 6:
                ToastUtil.showLong(_mActivity.getResources().getString(R.string.error));
                break;
            case 7:
                ToastUtil.showLong(_mActivity.getResources().getString(R.string.item_already_owned));
                break;
            case 8:
                ToastUtil.showLong(_mActivity.getResources().getString(R.string.item_not_owned));
                break;
            case -1:
                ToastUtil.showLong(_mActivity.getResources().getString(R.string.service_disconnected));
                break;
            case 2:
                ToastUtil.showLong(_mActivity.getResources().getString(R.string.service_unavailable));
                break;
            default:
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_question;
    }

    @Override
    protected void initData() {
        super.initData();
        toolbarTitle.setText(getString(R.string.buy_question));
        loadingContent.setText(getString(R.string.have_upgrade_please_wait));
        // Depends on a MainFragment being found that holds a MyInfoFragment child; this screen
        // reuses that fragment's billing objects instead of creating its own.
        myInfoFragment = findFragment(MainFragment.class).findChildFragment(MyInfoFragment.class);
        dataSource = myInfoFragment.getBillingManager();
        presenter = myInfoFragment.getBillingHelper();
        // From here on the helper's callbacks reach this screen; onDestroyView sets the listener
        // back to null.
        presenter.setBillingListener(this);
    }

    protected void hideLoading() {
        loading.hide();
        // INVISIBLE hides the container but keeps its space in the layout, so nothing shifts when
        // the overlay toggles.
        loadingContainer.setVisibility(View.INVISIBLE);
    }

    protected void showLoading() {
        loading.show();
        loadingContainer.setVisibility(View.VISIBLE);
    }

    /**
     * No UI change on setup completion.
     */
    @Override
    public void onBillingSetupFinished() {

    }

    @Override
    public void onPayCancel() {
        hideLoading();
        ToastUtil.showLong(_mActivity.getResources().getString(R.string.pay_cancel));
    }

    @Override
    public void onPayFailed(int errorCode) {
        hideLoading();
        showErrorMessage(errorCode);
    }

    @Override
    public void onPayTimeout() {
        // A timeout only hides the overlay; no message is shown.
        hideLoading();
    }

    @Override
    public void onQueryFailed(int errorCode) {
        hideLoading();
        showErrorMessage(errorCode);
    }

    public void back() {
        _mActivity.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the listener stops the helper from calling into this fragment after its views
        // are released.
        presenter.setBillingListener(null);
    }

    public void restore() {
        // The overlay stays up until one of the listener callbacks above hides it.
        showLoading();
        dataSource.restorePurchases();
    }
}
