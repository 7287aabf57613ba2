/*
 * Binds the RecyclerView with id rv into FilterContentFragment.rv and sets it back to null on
 * unbind.
 */
package us.lanvitra.androidapp.ui.stock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class FilterContentFragment_ViewBinding implements Unbinder {
    private FilterContentFragment target;

    @UiThread
    public FilterContentFragment_ViewBinding(FilterContentFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the layout has no RecyclerView with id rv.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterContentFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}
