/*
 * Attaches the back-home click handler for BuySuccessFragment and detaches it on unbind; no
 * fragment fields are written here.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class BuySuccessFragment_ViewBinding implements Unbinder {
  private BuySuccessFragment target;

  private View backHomeView;

  @UiThread
  public BuySuccessFragment_ViewBinding(final BuySuccessFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when the layout lacks this id, naming the backHome method in
    // the message.
    view = Utils.findRequiredView(source, R.id.buy_success_back_home, "method 'backHome'");
    backHomeView = view;
    view.setOnClickListener(new BuySuccessBackHomeListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops its reference to the fragment.
    backHomeView.setOnClickListener(null);
    backHomeView = null;
  }
}
