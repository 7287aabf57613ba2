/*
 * Updates the selected state of the fragment's resetPhoneCode view on every text edit. In mobile
 * mode the text must pass PhoneNumberUtils.isGlobalPhoneNumber, and in any other mode it must pass
 * PhoneNumberValidator.isEmail. Only onTextChanged does any work.
 */
package us.lanvitra.androidapp.ui.myinfo;

import us.lanvitra.androidapp.R;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;

import com.lanvitra.util.PhoneNumberValidator;

class PwdResetTextWatcher implements TextWatcher {
  final PwdResetFragment fragment;

  PwdResetTextWatcher(PwdResetFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    String msg = fragment.resetType.getText().toString().trim();
    // The mode is chosen by comparing the trimmed resetType label with the restore_password_mobile
    // string, so any other label text falls to the email branch.
    if (fragment.getString(R.string.restore_password_mobile).equals(msg)) {
      // The phone text is checked untrimmed, while the email branch trims before validating.
      String phone = fragment.resetPhone.getText().toString();
      if (PhoneNumberUtils.isGlobalPhoneNumber(phone)) {
        fragment.resetPhoneCode.setSelected(true);
      } else {
        fragment.resetPhoneCode.setSelected(false);
      }

    } else {

      String account = fragment.resetPhone.getText().toString().trim();
      if (PhoneNumberValidator.isEmail(account)) {
        fragment.resetPhoneCode.setSelected(true);
      } else {
        fragment.resetPhoneCode.setSelected(false);
      }
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
