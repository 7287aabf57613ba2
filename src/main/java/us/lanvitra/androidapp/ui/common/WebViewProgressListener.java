/*
 * Drives the web fragment's progress bar from the WebView's loading progress (0 to 100) and hides
 * it once progress reaches 100. Page titles are ignored.
 */
package us.lanvitra.androidapp.ui.common;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewProgressListener extends WebChromeClient {
    final WebViewFragment fragment;

    WebViewProgressListener(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Each use of pb is guarded against null.
        if (fragment.pb != null) {
            fragment.pb.setProgress(newProgress);
        }
        if (newProgress == 100) {
            if (fragment.pb != null) {
                fragment.pb.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
    }
}
