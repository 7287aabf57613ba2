/*
 * Looks up a history row's name text and add icon by id in the source view and stores them in the
 * holder's fields; unbind sets both fields back to null.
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

public class SearchAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.ContentViewHolder target;

  @UiThread
  public SearchAdapter$ContentViewHolder_ViewBinding(SearchAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another class, so a
    // layout mismatch fails while the holder is being created.
    target.stockName = Utils.findRequiredViewAsType(source, R.id.stockname_searchhistory, "field 'stockName'", TextView.class);
    target.addSelect = Utils.findRequiredViewAsType(source, R.id.add_searchhistory, "field 'addSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of running again.
    this.target = null;

    target.stockName = null;
    target.addSelect = null;
  }
}
