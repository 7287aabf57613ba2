/*
 * Forwards a click on the bound view to WebViewFragment.back(). The view binding and the fragment
 * are kept from construction, and only the fragment is used when the click arrives.
 */
package us.lanvitra.androidapp.ui.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced: the base class ignores rapid repeat clicks before doClick(View) calls back().
 */
class WebViewBackClickListener extends DebouncingOnClickListener {
    final WebViewFragment_ViewBinding binding;
    final WebViewFragment fragment;

    WebViewBackClickListener(WebViewFragment_ViewBinding webViewFragment_ViewBinding, WebViewFragment webViewFragment) {
        super();
        this.binding = webViewFragment_ViewBinding;
        this.fragment = webViewFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.back();
    }
}
