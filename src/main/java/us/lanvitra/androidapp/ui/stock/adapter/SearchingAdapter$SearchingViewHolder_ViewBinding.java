/*
 * Finds the name text, sub-name text and add icon of a current-stock row by id and stores them in
 * the holder; unbind sets all three fields back to null.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class SearchingAdapter$SearchingViewHolder_ViewBinding implements Unbinder {
  private SearchingAdapter.SearchingViewHolder target;

  @UiThread
  public SearchingAdapter$SearchingViewHolder_ViewBinding(SearchingAdapter.SearchingViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated view or the view has another class,
    // so a missing id shows up as soon as the holder is created.
    target.stockName = Utils.findRequiredViewAsType(source, R.id.stockname_currentstock, "field 'stockName'", TextView.class);
    target.stockSubName = Utils.findRequiredViewAsType(source, R.id.stocksubname_currentstock, "field 'stockSubName'", TextView.class);
    target.addSelect = Utils.findRequiredViewAsType(source, R.id.add_currentstock, "field 'addSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchingAdapter.SearchingViewHolder target = this.target;
    // A null target means unbind has already run, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stockName = null;
    target.stockSubName = null;
    target.addSelect = null;
  }
}
