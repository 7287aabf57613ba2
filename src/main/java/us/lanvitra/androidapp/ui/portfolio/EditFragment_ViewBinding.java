/*
 * Connects EditFragment's view fields to views from the layout, and wires the back, select-all and
 * delete areas to click listeners. The constructor runs once per bound view and fills every field;
 * unbind reverses it by nulling the fields and detaching the three listeners. The binding keeps
 * the fragment and the three clickable views so unbind can reach them later.
 */
package us.lanvitra.androidapp.ui.portfolio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class EditFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; its being null is how a second unbind is detected.
   */
  private EditFragment target;

  /**
   * Kept only so unbind can detach the click listener set in the constructor.
   */
  private View viewTitleBack;

  private View viewSelectAllContainer;

  private View viewDeleteContainer;

  /**
   * Must run on the UI thread. Each required lookup throws if the id is missing from the layout or
   * the view has the wrong type.
   */
  @UiThread
  public EditFragment_ViewBinding(final EditFragment target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the view cannot be found or
    // cast.
    target.editRv = Utils.findRequiredViewAsType(source, R.id.edit_rv, "field 'editRv'", RecyclerView.class);
    // Looked up as a plain View first so the same object can be cast into the field, stored for
    // unbind and given its click listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new EditBackClickListener(this, target));
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.selectAllImg = Utils.findRequiredViewAsType(source, R.id.select_all_img, "field 'selectAllImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_all_container, "field 'selectAllContainer' and method 'selectAll'");
    target.selectAllContainer = Utils.castView(view, R.id.select_all_container, "field 'selectAllContainer'", ConstraintLayout.class);
    viewSelectAllContainer = view;
    view.setOnClickListener(new EditSelectAllClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.delete_container, "field 'deleteContainer' and method 'delete'");
    target.deleteContainer = Utils.castView(view, R.id.delete_container, "field 'deleteContainer'", ConstraintLayout.class);
    viewDeleteContainer = view;
    view.setOnClickListener(new EditDeleteClickListener(this, target));
    target.bottomSelectContainer = Utils.findRequiredViewAsType(source, R.id.bottom_select_container, "field 'bottomSelectContainer'", ConstraintLayout.class);
    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    target.selectAllName = Utils.findRequiredViewAsType(source, R.id.select_all_name, "field 'selectAllName'", TextView.class);
    target.deleteName = Utils.findRequiredViewAsType(source, R.id.delete_name, "field 'deleteName'", TextView.class);
  }

  /**
   * Subclasses that override this must call it. A second call throws IllegalStateException because
   * target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view is destroyed.
    target.editRv = null;
    target.titleBack = null;
    target.toolbarTitle = null;
    target.selectAllImg = null;
    target.selectAllContainer = null;
    target.deleteContainer = null;
    target.bottomSelectContainer = null;
    target.deleteImg = null;
    target.selectAllName = null;
    target.deleteName = null;

    // Detaching the listeners lets the views drop their references to the listener objects, which
    // hold this binding and the fragment.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewSelectAllContainer.setOnClickListener(null);
    viewSelectAllContainer = null;
    viewDeleteContainer.setOnClickListener(null);
    viewDeleteContainer = null;
  }
}
