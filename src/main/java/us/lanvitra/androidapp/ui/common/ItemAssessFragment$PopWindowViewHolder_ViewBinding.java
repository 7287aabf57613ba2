/*
 * Looks up the six entries of the minute-period popup by resource id and stores each as a TextView
 * in the holder; unbind later sets them to null. The constructor must run on the UI thread. A
 * lookup that finds no view, or a view of another type, fails at once rather than leaving a null
 * field.
 */
package us.lanvitra.androidapp.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class ItemAssessFragment$PopWindowViewHolder_ViewBinding implements Unbinder {
    private ItemAssessFragment.PopWindowViewHolder target;

    @UiThread
    public ItemAssessFragment$PopWindowViewHolder_ViewBinding(ItemAssessFragment.PopWindowViewHolder target, View source) {
        this.target = target;

        // The quoted description names the field being filled, so a failed lookup reports which
        // entry of the popup layout is missing.
        target.minute1 = Utils.findRequiredViewAsType(source, R.id.chart_freq_menu_item_1, "field 'minute1'", TextView.class);
        target.minute5 = Utils.findRequiredViewAsType(source, R.id.chart_freq_menu_item_5, "field 'minute5'", TextView.class);
        target.minute10 = Utils.findRequiredViewAsType(source, R.id.chart_freq_menu_item_10, "field 'minute10'", TextView.class);
        target.minute15 = Utils.findRequiredViewAsType(source, R.id.chart_freq_menu_item_15, "field 'minute15'", TextView.class);
        target.minute30 = Utils.findRequiredViewAsType(source, R.id.chart_freq_menu_item_30, "field 'minute30'", TextView.class);
        target.minute60 = Utils.findRequiredViewAsType(source, R.id.chart_freq_menu_item_60, "field 'minute60'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemAssessFragment.PopWindowViewHolder target = this.target;
        // A second unbind call throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping the reference before clearing the fields is what lets the check above catch a
        // repeated call.
        this.target = null;

        target.minute1 = null;
        target.minute5 = null;
        target.minute10 = null;
        target.minute15 = null;
        target.minute30 = null;
        target.minute60 = null;
    }
}
