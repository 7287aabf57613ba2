/*
 * Resizes the paint editor whenever the soft keyboard height changes and turns a dimmed, clickable
 * backdrop on or off behind it.
 */
package us.lanvitra.androidapp.ui.common;

import android.graphics.Color;

import com.lanvitra.util.AppUtil;
import com.lanvitra.util.DimensionUtil;
import com.lanvitra.util.ScreenUtil;

class PaintKeyboardListener implements AppUtil.OnKeyboardChangeListener {
    final AssessPaintFragment fragment;

    PaintKeyboardListener(AssessPaintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onKeyboardChange(int keyboardHeight) {
        // The title height is the status bar plus the toolbar, so, for example, on a 1920 px
        // screen with 72 px + 144 px the editor is capped at 1704 px.
        int titleHeight = fragment.fakeStatusBar.getHeight() + fragment.toolbar
                .getHeight();
        int maxHeight = ScreenUtil.getScreenHeight() - titleHeight;
        fragment.paintEdit.setMaxHeight(maxHeight);
        // The bottom padding grows by the keyboard height so the text stays above it, for example
        // 14 dp plus an 800 px keyboard.
        fragment.paintEdit
                .setPadding(DimensionUtil.dpToPx(10.0F), DimensionUtil.dpToPx(14.0F),
                        DimensionUtil.dpToPx(2.0F),
                        DimensionUtil.dpToPx(14.0F) + keyboardHeight);
        // The backdrop is cleared only when the keyboard is hidden (height 0) and full mode is
        // off. Otherwise it is black at alpha 80 of 255 and catches taps.
        if (keyboardHeight == 0 && !fragment.fullBtn.isSelected()) {
            fragment.paintEditBgContainer.setBackgroundResource(0);
            fragment.paintEditBgContainer.setClickable(false);
        } else {
            fragment.paintEditBgContainer.setBackgroundColor(Color.argb(80, 0, 0, 0));
            fragment.paintEditBgContainer.setClickable(true);
        }
        // The latest keyboard height is stored on the fragment.
        fragment.pendingCount = keyboardHeight;
    }
}
