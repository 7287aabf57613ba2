/*
 * Connects a content row holder's background image, icon and name fields to views found by id in
 * the row layout, and clears them again on unbind. findRequiredViewAsType fails if a view is
 * missing or has the wrong type, and the description string names the field in that error.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import us.lanvitra.androidapp.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ContentAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private ContentAdapter.ContentViewHolder holder;

  @UiThread
  public ContentAdapter$ContentViewHolder_ViewBinding(ContentAdapter.ContentViewHolder holder,
      View source) {
    this.holder = holder;

    holder.stockContentBg = Utils.findRequiredViewAsType(source, R.id.stock_content_bg, "field 'stockContentBg'", ImageView.class);
    holder.stockContentImage = Utils.findRequiredViewAsType(source, R.id.stock_content_image, "field 'stockContentImage'", ImageView.class);
    holder.stockContentName = Utils.findRequiredViewAsType(source, R.id.stock_content_name, "field 'stockContentName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentAdapter.ContentViewHolder holder = this.holder;
    // A second unbind throws, because the first one drops the holder reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.stockContentBg = null;
    holder.stockContentImage = null;
    holder.stockContentName = null;
  }
}
