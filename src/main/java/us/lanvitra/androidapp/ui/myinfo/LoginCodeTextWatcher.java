package us.lanvitra.androidapp.ui.myinfo;

import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;

import com.lanvitra.util.PhoneNumberValidator;

import us.lanvitra.androidapp.R;

/**
 * Updates the selected state of loginValidateCode as the phone text changes.
 */
class LoginCodeTextWatcher implements TextWatcher {
    final LoginFragment fragment;

    LoginCodeTextWatcher(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Nothing changes in loginMode, or while the code button shows any label other than
        // login_get_validate_code (as while the countdown runs).
        if (!fragment.loginMode) {
            if (fragment.loginValidateCode.getText().toString().equals(fragment.getString(R.string.login_get_validate_code))) {
                // When the registered type is login_with_email (phone mode), the untrimmed text goes
                // through isGlobalPhoneNumber. Any other type runs PhoneNumberValidator on the
                // trimmed text.
                if (fragment.getString(R.string.login_with_email).equals(fragment.registeredType.getText().toString().trim())) {
                    if (PhoneNumberUtils.isGlobalPhoneNumber(fragment.loginPhone.getText().toString())) {
                        fragment.loginValidateCode.setSelected(true);
                    } else {
                        fragment.loginValidateCode.setSelected(false);
                    }
                } else {
                    if (PhoneNumberValidator.isEmail(fragment.loginPhone.getText().toString().trim())) {
                        fragment.loginValidateCode.setSelected(true);
                    } else {
                        fragment.loginValidateCode.setSelected(false);
                    }
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
