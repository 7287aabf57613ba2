/*
 * Two-step password reset by mobile number or email. Step one requests a verification code through
 * VerificationPresenter, starts a 90-second countdown on the code link, and verifies the entered
 * code against the request id delivered to showCount. The presenter's showLoading callback then
 * switches to step two, where resetBtn submits the new password, and showEmptyState reports
 * success, clears the session and returns to login. The reset type label, the chosen country code
 * and requestId are shared state read by several methods, and the label text doubles as the mode
 * flag.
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
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvitra.util.DimensionUtil;
import com.lanvitra.util.PhoneNumberValidator;
import com.lanvitra.util.AccountUtil;
import com.lanvitra.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.c.AlertPresenter;
import us.lanvitra.androidapp.c.AlertView;
import us.lanvitra.androidapp.params.ClassRefParams;
import us.lanvitra.androidapp.presenter.VerificationPresenter;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.stock.StockFragment;
import us.lanvitra.androidapp.util.AppPreferences;

/**
 * 忘记密码
 */
public class PwdResetFragment extends BaseFragment implements AlertPresenter {

    private static final String LOG_TAG = "PwdResetFragment";
    /**
     * Package-private view fields filled by the view binding; they are null outside the bound
     * period.
     */
    View fakeStatusBar;
    ImageView titleBack;
    TextView title;
    ConstraintLayout toolbar;
    View resetLine;
    Group gpStep1;
    Group gpStep2;
    ImageView resetHeadIc;
    RelativeLayout resetHead;
    TextView countryCode;
    ImageView resetPhoneIc;
    Group resetPhoneGp;
    EditText resetPhone;
    TextView resetPhoneCode;
    ImageView resetCodeIc;
    EditText resetCode;
    ImageView resetPwdIc;
    EditText resetPwd;
    ImageView resetPwdEye;
    TextView resetType;
    Button resetBtn;

    private VerificationPresenter presenter;
    /**
     * Dialing prefix including its plus sign; changePhoneCode updates it, and the plus is stripped
     * before sending.
     */
    private String selectedCountryCode = "+86";
    /**
     * Stays 0 until showCount stores the id from the presenter, so verifying or submitting before
     * that sends "0".
     */
    private int requestId;

    public static PwdResetFragment newInstance() {
        return new PwdResetFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pwd_reset;
    }

    @Override
    public void showCount(int requestId) {
        this.requestId = requestId;
    }

    /**
     * Reports the reset as done with a toast, clears the session, and starts LoginFragment while
     * popping back to MainFragment, which is kept because the last argument is false.
     */
    @Override
    public void showEmptyState() {
        ToastUtil.show(_mActivity.getResources().getString(R.string.reset_success));

        clearSessionAndRefresh();
        startWithPopTo(LoginFragment.newInstance(false), MainFragment.class, false);
    }

    @Override
    public void setPresenter(AlertView presenter) {
        // The cast assumes a VerificationPresenter; any other AlertView would throw
        // ClassCastException.
        this.presenter = (VerificationPresenter) presenter;
    }

    @Override
    public void showError(String error) {
        ToastUtil.show(error);
    }

    /**
     * Session data is cleared before the child screens reload, so they see a logged-out state;
     * then ClassRefParams for ListService goes out on the default EventBus. A missing fragment
     * would throw NullPointerException.
     */
    private void clearSessionAndRefresh() {
        AppPreferences.setLogin(false);
        AccountUtil.clearUserInfo();
        AccountUtil.clearLoginInfo();
        AppPreferences.clearMyConfig();

        MainFragment mainFragment = findFragment(MainFragment.class);
        MyInfoFragment myInfoFragment = mainFragment.findChildFragment(MyInfoFragment.class);
        myInfoFragment.refreshData();
        StockFragment stockFragment = mainFragment.findChildFragment(StockFragment.class);
        stockFragment.requestData();
        EventBus.getDefault().post(new ClassRefParams(ListService.class));
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        Log.d(LOG_TAG, "onSupportInvisible: ");
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the screen becomes visible, passes the country code view and 48 dp converted
        // to pixels to the base class.
        BaseFragment.postToParent(countryCode, DimensionUtil.dpToPx(48.0F));
    }

