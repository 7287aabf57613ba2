/*
 * Lists GOOGLE and TRIAL products and runs a purchase for the chosen one. showProducts filters the
 * delivered products, and each GOOGLE product's price and title are then replaced with the billing
 * client's SKU details before updateItems displays them. toBuy asks the presenter for an order;
 * showPayment then either opens the billing purchase flow or settles a trial. Payment callbacks
 * end on a success screen, the failure screen or a toast. The billing manager and helper come from
 * MyInfoFragment, so this fragment registers as the helper's listener in initViews and detaches in
 * onDestroyView.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;
import com.lanvitra.util.ToastUtil;

import flow.gate.core.GateChain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.billing.BillingHelper;
import us.lanvitra.androidapp.billing.BillingManager;
import us.lanvitra.androidapp.c.PaymentPresenter;
import us.lanvitra.androidapp.c.PaymentView;
import us.lanvitra.androidapp.model.PaymentCreate;
import us.lanvitra.androidapp.model.ProductList;
import us.lanvitra.androidapp.presenter.BillingPresenter;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.myinfo.adapter.BuyItemAdapter;

public class BuyGoogleFragment extends BaseFragment implements PaymentPresenter, BillingHelper.BillingListener {
  private static final String TAG = "BuyGoogleFragment";

  Button buyBtn;

  RecyclerView buyItemRv;

  TextView buyPaymentText;

  TextView buyPaymentUnit;

  SwipeRefreshLayout buySrf;

  /**
   * Replaced by each showLoadingDialog call, so dismissLoading closes only the latest dialog.
   */
  private AlertDialog loadingDialog;

  private BuyItemAdapter adapter;

  private BillingHelper billingHelper;

  private BillingManager billingManager;

  private MyInfoFragment myInfoFragment;

  private BillingPresenter presenter;

  private boolean startWithValid;

  /**
   * Index into productList of the product that toBuy will purchase. updateItems resets it to 0,
   * and item clicks set it.
   */
  private int selectedIndex;

  /**
   * Holds only GOOGLE and TRIAL products. The list is passed to BuyItemAdapter, so showProducts
   * clears and refills it in place instead of replacing it.
   */
  private List<ProductList.DataBean> productList = new ArrayList<>();

  private String purchaseId = null;

  /**
   * Maps one specific payment id to its product id as a string; filled in showProducts.
   */
  private Map<String, String> productIds = new HashMap<>();

  private void dismissLoading() {
    AlertDialog alertDialog = this.loadingDialog;
    if (alertDialog != null)
      alertDialog.dismiss();
  }

  /**
   * Requires the parent fragment to be a BuyFragment, which hosts this page in its view pager.
   */
  private void showBuyFailFragment() {
    BuyFailFragment buyFailFragment = BuyFailFragment.newInstance();
    ((BuyFragment)getParentFragment()).start(buyFailFragment);
  }

  /**
   * With startWithValid set, control passes to GateChain and no success screen is shown. Otherwise
   * BuySuccessFragment is started and the stack is popped back to MainFragment, which itself stays
   * because the inclusive flag is false.
   */
  private void showBuySuccess() {
    if (this.startWithValid) {
      GateChain.getInstance().start();
      return;
    }
    BuySuccessFragment buySuccessFragment = BuySuccessFragment.newInstance();
    ((BuyFragment)getParentFragment()).startWithPopTo(buySuccessFragment, MainFragment.class, false);
  }

  /**
   * Each listed billing response code toasts the message its resource names; 0 and any unlisted
   * code show nothing.
   */
  private void showErrorMessage(int paramInt) {
    switch (paramInt) {
      case -1:
        ToastUtil.showToast(this._mActivity.getResources().getString(R.string.service_disconnected));
        break;
      case 1:
        ToastUtil.showToast(this._mActivity.getResources().getString(R.string.user_cancled));
        break;
      case 2:
        ToastUtil.showToast(this._mActivity.getResources().getString(R.string.service_unavailable));
        break;
      case 3:
        ToastUtil.showToast(this._mActivity.getResources().getString(R.string.billing_unavailable));
        break;
      case 4:
        ToastUtil.showToast(this._mActivity.getResources().getString(R.string.item_unavailable));
        break;
      case 5:
        ToastUtil.showToast(this._mActivity.getResources().getString(R.string.developer_error));
        break;
      case 6:
        ToastUtil.showToast(this._mActivity.getResources().getString(R.string.billing_error));
        break;
      case 7:
        ToastUtil.showToast(this._mActivity.getResources().getString(R.string.item_already_owned));
        break;
      case 8:
        ToastUtil.showToast(this._mActivity.getResources().getString(R.string.item_not_owned));
        break;
      default:
        break;
    }
  }

  private void showLoadingDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this._mActivity);
    builder.setView(new ProgressBar(this._mActivity));
    this.loadingDialog = builder.create();
    // The back key can cancel the dialog, but a tap outside it cannot.
    this.loadingDialog.setCancelable(true);
    this.loadingDialog.setCanceledOnTouchOutside(false);
    this.loadingDialog.show();
    // The 200 by 200 pixel size is applied after show(), so it acts on the window that is now
    // showing.
    this.loadingDialog.getWindow().setLayout(200, 200);
  }

  /**
   * Shows the first product's price and selects it, turns the adapter's radio buttons on or off,
   * then asks the billing manager for existing purchases when the client reports code 0. It
   * returns early when the fragment is not attached, because the views and resources are then
   * unavailable.
   */
  private void updateItems(boolean paramBoolean) {
    if (!isAdded())
      return;
    if (this.productList.size() > 0) {
      this.selectedIndex = 0;
      String str = this.productList.get(0).getStdPrice();
      this.productList.get(0).getPaymentType();
      // split the price into its currency prefix and the amount starting at the first digit
      Matcher matcher = Pattern.compile("\\d+").matcher(str);
      // The price must contain a digit, or start() throws IllegalStateException. For "US$9.99" the
      // match starts at 3, giving unit "US$" and amount "9.99"; for "9.99" the unit is empty and
      // falls back to "US$".
      matcher.find();
      int i = matcher.start();
      String str2 = str.substring(0, i);
      String str1 = str.substring(i);
      this.buyPaymentText.setText(str1);
      TextView textView = this.buyPaymentUnit;
      str1 = "US$";
      if (!TextUtils.isEmpty(str2))
        str1 = str2;
      textView.setText(str1);
    }
    if (this.adapter != null)
      this.adapter.setShowRadio(paramBoolean);
    if (this.billingManager != null && this.billingManager.getBillingClientResponseCode() == 0)
      this.billingManager.queryPurchases();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_buy_google;
  }

  @Override
  protected void initData() {
    this.buyPaymentText.setText("");
    this.buyPaymentUnit.setText("");
    this.buySrf.setColorSchemeResources(new int[] { R.color.colorAccent });
    // The spinner is stopped only in onQueryFailed and in the SKU details callback.
    this.buySrf.setRefreshing(true);
    this.buyItemRv.setLayoutManager(new LinearLayoutManager(this._mActivity));
    this.adapter = new BuyItemAdapter(this._mActivity, this.productList);
    this.buyItemRv.setAdapter(this.adapter);
    // Pull to refresh repeats the initial payment request for the same user key.
    this.buySrf.setOnRefreshListener( ()-> {
          BillingPresenter billingPresenter = this.presenter;
          billingPresenter.startPayment(this.userKey);
        });
    // Splits the clicked product's price the same way updateItems does; the selectedIndex set here
    // is what toBuy reads.
    this.adapter.setOnItemClickListener((paramInt, paramBoolean) -> {
          this.selectedIndex = paramInt;
          this.productList.get(paramInt).getPaymentType();
          String str = this.productList.get(paramInt).getStdPrice();
          Matcher matcher = Pattern.compile("\\d+").matcher(str);
          matcher.find();
          int i = matcher.start();
          String str2 = str.substring(0, i);
          String str1 = str.substring(i);
          this.buyPaymentText.setText(str1);
          TextView textView = this.buyPaymentUnit;
          str1 = "US$";
          if (!TextUtils.isEmpty(str2))
            str1 = str2;
          textView.setText(str1);
        });
    this.presenter.startPayment(this.userKey);
  }

  @Override
  protected void initViews() {
    super.initViews();
    this.myInfoFragment = ((BuyFragment)getParentFragment()).findFragment(MainFragment.class).findChildFragment(MyInfoFragment.class);
    this.billingManager = this.myInfoFragment.getBillingManager();
    this.billingHelper = this.myInfoFragment.getBillingHelper();
    // Registers for billing callbacks; onDestroyView clears the listener so callbacks no longer
    // reach destroyed views.
    this.billingHelper.setBillingListener(this);
  }

  @Override
  public void onSupportInvisible() {
    super.onSupportInvisible();
    Log.d(TAG, "onSupportInvisible: ");
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
  }

  @Override
  public void onBillingSetupFinished() {
    Log.d(TAG, "onBillingClientSetupFinished: ");
  }

  @Override
  public void onCreate(@Nullable Bundle paramBundle) {
    super.onCreate(paramBundle);
    Bundle bundle = getArguments();
    if (bundle != null)
      this.startWithValid = bundle.getBoolean("args_start_with_valid");
    // presenter is assigned only in setPresenter, so the subscribe call on the next line relies on
    // the BillingPresenter constructor passing itself back through setPresenter.
    new BillingPresenter(this);
    this.presenter.subscribe();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.presenter.unsubscribe();
    this.billingHelper.setBillingListener((BillingHelper.BillingListener)null);
  }

  @Override
  public void onEnterAnimationEnd(Bundle paramBundle) {
    super.onEnterAnimationEnd(paramBundle);
  }

  @Override
  public void onPaySuccess() {
    dismissLoading();
    showBuySuccess();
  }

  @Override
  public void onPayCancel() {
    dismissLoading();
  }

  @Override
  public void onPayFailed(int paramInt) {
    dismissLoading();
    showErrorMessage(paramInt);
    showBuyFailFragment();
  }

  /**
   * A timeout is handled exactly like a success: the dialog closes and the success path runs.
   */
  @Override
  public void onPayTimeout() {
    onPaySuccess();
  }

  /**
   * Stops the refresh spinner and redraws the prices with the radio buttons hidden.
   */
  @Override
  public void onQueryFailed(int paramInt) {
    SwipeRefreshLayout swipeRefreshLayout = this.buySrf;
    if (swipeRefreshLayout != null)
      swipeRefreshLayout.setRefreshing(false);
    if (adapter != null)
      updateItems(false);
  }

  @Override
  public void setPresenter(PaymentView paramPaymentView) {
    // The cast requires the presenter passed in to be a BillingPresenter.
    this.presenter = (BillingPresenter)paramPaymentView;
  }

  @Override
  public void showError(String paramString) {
    AlertDialog alertDialog = this.loadingDialog;
    if (alertDialog != null && alertDialog.isShowing())
      dismissLoading();
    ToastUtil.showToast(paramString);
  }

  /**
   * Passes the new purchase id to MyInfoFragment before branching. For a GOOGLE order, the billing
   * flow opens for the payment id as a subscription and the dialog stays up until a payment
   * callback. A TRIAL order needs no billing and ends here, with error code "0" meaning success.
   */
  @Override
  public void showPayment(PaymentCreate.DataBean paramDataBean) {
    String str = paramDataBean.getPaymentType();
    this.purchaseId = String.valueOf(paramDataBean.getPurchaseId());
    this.myInfoFragment.requestPurchase(this.purchaseId);
    if ("GOOGLE".equals(str))
      this.billingManager.initiatePurchaseFlow(paramDataBean.getPaymentId(), "subs");
    if ("TRIAL".equals(str)) {
      dismissLoading();
      if ("0".equals(paramDataBean.getErrorCode())) {
        showBuySuccess();
      } else {
        showBuyFailFragment();
      }
    }
  }

  @Override
  public void showPaymentStatus(String paramString) {}

  @Override
  public void hideLoading() {
    dismissLoading();
  }

  /**
   * Enables the buy button once at least one usable product exists. Each GOOGLE product then gets
   * its own SKU details query, so several callbacks may each call updateItems.
   */
  @Override
  public void showProducts(List<ProductList.DataBean> paramList) {
    this.productList.clear();
    for (ProductList.DataBean dataBean : paramList) {
      String paymentType = dataBean.getPaymentType();
      if ("GOOGLE".equals(paymentType) || "TRIAL".equals(paymentType))
        this.productList.add(dataBean);
    }
    if (this.productList.size() > 0) {
      this.buyBtn.setEnabled(true);
      this.buyBtn.setBackgroundColor(this._mActivity.getResources().getColor(R.color.main_blue));
    }
    for (ProductList.DataBean dataBean : this.productList) {
      String paymentType = dataBean.getPaymentType();
      int i = dataBean.getProductId();
      String str = dataBean.getPaymentId();
      if ("us.lanvitra.android.1month".equals(str))
        this.productIds.put(str, String.valueOf(i));
      if ("GOOGLE".equals(paymentType))
        querySkuDetails2(str, dataBean);
    }
  }

  /**
   * Opens the loading dialog, then creates an order for the selected product. A GOOGLE order goes
   * ahead only when the billing client reports 0; any other code closes the dialog and toasts that
   * code's message. A TRIAL order skips the billing check.
   */
  public void toBuy() {
    showLoadingDialog();
    String str = this.productList.get(this.selectedIndex).getPaymentType();
    int i = this.productList.get(this.selectedIndex).getProductId();
    int j = this.productList.get(this.selectedIndex).getInternalPaymentId();
    if ("GOOGLE".equals(str)) {
      int code = this.billingManager.getBillingClientResponseCode();
      if (code == 0) {
        createOrder(str, i, j);
        trackEvent("button_click_buy_now");
      } else {
        dismissLoading();
        showErrorMessage(code);
      }
    }
    if ("TRIAL".equals(str)) {
      createOrder(str, i, j);
      trackEvent("button_click_buy_now");
    }
  }

  public static BuyGoogleFragment newInstance(boolean startWithValid) {
    BuyGoogleFragment buyGoogleFragment = new BuyGoogleFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean("args_start_with_valid", startWithValid);
    buyGoogleFragment.setArguments(bundle);
    return buyGoogleFragment;
  }

  /**
   * Sends the user key, the product id and internal payment id as strings, and the payment type.
   */
  private void createOrder(String paramString, int paramInt1, int paramInt2) {
    BillingPresenter billingPresenter = this.presenter;
    billingPresenter.createPayment(this.userKey, String.valueOf(paramInt1), paramString, String.valueOf(paramInt2));
  }

  private void querySkuDetails2(String paramString, ProductList.DataBean paramDataBean) {
    long l = System.currentTimeMillis();
    String str = TAG;
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("querySkuDetails() got subscriptions and inApp SKU details lists for: ");
    stringBuilder.append(System.currentTimeMillis() - l);
    stringBuilder.append("ms");
    Log.d(str, stringBuilder.toString());
    List<String> list;
    // Skips the query once the activity is gone or finishing, because the callback would touch its
    // views.
    if (getActivity() == null || getActivity().isFinishing())
      return;
    list = new ArrayList();
    list.add(paramString);
    // On code 0, the callback writes each returned SKU's id, title, currency and price into the
    // same DataBean held in productList, so updateItems then shows the store's price. On a nonzero
    // code it toasts the matching message; in both cases it refreshes the list with radio buttons
    // shown.
    billingManager.querySkuDetailsAsync("subs", list, (i, dataBeans)->{
        if (buySrf != null )
          buySrf.setRefreshing(false);
        if (i != 0) {
          showErrorMessage(i);
        } else {
          if (dataBeans != null && dataBeans.size() > 0)
            for (SkuDetails skuDetails : dataBeans) {
              String str1 = skuDetails.getSku();
              String str2 = skuDetails.getTitle();
              String str3 = skuDetails.getPriceCurrencyCode();
              String str4 = skuDetails.getPrice();
              paramDataBean.setPaymentId(str1);
              paramDataBean.setProductName(str2);
              paramDataBean.setStdCurrency(str3);
              paramDataBean.setStdPrice(str4);
            }
        }
        updateItems(true);});
  }
}
