/*
 * Connects a language row holder to its three views, each found by id in the row view: an arrow
 * image, the name text and a selection-marker image. unbind clears all three fields and the stored
 * target. Calling unbind a second time throws IllegalStateException because target is already
 * null.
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

public class LanguageAdapter$LanguageViewHolder_ViewBinding implements Unbinder {
  private LanguageAdapter.LanguageViewHolder target;

  @UiThread
  public LanguageAdapter$LanguageViewHolder_ViewBinding(LanguageAdapter.LanguageViewHolder target,
      View source) {
    this.target = target;

    target.listValuationArrow = Utils.findRequiredViewAsType(source, R.id.list_valuation_arrow, "field 'listValuationArrow'", ImageView.class);
    target.listValuationName = Utils.findRequiredViewAsType(source, R.id.list_valuation_name, "field 'listValuationName'", TextView.class);
    // This is the marker whose selected state LanguageAdapter switches on and off to show which
    // language is chosen.
    target.listValuationSelected = Utils.findRequiredViewAsType(source, R.id.list_valuation_selected, "field 'listValuationSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageAdapter.LanguageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listValuationArrow = null;
    target.listValuationName = null;
    target.listValuationSelected = null;
  }
}
