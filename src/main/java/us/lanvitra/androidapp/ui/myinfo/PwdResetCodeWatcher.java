/*
 * After each edit of the code field, sets resetBtn activated when the trimmed text is longer than
 * five characters and clears it otherwise.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Activates resetBtn once the verification code has the 6 characters that resetBtn requires.
 */
class PwdResetCodeWatcher implements TextWatcher {
    final PwdResetFragment fragment;

    PwdResetCodeWatcher(PwdResetFragment fragment) {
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
        // Spaces don't count: " 12345 " trims to 5 and stays inactive.
        fragment.resetBtn.setActivated(s.toString().trim().length() > 5);
    }
}
