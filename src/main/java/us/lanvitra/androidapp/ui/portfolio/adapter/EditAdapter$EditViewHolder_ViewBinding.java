/*
 * Connects an edit-row holder to its layout. The constructor looks up six views by id and stores
 * them in the holder's fields. Later, unbind clears those fields and drops the link to the holder,
 * and each instance can be unbound only once.
 */
package us.lanvitra.androidapp.ui.portfolio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class EditAdapter$EditViewHolder_ViewBinding implements Unbinder {
    private EditAdapter.EditViewHolder target;

    @UiThread
    public EditAdapter$EditViewHolder_ViewBinding(EditAdapter.EditViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: if the id is absent or the view has another type, ButterKnife
        // throws, naming the field in its message.
        target.ratioAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'ratioAdd'", ImageView.class);
        target.addToGroup = Utils.findRequiredViewAsType(source, R.id.iv_add_to_group, "field 'addToGroup'", ImageView.class);
        target.toTop = Utils.findRequiredViewAsType(source, R.id.iv_to_top, "field 'toTop'", ImageView.class);
        target.drag = Utils.findRequiredViewAsType(source, R.id.iv_drag, "field 'drag'", ImageView.class);
        target.stockName = Utils.findRequiredViewAsType(source, R.id.stock_name, "field 'stockName'", TextView.class);
        target.stockSubName = Utils.findRequiredViewAsType(source, R.id.stock_sub_name, "field 'stockSubName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditAdapter.EditViewHolder target = this.target;
        // A second unbind call reaches here with target already null and fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ratioAdd = null;
        target.addToGroup = null;
        target.toTop = null;
        target.drag = null;
        target.stockName = null;
        target.stockSubName = null;
    }
}
