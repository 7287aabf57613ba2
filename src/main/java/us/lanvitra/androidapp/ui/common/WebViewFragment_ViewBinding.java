/*
 * Butter Knife binding for WebViewFragment. The constructor looks up the WebView, progress bar and
 * title by id and stores them in the fragment's fields. It also attaches a back-click listener to
 * iv_back. unbind clears those fields and the listener, and it can run only once per binding.
 */
package us.lanvitra.androidapp.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import us.lanvitra.androidapp.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  private View backView;

  @UiThread
  public WebViewFragment_ViewBinding(final WebViewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type. The quoted field
    // name goes into that error message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.assess_webview, "field 'webView'", WebView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.assess_pb, "field 'pb'", ProgressBar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.item_assess_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    // The view is kept in backView so that unbind can remove this listener later.
    view.setOnClickListener(new WebViewBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.pb = null;
    target.toolbarTitle = null;

    // Removing the listener drops its reference to the fragment, so no back click reaches a
    // fragment whose views are unbound.
    backView.setOnClickListener(null);
    backView = null;
  }
}
