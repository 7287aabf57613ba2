/*
 * Connects a FAQ row holder to its views and releases them later. The constructor finds the arrow
 * image, the title text and the description text in the row view by id and stores each one in the
 * matching holder field. unbind clears those fields and the stored target, so each binding can be
 * cleared only once.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import us.lanvitra.androidapp.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FaqAdapter$FaqViewHolder_ViewBinding implements Unbinder {
  private FaqAdapter.FaqViewHolder target;

  @UiThread
  public FaqAdapter$FaqViewHolder_ViewBinding(FaqAdapter.FaqViewHolder target, View source) {
    this.target = target;

    target.listFaqArrow = Utils.findRequiredViewAsType(source, R.id.list_faq_arrow, "field 'listFaqArrow'", ImageView.class);
    target.listFaqTitle = Utils.findRequiredViewAsType(source, R.id.list_faq_title, "field 'listFaqTitle'", TextView.class);
    target.listFaqDesc = Utils.findRequiredViewAsType(source, R.id.list_faq_desc, "field 'listFaqDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqAdapter.FaqViewHolder target = this.target;
    // A second unbind call ends here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listFaqArrow = null;
    target.listFaqTitle = null;
    target.listFaqDesc = null;
  }
}
