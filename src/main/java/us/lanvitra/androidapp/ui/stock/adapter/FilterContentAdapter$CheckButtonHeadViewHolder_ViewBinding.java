/*
 * Connects the views of one multi-choice filter row to a
 * FilterContentAdapter.CheckButtonHeadViewHolder and later disconnects them. The constructor runs
 * when the holder calls ButterKnife.bind. It finds the title, the info icon and five labels inside
 * source by resource id and assigns them to the holder's fields. unbind sets those same fields
 * back to null and drops the reference to the holder.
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

public class FilterContentAdapter$CheckButtonHeadViewHolder_ViewBinding implements Unbinder {
  private FilterContentAdapter.CheckButtonHeadViewHolder target;

  @UiThread
  public FilterContentAdapter$CheckButtonHeadViewHolder_ViewBinding(
      FilterContentAdapter.CheckButtonHeadViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted field in its message, if source
    // has no view with that id or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.infoIc = Utils.findRequiredViewAsType(source, R.id.info_ic, "field 'infoIc'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterContentAdapter.CheckButtonHeadViewHolder target = this.target;
    // unbind works only once: the first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.infoIc = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
  }
}
