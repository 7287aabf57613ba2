/*
 * Text watcher that activates PwdModifyFragment.modifyBtn only while both the edited text and
 * modifyOldPwd are longer than five characters.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.text.Editable;
import android.text.TextWatcher;

class PwdModifyOldPwdWatcher implements TextWatcher {

    final PwdModifyFragment fragment;

    PwdModifyOldPwdWatcher(PwdModifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Read on every edit, so the check uses the latest modifyOldPwd value.
        String oldPwd = fragment.modifyOldPwd.getText().toString();

        // Example: edited text of length 7 with an old password of length 4 deactivates the
        // button.
        if (s.toString().length() > 5 && oldPwd.length() > 5) {
            fragment.modifyBtn.setActivated(true);
        } else {
            fragment.modifyBtn.setActivated(false);
        }
    }
}
