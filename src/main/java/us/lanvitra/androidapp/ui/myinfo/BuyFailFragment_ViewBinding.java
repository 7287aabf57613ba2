/*
 * Wires BuyFailFragment's two buttons to its reBuy and backHome methods through listener objects.
 * The views are held only so that unbind can detach the listeners and drop the references. No
 * fields are bound into the fragment, and unbind throws once the bindings are already cleared.
 */
package us.lanvitra.androidapp.ui.myinfo;

import us.lanvitra.androidapp.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BuyFailFragment_ViewBinding implements Unbinder {
  private BuyFailFragment target;

  private View reBuyView;

  private View backHomeView;

  @UiThread
  public BuyFailFragment_ViewBinding(BuyFailFragment paramBuyFailFragment, View paramView) {
    this.target = paramBuyFailFragment;
    this.reBuyView = Utils.findRequiredView(paramView, R.id.buy_fail_rebuy, "method 'reBuy'");
    this.reBuyView.setOnClickListener(new BuyFailReBuyClickListener(this, paramBuyFailFragment));
    this.backHomeView = Utils.findRequiredView(paramView, R.id.buy_fail_back_home, "method 'backHome'");
    this.backHomeView.setOnClickListener(new BuyFailBackHomeClickListener(this, paramBuyFailFragment));
  }

  @Override
  @CallSuper
  public void unbind() {
    // target serves as the cleared flag: null means unbind has already run.
    if (this.target != null) {
      this.target = null;
      this.reBuyView.setOnClickListener(null);
      this.reBuyView = null;
      this.backHomeView.setOnClickListener(null);
      this.backHomeView = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
