package com.lanvitra.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.lanvitra.chartview.AppContext;

import java.util.Map;
import java.util.HashMap;

/**
 * The soft keyboard and click throttling.
 */
public class AppUtil {

    private static final Map<Activity, ViewTreeObserver.OnGlobalLayoutListener> keyboardListeners = new HashMap<>();
    private static long lastClickTime;

    public interface OnKeyboardChangeListener {
        /**
         * keyboardHeight is 0 when the keyboard is hidden.
         */
        void onKeyboardChange(int keyboardHeight);
    }

    private static InputMethodManager inputMethodManager() {
        return (InputMethodManager) AppContext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * The part of the window that the keyboard covers, in pixels: 0 unless more than a quarter is
     * covered (less is a navigation bar).
     */
    private static int keyboardHeight(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int covered = root.getHeight() - visible.bottom;
        return covered > root.getHeight() / 4 ? covered : 0;
    }

    public static boolean isKeyboardShown(Activity activity) {
        return keyboardHeight(activity) > 0;
    }

    public static void hideKeyboard(Activity activity) {
        inputMethodManager().hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Shows the keyboard when hidden and hides it when shown, whichever window has the focus.
     */
    public static void toggleSoftInput() {
        inputMethodManager().toggleSoftInput(0, 0);
    }

    /**
     * True for a click within 500 ms of the one before.
     */
    public static boolean isFastClick(Context context) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    /**
     * Reports the keyboard height each time it changes, until removeKeyboardListener.
     */
    public static void setKeyboardListener(Activity activity, OnKeyboardChangeListener listener) {
        removeKeyboardListener(activity);
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            int lastHeight = -1;

            @Override
            public void onGlobalLayout() {
                int height = keyboardHeight(activity);
                if (height != lastHeight) {
                    lastHeight = height;
                    listener.onKeyboardChange(height);
                }
            }
        };
        keyboardListeners.put(activity, layoutListener);
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public static void removeKeyboardListener(Activity activity) {
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = keyboardListeners.remove(activity);
        if (layoutListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
