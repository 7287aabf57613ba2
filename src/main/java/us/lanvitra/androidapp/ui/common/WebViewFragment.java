/*
 * Shows either a URL or a string of HTML in a WebView, under a toolbar title. newInstance packs
 * the load type, source and title into the arguments, and onCreate reads them back. initData then
 * loads the content, using the views that WebViewFragment_ViewBinding must have set first. Back
 * presses step through the page history before leaving the screen.
 */
package us.lanvitra.androidapp.ui.common;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.ui.BaseFragment;

public class WebViewFragment extends BaseFragment {

    WebView webView;

    ProgressBar pb;

    //源
    private String urlSource;
    /**
     * 1 means urlSource holds HTML markup. Any other value, including 0 when no arguments were
     * given, means it is a URL.
     */
    private int loadType;

    TextView toolbarTitle;
    private String argsTitle;

    //启用JavaScript支持
    @SuppressLint("SetJavaScriptEnabled")
    private void enableJavaScript() {
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
    }

    /**
     * The argument keys written here must match the ones onCreate reads. Passing the values as
     * arguments lets them be read again when the fragment is recreated.
     */
    public static WebViewFragment newInstance(int loadType, String urlSource, String title) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle arg = new Bundle();
        arg.putInt("load_type", loadType);
        arg.putString("url_source", urlSource);
        arg.putString("args_title", title);
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Each call goes back one page while history exists. Only when no history is left does it
     * blank the page and pass the back press to the hosting activity.
     */
    void back() {
        if (webView == null) {
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            webView.loadUrl("about:blank");
            _mActivity.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, loadType stays 0 and urlSource and argsTitle stay null, so initData
        // takes the URL branch.
        Bundle arg = getArguments();
        if (arg != null) {
            loadType = arg.getInt("load_type");
            urlSource = arg.getString("url_source");
            argsTitle = arg.getString("args_title");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    public void onBackKey() {
        back();
    }

    @Override
    protected void initData() {
        toolbarTitle.setText(argsTitle);
        enableJavaScript();
        // Inline HTML gets no progress or page listeners, so the progress bar is hidden at once
        // instead of waiting for an update that never arrives.
        if (loadType == 1) {
            pb.setVisibility(View.GONE);
            webView.loadData(urlSource, "text/html", "utf-8");
        } else {
            // For URLs, WebViewProgressListener and WebViewClientListener get this fragment so
            // they can act on page progress and navigation.
            webView.loadUrl(urlSource);
            webView.setWebChromeClient(new WebViewProgressListener(this));
            webView.setWebViewClient(new WebViewClientListener(this));
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed before super.onDestroyView, while this fragment still holds the
        // view.
        webView.destroy();
        super.onDestroyView();
    }

}
