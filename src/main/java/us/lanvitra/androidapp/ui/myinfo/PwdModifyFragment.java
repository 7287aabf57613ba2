/*
 * Screen for changing the signed-in password. It checks the old and new password entries, hands
 * them to a LoginPresenter2, and on the presenter's success callback signs the user out and sends
 * them to login. onCreate must build the presenter, which hands itself back through setPresenter,
 * before createDisposables runs; onDestroyView later calls disposeAll on it. Views and click
 * wiring come from PwdModifyFragment_ViewBinding, and the two text watchers are attached in
 * initListeners.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvitra.util.AccountUtil;
import com.lanvitra.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.c.ProfilePresenter;
import us.lanvitra.androidapp.c.ProfileView;
import us.lanvitra.androidapp.params.ClassRefParams;
import us.lanvitra.androidapp.presenter.LoginPresenter2;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.stock.StockFragment;
import us.lanvitra.androidapp.util.AppPreferences;

public class PwdModifyFragment extends BaseFragment implements ProfilePresenter {

    private static final String LOG_TAG = "PwdModifyFragment";

    public static PwdModifyFragment newInstance() {
        return new PwdModifyFragment();
    }

    /**
     * Package-private so the generated binding can assign them; they are null before binding and
     * after unbind.
     */
    TextView title;
    EditText modifyOldPwd;
    EditText modifyNewPwd;
    Button modifyBtn;
    TextView modifyForgetPwd;
    ImageView modifyPwdEye;
    private LoginPresenter2 presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pwd_modify;
    }

    /**
     * Clears the login flag, the stored user and login info and the local config first, so the
     * MyInfo and stock child screens reload in a logged-out state. It then posts a ClassRefParams
     * for ListService on the default EventBus for any subscriber. It assumes MainFragment and both
     * children are found; a null result would throw here.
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
        Log.d(LOG_TAG, "onSupportVisible: ");
    }

    /**
     * The eye's selected state records whether the new password is shown. When selected, the field
     * is masked again with PasswordTransformationMethod and gets the closed-eye icon; otherwise
     * HideReturnsTransformationMethod shows the text plainly. Only the new password field toggles.
     */
    public void changePwdInputType() {
        if (modifyPwdEye.isSelected()) {
            modifyNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            modifyPwdEye.setSelected(false);
            modifyPwdEye.setImageResource(R.drawable.ic_login_register_eye_off);
        } else {
            modifyNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            modifyPwdEye.setSelected(true);
            modifyPwdEye.setImageResource(R.drawable.ic_login_register_eye_on);
        }
    }

    public void back() {
        _mActivity.onBackPressed();
    }

    public void toResetPwd() {
        start(PwdResetFragment.newInstance());
    }

    @Override
    protected void initData() {
        title.setText(getString(R.string.modify_password));
    }

    @Override
    protected void initListeners() {
        //老密码
        modifyOldPwd.addTextChangedListener(new PwdModifyOldPwdWatcher(this));
        //新密码
        modifyNewPwd.addTextChangedListener(new PwdModifyNewPwdWatcher(this));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Log.d(LOG_TAG, "onLazyInitView: ");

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
        new LoginPresenter2(this);
        // Relies on presenter having been set by the setPresenter callback from the constructor
        // call above; without it this line throws NullPointerException.
        presenter.createDisposables();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        presenter.disposeAll();
    }

    @Override
    public void setPresenter(ProfileView presenter) {
        // The cast assumes the caller is a LoginPresenter2; any other ProfileView would throw
        // ClassCastException.
        this.presenter = (LoginPresenter2) presenter;
    }

    @Override
    public void hideLoading() {
        // Reports success with a toast and clears the session, then starts LoginFragment while
        // popping the stack back to MainFragment, which stays because the last argument is false.
        ToastUtil.show(_mActivity.getResources().getString(R.string.modify_success));

        clearSessionAndRefresh();
        startWithPopTo(LoginFragment.newInstance(false), MainFragment.class, false);
    }

    @Override
    public void showError(String error) {
        ToastUtil.show(error);

    }

    /**
     * 修改密码
     */
    public void modifyPassword() {
        // Both inputs are trimmed before the length check, so " 12345 " counts as 5 characters and
        // is rejected, while "123456" passes. The old password is checked first, and only when
        // both have at least 6 characters does presenter.login receive them, old then new.
        String oldPwd = modifyOldPwd.getText().toString().trim();
        String newPwd = modifyNewPwd.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd) || oldPwd.length() < 6) {
            ToastUtil.show(_mActivity.getResources().getString(R.string.login_pwd_error_message));
        } else if (TextUtils.isEmpty(newPwd) || newPwd.length() < 6) {
            ToastUtil.show(_mActivity.getResources().getString(R.string.new_pwd_error_message));
        } else {
            presenter.login(oldPwd, newPwd);
        }
    }
}
