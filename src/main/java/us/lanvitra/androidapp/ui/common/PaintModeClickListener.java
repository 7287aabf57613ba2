/*
 * Saves the editor on a click: editMode 0 submits a new paint, 1 updates the current one, and any
 * other value does nothing.
 */
package us.lanvitra.androidapp.ui.common;

import android.view.View;

class PaintModeClickListener implements View.OnClickListener {
    final AssessPaintFragment fragment;

    PaintModeClickListener(AssessPaintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.editMode == 0)
            fragment.submitNewPaint();
        if (fragment.editMode == 1)
            fragment.updatePaint();
    }
}
