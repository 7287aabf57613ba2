/*
 * Shows an introduction page for buying. A toolbar title is set from resources, and a WebView
 * loads a page named by a string resource and keeps every link it follows inside itself. The buy
 * action opens BuyFragment and records a click event, and back defers to the host activity. The
 * lifecycle overrides only log, which traces when the fragment is shown and hidden.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.ui.BaseFragment;

public class BuyIntroduceFragment extends BaseFragment {

    private static final String TAG = "BuyIntroduceFragment";

    TextView title;

    Button buyIntroduceBuyBtn;
    WebView mWebView;


    public static BuyIntroduceFragment newInstance(){
        BuyIntroduceFragment fragment = new BuyIntroduceFragment();
        return fragment;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        Log.d(TAG, "onSupportInvisible: ");
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Log.d(TAG, "onSupportVisible: ");
    }


    @Override
    protected void initArguments() {
        super.initArguments();
        // JavaScript is switched on before the load so the page's scripts run from the first
        // request.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(getString(R.string.buy_introduce_url));
        // The client is attached right after loadUrl, before any link on the page can be followed.
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                // Loading the url in the same view and returning true keeps navigation inside this
                // WebView instead of passing the link to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_introduce;
    }

    @Override
    protected void initData() {
        title.setText(getString(R.string.buy_introduce_title));
    }

    public void back(){
        _mActivity.onBackPressed();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Log.d(TAG, "onLazyInitView: ");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated: ");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void toBuy(){
        // Opens the purchase flow with false as its argument, then logs the subscribe click under
        // a fixed event name.
        start(BuyFragment.newInstance(false));
        trackEvent("button_click_subscribe");
    }

}
