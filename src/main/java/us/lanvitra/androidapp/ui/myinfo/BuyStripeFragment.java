/*
 * Runs a card payment screen: it lists purchasable products grouped by currency, collects a
 * cardholder name and card details, and starts a payment through a BillingPresenter. The presenter
 * is created in onCreate, requests products, and calls back through showProducts, showPayment,
 * showPaymentStatus and hideLoading. showProducts fills three shared lists. validProducts holds
 * card and trial products, and currencies holds the currencies of non-trial products without
 * repeats. currencyProducts holds the valid products in the selected currency plus the trial ones,
 * and the two grid adapters display these lists. Grid clicks update the selected indexes and
 * filter the products again. A trial product hides the card fields; any other product enables the
 * buy button only when validateForm passes. Results lead to the success or failure screen through
 * the parent BuyFragment.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;


import com.stripe.android.Stripe;
import com.stripe.android.model.Card;
import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.ExpiryDateEditText;
import com.stripe.android.view.StripeEditText;
import com.wang.avi.AVLoadingIndicatorView;
import flow.gate.core.GateChain;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import us.lanvitra.androidapp.AppConfig;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.c.PaymentPresenter;
import us.lanvitra.androidapp.c.PaymentView;
import us.lanvitra.androidapp.model.Currency;
import us.lanvitra.androidapp.model.PaymentCreate;
import us.lanvitra.androidapp.model.ProductList;
import us.lanvitra.androidapp.presenter.BillingPresenter;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.myinfo.adapter.BuyStripeAdapter;
import us.lanvitra.androidapp.ui.myinfo.adapter.BuyStripeCurrencyAdapter;
import us.lanvitra.androidapp.view.NoScrollGridLayoutManager;
import com.lanvitra.util.ToastUtil;

public class BuyStripeFragment extends BaseFragment implements PaymentPresenter {

    CardNumberEditText mCardNumberEditText;
    ExpiryDateEditText mExpiryDateEditText;
    StripeEditText mCvcEditText;
    Button buyBtn;
    RecyclerView mRecyclerView;
    RecyclerView currencyRv;
    TextView buyPaymentText;
    TextView buyPaymentUnit;
    AVLoadingIndicatorView loading;
    TextView loadingContent;
    EditText firstName;
    EditText lastName;
    Group stripeGp;
    ConstraintLayout loadingContainer;
    /**
     * Filled through setPresenter while onCreate constructs the BillingPresenter.
     */
    BillingPresenter presenter;
    /**
     * Set, together with transactionId, from each payment response in showPayment.
     */
    String purchaseId;
    String transactionId;
    /**
     * Guards the one-time upward shift of the brand icon in setCardBrandIcon.
     */
    private boolean isInitialized = false;
    @VisibleForTesting
    String cardBrand = Card.UNKNOWN;
    private boolean formValid = false;
    private BuyStripeAdapter adapter;
    private BuyStripeCurrencyAdapter currencyAdapter;
    /**
     * Every card or trial product from the last product list, across all currencies.
     */
    private List<ProductList.DataBean> validProducts = new ArrayList<>();
    /**
     * The product grid's data: validProducts in the selected currency plus every trial product.
     * The same list object is held by adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<ProductList.DataBean> currencyProducts = new ArrayList<>();
    /**
     * Currencies of non-trial products, shared with currencyAdapter in the same in-place way.
     */
    private List<Currency> currencies = new ArrayList<>();
    /**
     * Index into currencyProducts, not validProducts; a currency change leaves it unchanged.
     */
    private int selectedProductIndex = 0;
    private int selectedCurrencyIndex = 0;
    /**
     * Read from the arguments in onCreate; decides how a successful purchase continues.
     */
    private boolean startWithValid;

    public BuyStripeFragment() {
        // Required empty public constructor
    }

    /**
     * The flag travels in the fragment's arguments, so it is available again if the fragment is
     * recreated.
     */
    public static BuyStripeFragment newInstance(boolean startWithValid) {
        BuyStripeFragment fragment = new BuyStripeFragment();
        Bundle args = new Bundle();
        args.putBoolean("args_start_with_valid", startWithValid);
        fragment.setArguments(args);
        return fragment;
    }

    private void showPurchaseFailed() {
        ((BuyFragment) getParentFragment()).start(BuyFailFragment.newInstance());
        trackEvent("purchase_failed");
    }

    private void showPurchaseSuccess() {
        // With startWithValid set, the GateChain is started instead of showing a screen; otherwise
        // the success screen is started while popping back to MainFragment.
        if (startWithValid) {
            GateChain.getInstance().start();
        } else {
            ((BuyFragment) getParentFragment()).startWithPopTo(BuySuccessFragment.newInstance(), MainFragment.class, false);
        }
    }

    /**
     * Replaces the right-hand compound drawable of the card number field with a brand icon,
     * reusing the old drawable's bounds and padding so the icon stays in place. Returns without
     * change when no right drawable is present. When tint is true it uses defaultTint, so that
     * field must be set first.
     */
    private void setCardBrandIcon(@DrawableRes int resourceId, boolean tint) {
        Drawable drawable = ContextCompat.getDrawable(this.getContext(), resourceId);
        // Index 2 of getCompoundDrawables is the right-side drawable.
        Drawable existingDrawable = mCardNumberEditText.getCompoundDrawables()[2];
        if (existingDrawable == null) {
            return;
        }

        Rect bounds = new Rect();
        existingDrawable.copyBounds(bounds);
        int startingPadding = mCardNumberEditText.getCompoundDrawablePadding();
        // Only the first call shifts the bounds. Later calls copy the already-shifted bounds of
        // the current icon, so shifting again would move it further each time. Example: bounds top
        // 0, bottom 48 and a padding of 14 become top -14, bottom 34, once.
        if (!isInitialized) {
            bounds.top -= getIconPadding();
            bounds.bottom -= getIconPadding();
            isInitialized = true;
        }
        drawable.setBounds(bounds);
        // Wrapped so the tint goes through DrawableCompat; mutate keeps the tint from spreading to
        // other users of the same drawable.
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        if (tint) {
            DrawableCompat.setTint(wrappedDrawable.mutate(), defaultTint);
        }

        mCardNumberEditText.setCompoundDrawablePadding(startingPadding);
        mCardNumberEditText.setCompoundDrawables(null, null, wrappedDrawable, null);
    }

    /**
     * Returns the edit text word size dimension in pixels, rounded to a whole number; for example
     * 14.5 gives 14 and 14.6 gives 15.
     */
    private int getIconPadding() {
        float fontSize = getResources().getDimension(R.dimen.edit_text_word_size);
        //按 HALF_DOWN 取整，保留0位小数
        BigDecimal bigDecimal = new BigDecimal(fontSize).setScale(0, RoundingMode.HALF_DOWN);
        return bigDecimal.intValue();
    }

    /**
     * Hint text color of the card number field, captured in initData and used to tint the
     * unknown-brand icon.
     */
    private int defaultTint;

    /**
     * Hides both the indicator and the overlay; each payment result callback below goes through
     * here.
     */
    final void hideLoading2() {
        loading.setVisibility(View.GONE);
        loading.hide();
        loadingContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Turns on the overlay, and while it is visible the buy button ignores taps.
     */
    private void showLoading() {
        loadingContent.setText(getString(R.string.upgrade));
        loading.setVisibility(View.VISIBLE);
        loading.show();
        loadingContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Trial products need no card, so the card group is hidden and the button is enabled without
     * validation. Other products show the card fields and let validateForm decide. Reads
     * currencyProducts at selectedProductIndex, so that index must exist in the list.
     */
    private void updatePaymentMode() {
        String paymentType = currencyProducts.get(selectedProductIndex).getPaymentType();
        if ("TRIAL".equals(paymentType)) {
            stripeGp.setVisibility(View.GONE);
            buyBtn.setEnabled(true);
            buyBtn.setBackgroundColor(_mActivity.getResources().getColor(R.color.blue_green));
        } else {
            stripeGp.setVisibility(View.VISIBLE);
            validateForm();
        }
    }

    /**
     * All five checks must pass: both names non-empty, a card number and expiry date that the card
     * views accept, and a non-empty CVC. The button's enabled state and color follow the result.
     */
    final void validateForm() {
        formValid = firstName.getText().toString().length() > 0 && lastName.getText().toString().length() > 0
                && mCardNumberEditText.isCardNumberValid()
                && mExpiryDateEditText.isDateValid()
                && mCvcEditText.getText().toString().length() > 0;
        buyBtn.setEnabled(formValid);
        buyBtn.setBackgroundColor(formValid ? _mActivity.getResources().getColor(R.color.blue_green) : _mActivity.getResources().getColor(R.color.grey_two));
    }

    /**
     * Maps the selected currency's code to a short price symbol; any code outside the four listed
     * falls back to the USD symbol.
     */
    private void updatePriceUnit() {
        Currency currency = currencies.get(selectedCurrencyIndex);
        String stdCurrency = currency.getStdCurrency();
        String priceUnitStr;
        switch (stdCurrency) {
            case "USD":
                priceUnitStr = "US$";
                break;
            case "CNY":
                priceUnitStr = "￥";
                break;
            case "SGD":
                priceUnitStr = "S$";
                break;
            case "HKD":
                priceUnitStr = "HK$";
                break;
            default:
                priceUnitStr = "US$";
                break;
        }
        buyPaymentUnit.setText(priceUnitStr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_stripe;
    }

    private void onCardBrandChanged(@NonNull String brand) {
        cardBrand = brand;
        // Only the unknown brand is tinted, so known brand icons keep their own colors.
        setCardBrandIcon(Card.BRAND_RESOURCE_MAP.get(cardBrand), Card.UNKNOWN.equals(brand));
    }

    @Override
    protected void initData() {
        super.initData();
        // Captured before the first setCardBrandIcon call, which tints with it.
        defaultTint = mCardNumberEditText.getHintTextColors().getDefaultColor();

        // The unknown-brand icon shows until the number field reports a brand.
        setCardBrandIcon(R.drawable.ic_unknown, true);

        mCardNumberEditText.setErrorColor(getResources().getColor(R.color.holo_red_light));
        mExpiryDateEditText.setErrorColor(getResources().getColor(R.color.holo_red_light));

        // Four currencies and three products per row. Both adapters receive the shared lists, so
        // later in-place changes only need notifyDataSetChanged.
        currencyRv.setLayoutManager(new NoScrollGridLayoutManager(_mActivity, 4));
        currencyAdapter = new BuyStripeCurrencyAdapter(_mActivity, currencies);
        currencyRv.setAdapter(currencyAdapter);

        mRecyclerView.setLayoutManager(new NoScrollGridLayoutManager(_mActivity, 3));
        adapter = new BuyStripeAdapter(_mActivity, currencyProducts);
        mRecyclerView.setAdapter(adapter);
        // clear default product
        buyPaymentText.setText("");
        buyPaymentUnit.setText("");
    }


    @Override
    protected void initListeners() {
        super.initListeners();
        // CardNumberEditText keeps its brand and completion listeners to its own package: its watcher tells both.
        mCardNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Compared with the stored brand, so the icon is redrawn only on an actual change.
                if (!cardBrand.equals(mCardNumberEditText.getCardBrand())) {
                    onCardBrandChanged(mCardNumberEditText.getCardBrand());
                }
                // A complete number of the brand tested here is marked as an error and a toast
                // says it cannot be used; the form check below still runs.
                if (mCardNumberEditText.isCardNumberValid() && "UnionPay".equals(mCardNumberEditText.getCardBrand())) {
                    mCardNumberEditText.setShouldShowError(true);
                    ToastUtil.show(_mActivity.getResources().getString(R.string.cannot_buy_with_unionpay));
                }
                validateForm();
            }
        });
        firstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                validateForm();
            }
        });
        lastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                validateForm();
            }
        });
        mExpiryDateEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                validateForm();
            }
        });
        mCvcEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                validateForm();
            }
        });
        // Filters the products for the chosen currency into the shared list, keeping trial
        // products for every currency. selectedProductIndex is left as it is, so the price shown
        // is whatever sits at that index in the new list.
        currencyAdapter.setOnItemClickListener(position -> {
            selectedCurrencyIndex = position;
            currencyProducts.clear();
            Currency currency = currencies.get(selectedCurrencyIndex);
            String stdCurrency = currency.getStdCurrency();
            for (ProductList.DataBean product : validProducts) {
                if (stdCurrency.equals(product.getStdCurrency()) || "TRIAL".equals(product.getPaymentType())) {
                    currencyProducts.add(product);
                }
            }
            currencyAdapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
            buyPaymentText.setText(currencyProducts.get(selectedProductIndex).getStdPrice());
            updatePriceUnit();
        });
        // Selecting a product updates the price, the symbol, and whether the card fields are
        // needed.
        adapter.setOnItemClickListener(position -> {
            selectedProductIndex = position;
            adapter.notifyDataSetChanged();
            buyPaymentText.setText(currencyProducts.get(selectedProductIndex).getStdPrice());
            updatePriceUnit();
            updatePaymentMode();
        });
        buyBtn.setOnClickListener(v -> {
            // Ignores taps while a request is in progress, as shown by the visible overlay.
            if (loadingContainer.getVisibility() == View.VISIBLE) {
                return;
            }
            // Card details are read only when the card group is shown, which is when the selected
            // product is not a trial.
            if (stripeGp.getVisibility() == View.VISIBLE) {
                String number = mCardNumberEditText.getCardNumber();
                int[] mExpiryDate = mExpiryDateEditText.getValidDateFields();
                String cvc = mCvcEditText.getText().toString();
                Card mCard = new Card(number, mExpiryDate[0], mExpiryDate[1], cvc);
                // First and last names are trimmed and joined with no separator; for example " A "
                // and "B" give "AB".
                mCard.setName(firstName.getText().toString().trim() + lastName.getText().toString().trim());
                boolean validation = mCard.validateCard();
                if (!validation) {
                    ToastUtil.show(_mActivity.getResources().getString(R.string.your_card_inormation_not_correct));
                    return;
                }
                // The token request runs asynchronously and reports to CardTokenCallback; the
                // lines after it do not wait for it.
                Stripe stripe = new Stripe(_mActivity, AppConfig.stripePublishableKey);
                stripe.createToken(mCard, new CardTokenCallback(this, mCard));
            }
            // Both card and trial products reach here. createPayment gets the selected product's
            // id, payment type and internal payment id as strings.
            showLoading();
            presenter.createPayment(userKey, String.valueOf(currencyProducts.get(selectedProductIndex).getProductId()),
                    currencyProducts.get(selectedProductIndex).getPaymentType(),
                    String.valueOf(currencyProducts.get(selectedProductIndex).getInternalPaymentId()));
            trackEvent("button_click_buy_now");
        });

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // With no arguments, startWithValid stays false.
            startWithValid = args.getBoolean("args_start_with_valid");
        }
        // the presenter hands itself back through setPresenter()
        new BillingPresenter(this);
        // Relies on presenter having been set while the constructor on the line above ran.
        presenter.subscribe();
        presenter.startPayment(userKey);
        // Pan mode shifts the window so the focused field stays above the keyboard; onDestroyView
        // puts the window back to the unspecified state.
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with subscribe in onCreate.
        presenter.unsubscribe();
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
    }

    @Override
    public void setPresenter(PaymentView presenter) {
        this.presenter = (BillingPresenter) presenter;
    }

    @Override
    public void showProducts(List<ProductList.DataBean> products) {
        validProducts.clear();
        currencyProducts.clear();
        currencies.clear();
        for (ProductList.DataBean product : products) {
            String pType = product.getPaymentType();
            String stdCurrency = product.getStdCurrency();
            String priceUnitStr;
            // Each product's currency gets a display name, and unknown codes get the USD one.
            switch (stdCurrency) {
                case "USD":
                    priceUnitStr = getString(R.string.currency_usd);
                    break;
                case "CNY":
                    priceUnitStr = getString(R.string.currency_rmb);
                    break;
                case "SGD":
                    priceUnitStr = getString(R.string.currency_sgd);
                    break;
                case "HKD":
                    priceUnitStr = getString(R.string.currency_hkd);
                    break;
                default:
                    priceUnitStr = getString(R.string.currency_usd);
                    break;
            }
            // Only card and trial products can be bought here. Products with other payment types
            // are skipped, but their currency can still be listed below.
            if ("STRIPE".equals(pType) || "TRIAL".equals(pType)) {
                validProducts.add(product);
            }
            Currency currency = new Currency(priceUnitStr, stdCurrency, false);
            // contains relies on Currency.equals, so a repeated currency is dropped only as far as
            // that method treats the two as equal.
            if (!currencies.contains(currency) && !pType.equals("TRIAL")) {//有免费的选项，不显示币种
                currencies.add(currency);
            }
        }
        // Needs at least one non-trial currency, because get throws on an empty list. Example: a
        // USD card product, an SGD card product and a trial give currencies [USD, SGD]; with index
        // 0, currencyProducts becomes the USD product plus the trial.
        String stdCurrencyStr = currencies.get(selectedCurrencyIndex).getStdCurrency();
        for (ProductList.DataBean product : validProducts) {
            if (stdCurrencyStr.equals(product.getStdCurrency()) || "TRIAL".equals(product.getPaymentType())) {
                currencyProducts.add(product);
            }
        }
        // The adapters are null if products arrive before initData has created them.
        if (currencyAdapter != null) {
            currencyAdapter.notifyDataSetChanged();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        buyPaymentText.setText(currencyProducts.get(selectedProductIndex).getStdPrice());
        updatePriceUnit();
        updatePaymentMode();
    }

    @Override
    public void showError(String errorMessage) {
        ToastUtil.show(errorMessage);
    }

    @Override
    public void showPaymentStatus(String message) {
        // A status message is treated as a failure: the overlay is cleared, the message is shown
        // and the failure screen opens.
        hideLoading2();
        ToastUtil.show(message);
        showPurchaseFailed();
    }

    @Override
    public void showPayment(PaymentCreate.DataBean paymentBean) {
        String productType = paymentBean.getPaymentType();
        // The purchase and transaction ids are recorded from every response, but only trial
        // responses finish here. An error code of "0" opens success and any other value opens
        // failure, while non-trial responses leave the overlay up for a later callback.
        purchaseId = String.valueOf(paymentBean.getPurchaseId());
        transactionId = paymentBean.getTransactionId();
        if ("TRIAL".equals(productType)) {
            hideLoading2();
            if ("0".equals(paymentBean.getErrorCode())) {
                showPurchaseSuccess();
            } else {
                showPurchaseFailed();
            }
        }
    }

    @Override
    public void hideLoading() {
        // The presenter's hideLoading is treated as the success signal: the overlay is cleared and
        // the success path is taken.
        hideLoading2();
        showPurchaseSuccess();
    }
}
