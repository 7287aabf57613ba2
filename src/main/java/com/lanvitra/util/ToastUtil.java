/*
 * Shows a toast over the application context; every public form passes its text and a duration to
 * one helper.
 */
package com.lanvitra.util;

import android.widget.Toast;

import com.lanvitra.chartview.AppContext;

/**
 * Toasts over the application context. showLong stays longer; the other forms are short.
 */
public class ToastUtil {

    private static void toast(CharSequence text, int duration) {
        // The application context lets a toast appear without an activity at hand; makeText needs
        // a thread with a Looper, normally the main thread.
        Toast.makeText(AppContext.getContext(), text, duration).show();
    }

    public static void show(CharSequence text) {
        // show, showShort, showToast, showMessage, showError and showWarning behave alike, with
        // the same short duration and the same look.
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        toast(text, Toast.LENGTH_LONG);
    }

    public static void showToast(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showMessage(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showError(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showWarning(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }
}
