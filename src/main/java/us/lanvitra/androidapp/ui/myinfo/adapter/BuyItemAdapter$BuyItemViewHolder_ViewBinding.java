/*
 * Looks up the five views of a purchase row by id and stores them in the matching
 * BuyItemAdapter.BuyItemViewHolder fields. unbind() sets those same fields back to null.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class BuyItemAdapter$BuyItemViewHolder_ViewBinding implements Unbinder {
  private BuyItemAdapter.BuyItemViewHolder target;

  @UiThread
  public BuyItemAdapter$BuyItemViewHolder_ViewBinding(BuyItemAdapter.BuyItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of the wrong class, throws at bind time
    // with the quoted field name in the message.
    target.listBuyItemName = Utils.findRequiredViewAsType(source, R.id.list_buy_item_name, "field 'listBuyItemName'", TextView.class);
    target.listBuyItemPrice = Utils.findRequiredViewAsType(source, R.id.list_buy_item_price, "field 'listBuyItemPrice'", TextView.class);
    target.listBuyItemPriceUnit = Utils.findRequiredViewAsType(source, R.id.list_buy_item_price_unit, "field 'listBuyItemPriceUnit'", TextView.class);
    // The view with id list_buy_item_price_original goes into the field named priceOriginal.
    target.priceOriginal = Utils.findRequiredViewAsType(source, R.id.list_buy_item_price_original, "field 'priceOriginal'", TextView.class);
    // The radio view is bound as an ImageView, so the layout must give that id to an ImageView or
    // a subclass of it.
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyItemAdapter.BuyItemViewHolder target = this.target;
    // This null check makes unbind single-use. The target reference is dropped before the fields
    // are cleared, so a repeated call throws instead of touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listBuyItemName = null;
    target.listBuyItemPrice = null;
    target.listBuyItemPriceUnit = null;
    target.priceOriginal = null;
    target.radio = null;
  }
}
