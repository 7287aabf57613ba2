package us.lanvitra.androidapp.ui.myinfo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the arrow, name and selection marker views of a language row. Each lookup throws if the
 * view is missing or has another type.
 */
public class LanguageAdapter$LanguageViewHolder_ViewBinding implements Unbinder {
  private LanguageAdapter.LanguageViewHolder target;

  @UiThread
  public LanguageAdapter$LanguageViewHolder_ViewBinding(LanguageAdapter.LanguageViewHolder target,
      View source) {
    this.target = target;

    target.listValuationArrow = Utils.findRequiredViewAsType(source, 2131231226, "field 'listValuationArrow'", ImageView.class);
    target.listValuationName = Utils.findRequiredViewAsType(source, 2131231227, "field 'listValuationName'", TextView.class);
    target.listValuationSelected = Utils.findRequiredViewAsType(source, 2131231228, "field 'listValuationSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageAdapter.LanguageViewHolder target = this.target;
    // Guards against a second unbind. Target is set to null first, then the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listValuationArrow = null;
    target.listValuationName = null;
    target.listValuationSelected = null;
  }
}
