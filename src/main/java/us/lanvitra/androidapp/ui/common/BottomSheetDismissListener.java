/*
 * Click handler for the bottom sheet's close control: it dismisses the fragment's input dialog,
 * then hides the soft keyboard if it is still shown.
 */
package us.lanvitra.androidapp.ui.common;

import android.app.Activity;
import android.view.View;

import com.lanvitra.util.AppUtil;

class BottomSheetDismissListener implements View.OnClickListener {
    final BottomSheetFragment fragment;

    BottomSheetDismissListener(final BottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Dismisses the dialog and hides the keyboard if it is showing.
     */
    public void onClick(View v) {
        fragment.inputDialog.dismiss();
        // The fragment's context is cast to Activity, so this throws ClassCastException if the
        // fragment holds a non-Activity context.
        if (AppUtil.isKeyboardShown((Activity) fragment.context)) {
            AppUtil.toggleSoftInput();
        }
    }
}
