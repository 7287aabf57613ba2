/*
 * Login and registration screen that shares one identifier field, one password field and one code
 * field between two modes. It switches labels, visibility and input types in place rather than
 * swapping layouts. User actions call an AccountPresenter, which the fragment receives through
 * setPresenter while that presenter is being constructed in onCreate; results come back through
 * the view callbacks. The last used phone, stored as "areaCode,number", and the last used email
 * are read from and written to AppPreferences. A 90-second ValidateCodeTimer throttles code
 * requests, and the code label's selected state serves as its enabled flag.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.app.AlertDialog;
import android.telephony.PhoneNumberUtils;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import flow.gate.core.GateChain;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.c.WatchListPresenter;
import us.lanvitra.androidapp.c.WatchListView;
import us.lanvitra.androidapp.params.ClassRefParams;
import us.lanvitra.androidapp.navigation.BuyGate;
import us.lanvitra.androidapp.model.ListScreenModel;
import us.lanvitra.androidapp.model.Purchased;
import us.lanvitra.androidapp.presenter.AccountPresenter;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.stock.StockFragment;
import us.lanvitra.androidapp.util.AppPreferences;
import com.lanvitra.chartview.helper.ChartSettings;
import com.lanvitra.util.DateUtil;
import com.lanvitra.util.DimensionUtil;
import com.lanvitra.util.PhoneNumberValidator;
import com.lanvitra.util.ToastUtil;

public class LoginFragment extends BaseFragment implements WatchListPresenter {
    ImageView        btnClose;
    TextView         login;
    TextView         loginType;
    Group            loginPhoneGp;
    EditText         loginPhone;
    ImageView        loginPhoneIc;
    ImageView        loginPhoneLine;
    TextView         loginPwdForget;
    TextView         registered;
    TextView         registeredType;
    Group            groupCode;
    EditText         loginCode;
    TextView         loginValidateCode;
    ImageView        loginCodeIc;
    ImageView        loginCodeLine;
    EditText         loginPassword;
    ImageView        loginPwdIc;
    ImageView        loginPwdEye;
    ImageView        loginPwdLine;
    Button           loginBtn;
    ConstraintLayout loadingContainer;
    AVLoadingIndicatorView loading;
    TextView               loadingContent;
    ImageView              loginHeadBg;
    ImageView              checkedLine;
    TextView               loginPhoneCode;

    /**
     * False selects registration; toLogin and toRegistered flip it, and loginOrRegistered branches
     * on it.
     */
    boolean loginMode = true; // 是否登录模式

    private AccountPresenter presenter;
    /**
     * Kept with its leading "+"; substring(1) strips it before the digits are sent or saved, so
     * "+852" becomes "852".
     */
    private String           countryCode = "+86";
    /**
     * Set by showSelected and passed unchanged as the verification type when registering.
     */
    private int              verifyType;
    /**
     * Created anew by each code request and cancelled in onDestroyView, so its callbacks stop
     * touching views once the view is destroyed.
     */
    private ValidateCodeTimer validateCodeTimer;

    /**
     * Read from the "args_start_with_valid" argument; in showPurchases it decides between going on
     * to the buy flow and simply returning.
     */
    private boolean startWithValid;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_modify2;
    }
    @Override
    public void initViews() {
        super.initViews();
    }
    @Override
    public void initArguments() {

        super.initArguments();

        BaseFragment.postToParent(loginPhoneCode, DimensionUtil.dpToPx(48f));
    }

    /**
     * The saved value has the form "areaCode,number"; this returns the second field, or "" when
     * there is none, e.g. "852,12345678" gives "12345678".
     */
    private String getSavedPhone() {
        String phoneWithCode = AppPreferences.getLastLoginPhoneNumber();
        String[] parts = phoneWithCode.split(",");
        return parts.length > 1 ? parts[1] : "";
    }

    @Override
    protected void initData() {
        String lastCodeNumber = AppPreferences.getLastLoginPhoneNumber();
        String[] split = lastCodeNumber.split(",");
        // The first field is the area code without "+", and the second is the number when present.
        String areaCode = split[0];
        String number = split.length > 1 ? split[1] : "";

        // An empty stored area code leaves countryCode at its "+86" default.
        if (!TextUtils.isEmpty(areaCode)) {
            countryCode = String.format("+%s", areaCode);
        }
        loginPhoneCode.setText(String.format("+%s", areaCode));
        loginPhone.setText(number);
        // Puts the cursor at the end of the restored number.
        loginPhone.setSelection(number.length());
        loginPhone.requestFocus();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        loginPhone.addTextChangedListener(new LoginCodeTextWatcher(this));
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.bg)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            startWithValid = arguments.getBoolean("args_start_with_valid");
        }
        // the presenter hands itself back through setPresenter
        new AccountPresenter(this);
        // presenter is non-null here only because the constructor above has already called
        // setPresenter.
        presenter.attach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown so onTick and onFinish no longer update views that are gone.
        if (validateCodeTimer != null) {
            validateCodeTimer.cancel();
        }
        presenter.detach();
    }

    /**
     * INVISIBLE on the container keeps its layout space while the spinner itself is GONE.
     */
    protected void dismissLoading() {
        loading.setVisibility(View.GONE);
        loading.hide();
        loadingContainer.setVisibility(View.INVISIBLE);
    }

    protected void showLoading() {
        loading.setVisibility(View.VISIBLE);
        loading.show();
        loadingContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Countdown shown on the code label while a requested code is pending; the label's selected
     * state is the "may request" flag that getPhoneNumber checks.
     */
    private class ValidateCodeTimer extends CountDownTimer {
        public ValidateCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (loginValidateCode != null) {
                // Shows whole seconds left, e.g. 45500 ms remaining gives 45.
                loginValidateCode.setText(String.format(getString(R.string.login_again_validate_code), millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            if (loginValidateCode != null){
                loginValidateCode.setText(getString(R.string.login_get_validate_code));
            }
            // Returns early if the views have already been released.
            if (registeredType == null) {
                return;
            }
            // registeredType reading login_with_email means phone registration is current, so the
            // input is checked as a phone number, otherwise as an email; the label becomes
            // selectable again only when the current input passes that check.
            if (getString(R.string.login_with_email).equals(registeredType.getText().toString().trim())) {
                if (PhoneNumberUtils.isGlobalPhoneNumber(loginPhone.getText().toString())) {
                    loginValidateCode.setSelected(true);
                } else {
                    loginValidateCode.setSelected(false);
                }
            } else {
                if (PhoneNumberValidator.isEmail(loginPhone.getText().toString().trim())) {
                    loginValidateCode.setSelected(true);
                } else {
                    loginValidateCode.setSelected(false);
                }
            }
        }
    }

    /**
     * loginType shows the mode the user can switch to, so reading login_email means phone mode is
     * current and this switches to email; the else branch switches back to phone.
     */
    public void changeLoginType() {
        String typeToString = loginType.getText().toString().trim();
        if (getString(R.string.login_email).equals(typeToString)) {
            loginPhoneGp.setVisibility(View.GONE);
            loginPhoneCode.setEnabled(false);
            // loginPhoneIc's visibility doubles as the email-mode marker that toLogin and
            // toRegistered read.
            loginPhoneIc.setVisibility(View.VISIBLE);
            loginType.setText(getString(R.string.login_with_phone));
            loginPhone.setText(AppPreferences.getLastLoginPhoneEmail());
            loginPhone.setHint(getString(R.string.login_email_hint));
            loginPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS); // 邮箱输入方式
        } else {
            loginPhoneIc.setVisibility(View.INVISIBLE);
            loginPhoneGp.setVisibility(View.VISIBLE);
            loginPhoneCode.setEnabled(true);
            loginType.setText(getString(R.string.login_email));
            // 读取最后一次的输入手机号
            String lastLoginPhoneNumber = getSavedPhone();
            loginPhone.setText(lastLoginPhoneNumber);
            loginPhone.setHint(getString(R.string.login_phone_hint));
            loginPhone.setInputType(InputType.TYPE_CLASS_PHONE); // 手机输入方式
        }
    }

    public void changePhoneCode() {
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        builder.setTitle(R.string.select_area_code);
        builder.setItems(new CharSequence[]{getString(R.string.code_mainland),
                        getString(R.string.code_hongkong), getString(R.string.code_america)},
                (dialog, which) -> {
                    // Items 0, 1 and 2 map to +86, +852 and +1; index 0 reaches +86 through
                    // default.
                    switch (which) {
                        case 1:
                            countryCode = "+852";
                            break;
                        case 2:
                            countryCode = "+1";
                            break;
                        default:
                            countryCode = "+86";
                            break;
                    }
                    loginPhoneCode.setText(countryCode);
                    dialog.dismiss();
                });
        builder.create().show();
    }

    public void changePwdInputType() {
        // A selected eye means the password is shown in plain text; each call flips the
        // transformation, the selected state and the icon together.
        if (loginPwdEye.isSelected()) {
            loginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            loginPwdEye.setSelected(false);
            loginPwdEye.setImageResource(R.drawable.icon_login_eye_close);
        } else {
            loginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            loginPwdEye.setSelected(true);
            loginPwdEye.setImageResource(R.drawable.icon_login_eye_open);
        }
    }

    /**
     * Same toggle as changeLoginType for the registration label: reading login_with_email means
     * phone registration is current, and this switches to email. The field is cleared in both
     * directions rather than refilled.
     */
    public void changeRegisteredType() {
        String typeToString = registeredType.getText().toString().trim();
        if (getString(R.string.login_with_email).equals(typeToString)) {
            loginPhoneGp.setVisibility(View.GONE);
            loginPhoneCode.setEnabled(false);
            loginPhoneIc.setVisibility(View.VISIBLE);
            registeredType.setText(getString(R.string.registered_with_phone));
            loginPhone.setText("");
            loginPhone.setHint(getString(R.string.login_email_hint));
            loginPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS); // 邮箱输入方式
        } else {
            loginPhoneIc.setVisibility(View.INVISIBLE);
            loginPhoneGp.setVisibility(View.VISIBLE);
            loginPhoneCode.setEnabled(true);
            registeredType.setText(getString(R.string.login_with_email));
            loginPhone.setText("");
            loginPhone.setHint(getString(R.string.login_phone_hint));
            loginPhone.setInputType(InputType.TYPE_CLASS_PHONE); // 手机输入方式
        }
    }

    public void close() {
        _mActivity.onBackPressed();
    }

    @Override
    public void showSelected(int item) {
        // Stored for the next registration request in loginOrRegistered.
        verifyType = item;
    }

    /**
     * Records the user as logged in, resets the saved policy position to "0:-1", posts a
     * ClassRefParams event for ListService and refreshes the MyInfoFragment inside MainFragment.
     */
    @Override
    public void showMessage(String message) {
        AppPreferences.setLogin(true);
        AppPreferences.setLastPolicyNamePosition("0:-1");
        EventBus.getDefault().post(new ClassRefParams(ListService.class));
        findFragment(MainFragment.class).findChildFragment(MyInfoFragment.class).refreshData();
    }

    /**
     * Requests a verification code. It does nothing while the code label is unselected; the label
     * is cleared here and set again by the timer's onFinish when the input is valid.
     */
    public void getPhoneNumber() {
        if (!loginValidateCode.isSelected()) {
            return;
        }
        String typeToString = registeredType.getText().toString().trim();
        // Phone registration sends "areaCode,number" with the "+" removed, e.g. "+852" and
        // "12345678" become "852,12345678".
        if (getString(R.string.login_with_email).equals(typeToString)) {
            String phone = loginPhone.getText().toString().trim();
            if (!PhoneNumberUtils.isGlobalPhoneNumber(phone)) {
                ToastUtil.showShort(_mActivity.getResources().getString(R.string.warning_phone_invalid));
                return;
            }
            String number = countryCode.substring(1);
            presenter.fetchAccount("mobile", number + "," + phone, userKey);
        } else {
            String email = loginPhone.getText().toString().trim();
            if (!PhoneNumberValidator.isEmail(email)) {
                ToastUtil.showShort(_mActivity.getResources().getString(R.string.warning_email_invalid));
                return;
            }
            presenter.fetchAccount("email", email, userKey);
        }
        // Disabled only after a request was sent; invalid input returns earlier and leaves the
        // label selectable.
        loginValidateCode.setSelected(false);
        // 90 秒倒计时，每秒刷新一次
        validateCodeTimer = new ValidateCodeTimer(90000L, 1000L);
        validateCodeTimer.start();
    }

    @Override
    public void showWatchList(List<ListScreenModel.DataBean> screenList) {
        // 在获取到我的订阅中的策略组后保存至全局变量
        MainFragment mainFragment = findFragment(MainFragment.class);
        mainFragment.findChildFragment(StockFragment.class).setDataList(screenList);
        mainFragment.setScreenList(screenList);
        AppPreferences.setLastPolicyScreenNamePosition("0:-1");
    }

    @Override
    public void showPurchases(List<Purchased.DataBean> purchasedList) {
        dismissLoading();
        if (purchasedList != null && purchasedList.size() > 0) {
            for (Purchased.DataBean purchased : purchasedList) {
                purchased.getProductCode();
                String expireDate = purchased.getExpireDate();
                String timeLeft = DateUtil.getTimeLeft(expireDate, 1);
                if (TextUtils.isEmpty(timeLeft)) {
                    timeLeft = DateUtil.getTimeLeft(expireDate, 3);
                }
                if (!timeLeft.startsWith("-")) { // 用户已经续费不为负数
                    AppPreferences.setSubscribe(true);
                    if (AppPreferences.isPatternEnabled()) {
                        ChartSettings.getInstance()
                                .setPatternCognition(true);
                    }
                    if (AppPreferences.isDisplayTightAreasEnabled()) {
                        ChartSettings.getInstance()
                                .setDisplayTightAreas(true);
                    }
                    if (AppPreferences.isDisplayKeyPriceEnabled()) {
                        ChartSettings.getInstance()
                                .setDisplayKeyPrice(true);
                    }
                }
            }
        }
        // The shared GateChain is cleared first so that only the BuyGate runs; otherwise a success
        // toast is shown and this fragment is popped.
        if (startWithValid) {
            GateChain.getInstance().clear();
            GateChain navigator = GateChain.getInstance();
            navigator.addGate(new BuyGate(findFragment(MainFragment.class)));
            navigator.start();
        }
        else {
            ToastUtil.showShort(_mActivity.getResources().getString(R.string.warning_change_pwd_success));
            pop();
        }
    }

    @Override
    public void showError(String error) {
        // Hides the spinner before reporting, so the form is usable again.
        dismissLoading();
        showErrorMessage(error);
    }

    /**
     * Checks run in order (identifier non-empty, password non-empty, trimmed password at least 6
     * characters, e.g. "abc12" is rejected), and only the first failure is shown.
     */
    public void loginOrRegistered() {
        String phone = loginPhone.getText().toString().trim();
        String pwd = loginPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(_mActivity.getResources().getString(R.string.warning_phone_email_empty2));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showShort(_mActivity.getResources().getString(R.string.warning_pwd_empty));
            return;
        }
        if (pwd.length() < 6) {
            ToastUtil.showShort(_mActivity.getResources().getString(R.string.warning_pwd_length));
            return;
        }
        // Computed before branching but used only in the phone branches.
        String number = countryCode.substring(1);
        if (loginMode) { // 登录
            loadingContent.setText(getString(R.string.loading_logining));
            showLoading();
            String typeToString = loginType.getText().toString().trim();
            // loginType reading login_email means phone login (see changeLoginType); the
            // identifier is saved before the request, whatever its outcome.
            if (getString(R.string.login_email).equals(typeToString)) {
                AppPreferences.setLastLoginPhoneNumber(number + "," + phone);
                presenter.fetchSummary("mobile", number + "," + phone, pwd, userKey);
            } else {
                AppPreferences.setLastLoginPhoneEmail(phone);
                presenter.fetchSummary("email", phone, pwd, userKey);
            }
        } else { // 注册
            // Registration also needs a non-empty code; the spinner is not shown until this check
            // passes.
            String code = loginCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showShort(_mActivity.getResources().getString(R.string.warning_phone_code3));
                return;
            }
            loadingContent.setText(_mActivity.getResources().getString(R.string.loading_registering));
            showLoading();
            String typeToString = registeredType.getText().toString().trim();
            // registeredType reading login_with_email means phone registration.
            if (getString(R.string.login_with_email).equals(typeToString)) {
                AppPreferences.setLastLoginPhoneNumber(number + "," + phone);
                presenter.fetchReport("mobile", number + "," + phone, verifyType, userKey, code, pwd);
            } else {
                AppPreferences.setLastLoginPhoneEmail(phone);
                presenter.fetchReport("email", phone, verifyType, userKey, code, pwd);
            }
        }
    }

    /**
     * Switches the shared form to login mode. It hides the code row, resets the password to hidden
     * and refills the identifier with the saved email or phone, whichever mode loginPhoneIc marks.
     */
    public void toLogin() {
        checkedLine.setImageResource(R.drawable.icon_login_checked_left);
        loginPwdEye.setImageResource(R.drawable.icon_login_eye_close);
        loginPwdEye.setSelected(false);
        loginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

        loginPwdForget.setVisibility(View.VISIBLE);
        loginType.setVisibility(View.VISIBLE);
        registeredType.setVisibility(View.GONE);
        loginValidateCode.setVisibility(View.GONE);
        groupCode.setVisibility(View.GONE);

        if (loginPhoneIc.getVisibility() == View.VISIBLE) {
            loginType.setText(getString(R.string.login_with_phone));
            String lastLoginPhoneEmail = AppPreferences.getLastLoginPhoneEmail();
            loginPhone.setText(lastLoginPhoneEmail);
            loginPhone.setSelection(lastLoginPhoneEmail.length());
        } else {
            loginType.setText(getString(R.string.login_email));
            String lastLoginPhoneNumber = getSavedPhone();
            loginPhone.setText(lastLoginPhoneNumber);
            loginPhone.setSelection(lastLoginPhoneNumber.length());
        }
        loginPassword.setHint(getString(R.string.login_pwd_hint));
        loginBtn.setText(getString(R.string.login));
        loginMode = true;
        loginPassword.setText("");
    }

    /**
     * Switches to registration mode. It shows the code row and the password in plain text, keeps
     * the current email or phone choice and clears all three fields; the password hint becomes the
     * length warning text.
     */
    public void toRegistered() {
        checkedLine.setImageResource(R.drawable.icon_login_checked_right);
        loginPwdEye.setImageResource(R.drawable.icon_login_eye_open);
        loginPwdEye.setSelected(true);
        loginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

        loginPwdForget.setVisibility(View.GONE);
        loginType.setVisibility(View.GONE);
        registeredType.setVisibility(View.VISIBLE);
        loginValidateCode.setVisibility(View.VISIBLE);
        groupCode.setVisibility(View.VISIBLE);

        if (loginPhoneIc.getVisibility() == View.VISIBLE) {
            registeredType.setText(getString(R.string.registered_with_phone));
        } else {
            registeredType.setText(getString(R.string.login_with_email));
        }
        loginPassword.setHint(getString(R.string.warning_pwd_length));
        loginBtn.setText(getString(R.string.registered));
        loginMode = false;
        loginPhone.setText("");
        loginPassword.setText("");
        loginCode.setText("");
    }

    public void toResetPassword() {
        start(PwdResetFragment.newInstance());
    }

    /**
     * The flag is stored under the key that onCreate reads into startWithValid.
     */
    public static LoginFragment newInstance(boolean b) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putBoolean("args_start_with_valid", b);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Presenter callback after a password reset: it shows the success toast, hides the spinner and
     * returns the form to login mode.
     */
    @Override
    public void hideLoading() {
        ToastUtil.showLong(_mActivity.getResources().getString(R.string.warning_pwd_reset_good));
        dismissLoading();
        toLogin();
    }

    /**
     * The cast throws ClassCastException for any WatchListView other than AccountPresenter;
     * onCreate relies on this being called from the AccountPresenter constructor.
     */
    @Override
    public void setPresenter(WatchListView presenter2) {
        presenter = (AccountPresenter) presenter2;
    }
}
