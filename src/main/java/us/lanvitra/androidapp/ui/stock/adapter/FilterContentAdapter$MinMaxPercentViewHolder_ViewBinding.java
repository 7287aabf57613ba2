/*
 * Connects the title, the info icon and the min and max EditTexts of a percentage range row to a
 * FilterContentAdapter.MinMaxPercentViewHolder when ButterKnife.bind calls the constructor, and
 * nulls the same fields in unbind.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class FilterContentAdapter$MinMaxPercentViewHolder_ViewBinding implements Unbinder {
  private FilterContentAdapter.MinMaxPercentViewHolder target;

  @UiThread
  public FilterContentAdapter$MinMaxPercentViewHolder_ViewBinding(
      FilterContentAdapter.MinMaxPercentViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.infoIc = Utils.findRequiredViewAsType(source, R.id.info_ic, "field 'infoIc'", ImageView.class);
    // Both range fields must be EditText; a missing view or one of another type makes
    // findRequiredViewAsType throw IllegalStateException.
    target.min = Utils.findRequiredViewAsType(source, R.id.min, "field 'min'", EditText.class);
    target.max = Utils.findRequiredViewAsType(source, R.id.max, "field 'max'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterContentAdapter.MinMaxPercentViewHolder target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.infoIc = null;
    target.min = null;
    target.max = null;
  }
}