    @Override
    protected void initData() {
        title.setText(getString(R.string.verification_code));
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        resetPhone.addTextChangedListener(new PwdResetTextWatcher(this));
        resetCode.addTextChangedListener(new PwdResetCodeWatcher(this));
    }

    public void back() {
        _mActivity.onBackPressed();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Log.d(LOG_TAG, "onLazyInitView: ");
    }

    /**
     * Item order fixes the mapping: index 0 gives +86, 1 gives +852, 2 gives +1, and anything else
     * falls back to +86. The choice is written to both the field and the visible label before the
     * dialog closes.
     */
    public void changePhoneCode() {
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        builder.setTitle(getString(R.string.select_country_code));
        builder.setItems(new CharSequence[]{
                        getString(R.string.cn_code),
                        getString(R.string.hk_code),
                        getString(R.string.us_code)},
                (dialog, which) -> {
                    switch (which) {
                        case 0:
                            selectedCountryCode = "+86";
                            break;
                        case 1:
                            selectedCountryCode = "+852";
                            break;
                        case 2:
                            selectedCountryCode = "+1";
                            break;
                        default:
                            selectedCountryCode = "+86";
                    }
                    countryCode.setText(selectedCountryCode);
                    dialog.dismiss();
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * A selected eye means the password is visible, so clicking masks it again; otherwise the
     * password is shown in plain text.
     */
    public void changePwdInputType() {
        if (resetPwdEye.isSelected()) {
            resetPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            resetPwdEye.setSelected(false);
            resetPwdEye.setImageResource(R.drawable.ic_login_register_eye_off);
        } else {
            resetPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            resetPwdEye.setSelected(true);
            resetPwdEye.setImageResource(R.drawable.ic_login_register_eye_on);
        }
    }

    /**
     * 切换邮箱和手机
     */
    public void changeResetType() {
        // The mode is read from the label text, so comparing it with the localized mobile string
        // decides the branch. Switching to email hides the phone group, disables the country code
        // and changes the hint and keyboard. Both branches clear the input, so a phone number is
        // never checked as an email or the reverse.
        if (getString(R.string.mobile).equals(resetType.getText().toString().trim())) {
            resetPhoneGp.setVisibility(View.GONE);
            countryCode.setEnabled(false);
            resetPhoneIc.setVisibility(View.VISIBLE);
            resetType.setText(getString(R.string.email));
            resetPhone.setText("");
            resetPhone.setHint(getString(R.string.input_email));
            resetPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else {
            resetPhoneIc.setVisibility(View.INVISIBLE);
            resetPhoneGp.setVisibility(View.VISIBLE);
            countryCode.setEnabled(true);
            resetType.setText(getString(R.string.mobile));
            resetPhone.setText("");
            resetPhone.setHint(getString(R.string.input_mobile));
            resetPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        }
    }

    public void getPhoneNumber() {
        // The code link's selected state gates requests. It is cleared after a send and set again
        // only when the countdown ends with valid input, so repeated taps do nothing in between.
        if (!resetPhoneCode.isSelected()) return;
        String type = resetType.getText().toString().trim();
        if (getString(R.string.mobile).equals(type)) {
            String phoneNum = resetPhone.getText().toString().trim();
            if (!PhoneNumberUtils.isGlobalPhoneNumber(phoneNum)) {
                ToastUtil.showError(getString(R.string.mobile_error_message));
                return;
            }
            // With "+852" and "12345678", substring(1) gives "852", so the target sent is
            // "852,12345678".
            String countryCodeStr = selectedCountryCode.substring(1);
            presenter.requestVerificationCode("mobile",countryCodeStr + "," + phoneNum,userKey);

        } else {
            String email = resetPhone.getText().toString().trim();
            if (!PhoneNumberValidator.isEmail(email)) {
                ToastUtil.showError(getString(R.string.email_error_message));
                return;
            }
            presenter.requestVerificationCode("email",email,userKey);


        }
        // Reached only after a request was sent; invalid input returned earlier and leaves the
        // link selected.
        resetPhoneCode.setSelected(false);
        // 90000 ms in total with 1000 ms ticks gives about ninety one-second updates before
        // onFinish.
        ResetCountDownTimer timer = new ResetCountDownTimer(90000L, 1000L);
        timer.start();
    }

    public void resetBtn() {
        // The button label marks the step: it reads next until showLoading changes it to finish.
        String operate = resetBtn.getText().toString();
        String phoneEdit = resetPhone.getText().toString().trim();
        if (getString(R.string.next).equals(operate)) {
            String type = resetType.getText().toString().trim();
            if (getString(R.string.mobile).equals(type)) {
                if (TextUtils.isEmpty(phoneEdit) || !PhoneNumberUtils.isGlobalPhoneNumber(phoneEdit)) {
                    ToastUtil.show(_mActivity.getResources().getString(R.string.mobile_error_message));
                    return;
                }
            } else {
                if (TextUtils.isEmpty(phoneEdit) || !PhoneNumberValidator.isEmail(phoneEdit)) {
                    ToastUtil.show(_mActivity.getResources().getString(R.string.email_error_message));
                    return;
                }
            }
            String codeEdit = resetCode.getText().toString().trim();
            // The verification code must be at least 6 characters after trimming, so "12345" is
            // rejected.
            if (TextUtils.isEmpty(codeEdit) || codeEdit.length() < 6) {
                ToastUtil.show(_mActivity.getResources().getString(R.string.phone_verification_error_message));
                return;
            }
            // Step one ends here; moving to step two waits for the presenter's showLoading
            // callback.
            presenter.verifyCode(String.valueOf(requestId),codeEdit);

        } else {
            // In step two the password needs 6 or more characters after trimming. The target is
            // built as in getPhoneNumber: "countrycode,number" for mobile, or the bare email.
            String pwdEdit = resetPwd.getText().toString().trim();
            if (TextUtils.isEmpty(pwdEdit) || pwdEdit.length() < 6) {
                ToastUtil.show(_mActivity.getResources().getString(R.string.pwd_error_message));
                return;
            }
            //完成按钮
            String type = resetType.getText().toString().trim();
            if (getString(R.string.mobile).equals(type)) {
                String countryCodeStr = selectedCountryCode.substring(1);
                presenter.changePassword(String.valueOf(requestId),"mobile",countryCodeStr+","+phoneEdit,pwdEdit);

            } else {
                presenter.changePassword(String.valueOf(requestId),"email",phoneEdit,pwdEdit);

            }
        }
    }

    @Override
    public void showLoading() {
        // Switches the form to step two by hiding the step-one views and the type toggle, showing
        // the password group and relabelling the button to finish, which routes resetBtn to the
        // password branch.
        gpStep1.setVisibility(View.GONE);
        gpStep2.setVisibility(View.VISIBLE);
        resetType.setVisibility(View.GONE);
        resetHeadIc.setImageResource(R.drawable.ic_password);
        resetBtn.setText(getString(R.string.finish));
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(LOG_TAG, "onActivityCreated: ");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the presenter registers itself through setPresenter
        new VerificationPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Counts down the resend wait on the code link. As an inner class it reaches the fragment's
     * views directly, and it checks for null because unbinding can clear the view while the timer
     * still runs.
     */
    private class ResetCountDownTimer extends CountDownTimer {

        public ResetCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (resetPhoneCode != null) {
                // Integer division shows whole seconds: 89500 ms left displays 89.
                resetPhoneCode.setText(String.format(getString(R.string.reacquire_time), millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            // Re-enables the link only if the current input is a valid phone number or email for
            // the active mode, so a cleared or invalid field leaves it disabled.
            if (resetPhoneCode != null) {
                resetPhoneCode.setText(getString(R.string.get_again));
                String type = resetType.getText().toString().trim();
                if (getString(R.string.mobile).equals(type)) {
                    if (PhoneNumberUtils.isGlobalPhoneNumber(resetPhone.getText().toString().trim())) {
                        resetPhoneCode.setSelected(true);
                    } else {
                        resetPhoneCode.setSelected(false);
                    }
                } else {
                    if (PhoneNumberValidator.isEmail(resetPhone.getText().toString().trim())) {
                        resetPhoneCode.setSelected(true);
                    } else {
                        resetPhoneCode.setSelected(false);
                    }
                }
            }
        }
    }
}
