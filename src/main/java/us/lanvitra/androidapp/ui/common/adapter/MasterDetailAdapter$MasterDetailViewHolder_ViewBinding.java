/*
 * Connects the name, score and qualified text views of a MasterDetailAdapter item row to views
 * found by id, and nulls all three on unbind. The constructor fills the holder at once. unbind may
 * run only once, because it clears its holder reference before nulling the fields and throws
 * IllegalStateException if called again.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class MasterDetailAdapter$MasterDetailViewHolder_ViewBinding implements Unbinder {
  private MasterDetailAdapter.MasterDetailViewHolder target;

  @UiThread
  public MasterDetailAdapter$MasterDetailViewHolder_ViewBinding(MasterDetailAdapter.MasterDetailViewHolder target,
      View source) {
    this.target = target;

    target.listMasterDetailName = Utils.findRequiredViewAsType(source, R.id.list_master_detail_name, "field 'listMasterDetailName'", TextView.class);
    target.listMasterDetailScore = Utils.findRequiredViewAsType(source, R.id.list_master_detail_score, "field 'listMasterDetailScore'", TextView.class);
    // Each lookup throws if its id is missing from the row layout or its view is not a TextView.
    target.listMasterDetailQualified = Utils.findRequiredViewAsType(source, R.id.list_master_detail_qualified, "field 'listMasterDetailQualified'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterDetailAdapter.MasterDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listMasterDetailName = null;
    target.listMasterDetailScore = null;
    target.listMasterDetailQualified = null;
  }
}
