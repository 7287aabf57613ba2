/*
 * Binds the three views of a ValuationViewHolder from its row layout and later releases them. The
 * constructor looks each view up by id and stores it in the holder's field; unbind nulls those
 * fields and its own target, and can succeed once only.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class ValuationAdapter$ValuationViewHolder_ViewBinding implements Unbinder {
    private ValuationAdapter.ValuationViewHolder target;

    @UiThread
    public ValuationAdapter$ValuationViewHolder_ViewBinding(ValuationAdapter.ValuationViewHolder target, View view) {
        this.target = target;
        // findRequiredViewAsType fails when the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.listValuationArrow = Utils.findRequiredViewAsType(view, R.id.listValuationArrow, "field 'listValuationArrow'", ImageView.class);
        target.listValuationName = Utils.findRequiredViewAsType(view, R.id.listValuationName, "field 'listValuationName'", TextView.class);
        target.listValuationSelected = Utils.findRequiredViewAsType(view, R.id.listValuationSelected, "field 'listValuationSelected'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, so a second call throws.
        ValuationAdapter.ValuationViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, which is what makes the null check above catch a repeat call.
            this.target = null;
            target.listValuationArrow = null;
            target.listValuationName = null;
            target.listValuationSelected = null;
        }
    }
}
