/*
 * Text watcher that sets the activated state of PwdModifyFragment.modifyBtn from the lengths of
 * the watched text and of modifyNewPwd.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.text.Editable;
import android.text.TextWatcher;

class PwdModifyNewPwdWatcher implements TextWatcher {
    final PwdModifyFragment fragment;

    PwdModifyNewPwdWatcher(PwdModifyFragment fragment) {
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
        // Read fresh on every edit, so the check always uses the current modifyNewPwd text.
        String newPwd = fragment.modifyNewPwd.getText().toString();

        // Both lengths must exceed five characters: lengths 6 and 6 activate the button, while 6
        // and 5 deactivate it.
        if (s.toString().length() > 5 && newPwd.length() > 5) {
            fragment.modifyBtn.setActivated(true);
        } else {
            fragment.modifyBtn.setActivated(false);
        }
    }
}
