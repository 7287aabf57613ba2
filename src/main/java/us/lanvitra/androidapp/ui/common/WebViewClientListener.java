package us.lanvitra.androidapp.ui.common;

import android.webkit.WebViewClient;

/**
 * Keeps links the page opens inside the fragment's WebView instead of handing them to a browser,
 * so back() can walk the page history.
 */
class WebViewClientListener extends WebViewClient {
    final WebViewFragment fragment;

    WebViewClientListener(WebViewFragment fragment) {
        this.fragment = fragment;
    }
}
