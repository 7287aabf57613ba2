/*
 * Binds the login screen's views to LoginFragment fields and attaches a listener object to each of
 * ten clickable views, each listener built with this binding and the fragment. The constructor
 * runs on the UI thread once the layout has been inflated. Every lookup is required, so a missing
 * id or a view of the wrong type stops construction, and the quoted description appears in that
 * error. Each clickable view is also kept in a private field so that unbind can later remove its
 * listener. unbind undoes all of this once: it nulls the fragment's view fields, removes every
 * listener and drops the saved views.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import us.lanvitra.androidapp.R;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is null after unbind, and that is how a second unbind is
     * detected.
     */
    private LoginFragment target;

    /**
     * Each view with a click listener also gets its own field here, so unbind can remove that
     * listener after the fragment's fields are cleared.
     */
    private View btnCloseView;

    private View loginView;

    private View registeredView;

    private View loginValidateCodeView;

    private View loginPwdEyeView;

    private View loginBtnView;

    private View loginPwdForgetView;

    private View loginTypeView;

    private View registeredTypeView;

    private View loginPhoneCodeView;

    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        // Reused for each clickable view. The view is found untyped first, so one reference can be
        // cast into the fragment field and also saved for unbind.
        View view;
        // A plain findRequiredViewAsType lookup only sets a fragment field. It gets no listener
        // and is not saved.
        target.loginHeadBg = Utils.findRequiredViewAsType(source, R.id.login_head_bg, "field 'loginHeadBg'", ImageView.class);
        // The description names both a field and a method because this view fills a field and also
        // gets a listener. The string only shapes error text.
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'close'");
        target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
        btnCloseView = view;
        view.setOnClickListener(new LoginCloseListener(this, target));
        view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'toLogin'");
        target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
        loginView = view;
        view.setOnClickListener(new ToLoginListener(this, target));
        view = Utils.findRequiredView(source, R.id.registered, "field 'registered' and method 'toRegistered'");
        target.registered = Utils.castView(view, R.id.registered, "field 'registered'", TextView.class);
        registeredView = view;
        view.setOnClickListener(new ToRegisteredListener(this, target));
        target.checkedLine = Utils.findRequiredViewAsType(source, R.id.checked_line, "field 'checkedLine'", ImageView.class);
        target.loginPhoneIc = Utils.findRequiredViewAsType(source, R.id.login_phone_ic, "field 'loginPhoneIc'", ImageView.class);
        target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_validate_code, "field 'loginValidateCode' and method 'getPhoneNumber'");
        target.loginValidateCode = Utils.castView(view, R.id.login_validate_code, "field 'loginValidateCode'", TextView.class);
        loginValidateCodeView = view;
        view.setOnClickListener(new GetPhoneNumberListener(this, target));
        target.loginPhoneLine = Utils.findRequiredViewAsType(source, R.id.login_phone_line, "field 'loginPhoneLine'", ImageView.class);
        // group_code and login_phone_gp are ConstraintLayout Group views, which set the visibility
        // of their referenced views together.
        target.groupCode = Utils.findRequiredViewAsType(source, R.id.group_code, "field 'groupCode'", Group.class);
        target.loginCodeIc = Utils.findRequiredViewAsType(source, R.id.login_code_ic, "field 'loginCodeIc'", ImageView.class);
        target.loginCode = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'loginCode'", EditText.class);
        target.loginCodeLine = Utils.findRequiredViewAsType(source, R.id.login_code_line, "field 'loginCodeLine'", ImageView.class);
        target.loginPwdIc = Utils.findRequiredViewAsType(source, R.id.login_pwd_ic, "field 'loginPwdIc'", ImageView.class);
        target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_pwd_eye, "field 'loginPwdEye' and method 'changePwdInputType'");
        target.loginPwdEye = Utils.castView(view, R.id.login_pwd_eye, "field 'loginPwdEye'", ImageView.class);
        loginPwdEyeView = view;
        view.setOnClickListener(new LoginChangePwdInputTypeListener(this, target));
        target.loginPwdLine = Utils.findRequiredViewAsType(source, R.id.login_pwd_line, "field 'loginPwdLine'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'loginOrRegistered'");
        target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
        loginBtnView = view;
        view.setOnClickListener(new LoginOrRegisterListener(this, target));
        view = Utils.findRequiredView(source, R.id.login_pwd_forget, "field 'loginPwdForget' and method 'toResetPassword'");
        target.loginPwdForget = Utils.castView(view, R.id.login_pwd_forget, "field 'loginPwdForget'", TextView.class);
        loginPwdForgetView = view;
        view.setOnClickListener(new ToResetPasswordListener(this, target));
        view = Utils.findRequiredView(source, R.id.login_type, "field 'loginType' and method 'changeLoginType'");
        target.loginType = Utils.castView(view, R.id.login_type, "field 'loginType'", TextView.class);
        loginTypeView = view;
        view.setOnClickListener(new ChangeLoginTypeListener(this, target));
        view = Utils.findRequiredView(source, R.id.registered_type, "field 'registeredType' and method 'changeRegisteredType'");
        target.registeredType = Utils.castView(view, R.id.registered_type, "field 'registeredType'", TextView.class);
        registeredTypeView = view;
        view.setOnClickListener(new ChangeRegisteredTypeListener(this, target));
        target.loginPhoneGp = Utils.findRequiredViewAsType(source, R.id.login_phone_gp, "field 'loginPhoneGp'", Group.class);
        view = Utils.findRequiredView(source, R.id.login_phone_code, "field 'loginPhoneCode' and method 'changePhoneCode'");
        target.loginPhoneCode = Utils.castView(view, R.id.login_phone_code, "field 'loginPhoneCode'", TextView.class);
        loginPhoneCodeView = view;
        view.setOnClickListener(new ChangePhoneCodeListener(this, target));
        // The last three lookups fetch the loading indicator, its label and their container. None
        // of them is clickable.
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
        target.loadingContent = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'loadingContent'", TextView.class);
        target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.loading_container, "field 'loadingContainer'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and this.target is cleared before anything else. A
        // repeated call therefore hits the null check and throws, rather than clearing twice.
        LoginFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fragment's fields stops it from holding views of a destroyed layout. Any
        // fragment code that reads these fields after unbind will find null.
        target.loginHeadBg = null;
        target.btnClose = null;
        target.login = null;
        target.registered = null;
        target.checkedLine = null;
        target.loginPhoneIc = null;
        target.loginPhone = null;
        target.loginValidateCode = null;
        target.loginPhoneLine = null;
        target.groupCode = null;
        target.loginCodeIc = null;
        target.loginCode = null;
        target.loginCodeLine = null;
        target.loginPwdIc = null;
        target.loginPassword = null;
        target.loginPwdEye = null;
        target.loginPwdLine = null;
        target.loginBtn = null;
        target.loginPwdForget = null;
        target.loginType = null;
        target.registeredType = null;
        target.loginPhoneGp = null;
        target.loginPhoneCode = null;
        target.loading = null;
        target.loadingContent = null;
        target.loadingContainer = null;

        // Each listener was built with the fragment and this binding. It is removed from its view
        // before the saved view reference is dropped, so afterwards the views keep no listener
        // tied to the fragment.
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        registeredView.setOnClickListener(null);
        registeredView = null;
        loginValidateCodeView.setOnClickListener(null);
        loginValidateCodeView = null;
        loginPwdEyeView.setOnClickListener(null);
        loginPwdEyeView = null;
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        loginPwdForgetView.setOnClickListener(null);
        loginPwdForgetView = null;
        loginTypeView.setOnClickListener(null);
        loginTypeView = null;
        registeredTypeView.setOnClickListener(null);
        registeredTypeView = null;
        loginPhoneCodeView.setOnClickListener(null);
        loginPhoneCodeView = null;
    }
}
