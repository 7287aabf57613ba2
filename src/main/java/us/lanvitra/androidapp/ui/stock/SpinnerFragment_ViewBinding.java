/*
 * Connects SpinnerFragment's annotated view fields to views found in the inflated layout. Taps on
 * the title, the select-all container and the delete container are routed to back,
 * selectAllPolicyItem and deletePolicyItem. The constructor performs every lookup and installs the
 * listeners. unbind undoes this once, nulling the fields and removing the listeners. The three
 * clickable views are kept in fields so their listeners can be detached later.
 */
package us.lanvitra.androidapp.ui.stock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class SpinnerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind fail.
   */
  private SpinnerFragment target;
  private View titleView;
  private View selectAllContainerView;
  private View deleteContainerView;

  @UiThread
  public SpinnerFragment_ViewBinding(SpinnerFragment target, View source) {
    this.target = target;

    // A required lookup throws when the id is absent from the layout; the description string names
    // the field in that error.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    titleView = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'back'");
    target.title = Utils.castView(titleView, R.id.title, "field 'title'", ImageView.class);
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a fast double tap runs back once.
    titleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
    target.spinnerPolicy = Utils.findRequiredViewAsType(source, R.id.spinner_policy, "field 'spinnerPolicy'", TextView.class);
    target.spinnerEditRv = Utils.findRequiredViewAsType(source, R.id.spinner_edit_rv, "field 'spinnerEditRv'", RecyclerView.class);
    target.selectFootGroup = Utils.findRequiredViewAsType(source, R.id.select_foot_group, "field 'selectFootGroup'", Group.class);
    target.selectAllImg = Utils.findRequiredViewAsType(source, R.id.select_all_img, "field 'selectAllImg'", ImageView.class);
    target.selectAllName = Utils.findRequiredViewAsType(source, R.id.select_all_name, "field 'selectAllName'", TextView.class);
    // The same view serves as the selectAllContainer field and as the click source for
    // selectAllPolicyItem.
    selectAllContainerView = Utils.findRequiredView(source, R.id.select_all_container, "field 'selectAllContainer' and method 'selectAllPolicyItem'");
    target.selectAllContainer = Utils.castView(selectAllContainerView, R.id.select_all_container, "field 'selectAllContainer'", ConstraintLayout.class);
    selectAllContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAllPolicyItem();
      }
    });
    target.spinnerLine = Utils.findRequiredView(source, R.id.spinner_line, "field 'spinnerLine'");
    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    target.deleteName = Utils.findRequiredViewAsType(source, R.id.delete_name, "field 'deleteName'", TextView.class);
    // Taps on the delete footer call deletePolicyItem, which checks the minimum list size itself.
    deleteContainerView = Utils.findRequiredView(source, R.id.delete_container, "field 'deleteContainer' and method 'deletePolicyItem'");
    target.deleteContainer = Utils.castView(deleteContainerView, R.id.delete_container, "field 'deleteContainer'", ConstraintLayout.class);
    deleteContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deletePolicyItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpinnerFragment target = this.target;
    // Guards against a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.edit = null;
    target.title = null;
    target.rightTv = null;
    target.toolbar = null;
    target.spinnerPolicy = null;
    target.spinnerEditRv = null;
    target.selectFootGroup = null;
    target.selectAllImg = null;
    target.selectAllName = null;
    target.selectAllContainer = null;
    target.spinnerLine = null;
    target.deleteImg = null;
    target.deleteName = null;
    target.deleteContainer = null;

    // Removing the listeners drops the anonymous listeners that still hold a reference to the
    // fragment.
    titleView.setOnClickListener(null);
    titleView = null;
    selectAllContainerView.setOnClickListener(null);
    selectAllContainerView = null;
    deleteContainerView.setOnClickListener(null);
    deleteContainerView = null;
  }
}
