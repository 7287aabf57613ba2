/*
 * Checks the group name typed into the bottom sheet's EditText and, only if it passes, asks the
 * fragment's presenter to fetch data under that name. The checks run in a fixed order: empty after
 * trimming, then the fragment's own isValidInput rule, then the GBK byte limit. The first check
 * that fails shows a toast and stops the click.
 */
package us.lanvitra.androidapp.ui.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lanvitra.util.ToastUtil;

import java.io.UnsupportedEncodingException;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.util.AppPreferences;

class CreateGroupClickListener implements View.OnClickListener {
    final BottomSheetFragment fragment;
    final EditText input;

    CreateGroupClickListener(final BottomSheetFragment fragment, final EditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        String string = input.getText().toString().trim();
        if (TextUtils.isEmpty(string)) {
            ToastUtil.show(fragment.context.getResources().getString(R.string.not_empty_policy));
        } else if (!fragment.isValidInput(string)) {
            ToastUtil.showWarning(fragment.context.getResources().getString(R.string.not_special_char));
        } else {
            try {
                // the name may take at most 16 bytes in GBK
                if (string.getBytes("GBK").length > 16) {
                    ToastUtil.show(fragment.context.getResources().getString(R.string.dialog_edit_hint));
                    return;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return;
            }
            // The fragment's securityId is parsed from text here, so a non-numeric value throws
            // NumberFormatException on click.
            fragment.presenter.fetchStockData(string, null, null, null, null, null,
                    true, true, Integer.parseInt(fragment.securityId), AppPreferences.getLastLocale());
        }
    }
}
