/*
 * Binds the four views of a note row by id into a PaintAdapter.PaintViewHolder: date and
 * description text, the image and the delete icon. unbind clears them and the stored holder, so it
 * can run only once.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class PaintAdapter$PaintViewHolder_ViewBinding implements Unbinder {
    private PaintAdapter.PaintViewHolder target;

    @UiThread
    public PaintAdapter$PaintViewHolder_ViewBinding(PaintAdapter.PaintViewHolder target, View source) {
        this.target = target;

        target.paintDate = Utils.findRequiredViewAsType(source, R.id.paint_date, "field 'paintDate'", TextView.class);
        target.paint = Utils.findRequiredViewAsType(source, R.id.paint, "field 'paint'", ImageView.class);
        // paint and paintDelete are the click targets that PaintViewHolder.bindActions wires up,
        // so both ids must exist in the item layout or construction throws.
        target.paintDelete = Utils.findRequiredViewAsType(source, R.id.paint_delete, "field 'paintDelete'", ImageView.class);
        target.paintDesc = Utils.findRequiredViewAsType(source, R.id.paint_desc, "field 'paintDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaintAdapter.PaintViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.paintDate = null;
        target.paint = null;
        target.paintDelete = null;
        target.paintDesc = null;
    }
}
