/*
 * Binds the introduction screen's title, buy button and WebView into a BuyIntroduceFragment, and
 * wires clicks on the buy button and the back control. Views are found by id in the given root and
 * cast to their expected types. unbind clears the three fields, detaches both listeners and
 * refuses to run a second time.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class BuyIntroduceFragment_ViewBinding implements Unbinder {
  private BuyIntroduceFragment fragment;

  private View buyBtnView;

  /**
   * The back control has no field in the fragment, so this reference is the only one unbind can
   * use to detach its listener.
   */
  private View backView;

  @UiThread
  public BuyIntroduceFragment_ViewBinding(final BuyIntroduceFragment fragment, View source) {
    this.fragment = fragment;
    View view;
    fragment.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_introduce_buy_btn, "field 'buyIntroduceBuyBtn' and method 'toBuy'");
    fragment.buyIntroduceBuyBtn = Utils.castView(view, R.id.buy_introduce_buy_btn, "field 'buyIntroduceBuyBtn'", Button.class);
    buyBtnView = view;
    view.setOnClickListener(new BuyIntroduceToBuyListener(this, fragment));
    fragment.mWebView = Utils.findRequiredViewAsType(source, R.id.m_webView, "field 'mWebView'", WebView.class);
    // Only a click target: the view is not stored in the fragment, and its description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new BuyIntroduceBackListener(this, fragment));
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyIntroduceFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled first so that a second unbind fails at the check above rather than detaching
    // listeners twice.
    this.fragment = null;

    fragment.title = null;
    fragment.buyIntroduceBuyBtn = null;
    fragment.mWebView = null;

    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
