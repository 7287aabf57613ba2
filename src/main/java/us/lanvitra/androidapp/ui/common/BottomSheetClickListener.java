/*
 * Sends each click on the view it is set on to the bottom-sheet fragment's showAddDialog.
 */
package us.lanvitra.androidapp.ui.common;

import android.view.View;

class BottomSheetClickListener implements View.OnClickListener {
    final BottomSheetFragment fragment;

    BottomSheetClickListener(BottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showAddDialog();
    }
}
