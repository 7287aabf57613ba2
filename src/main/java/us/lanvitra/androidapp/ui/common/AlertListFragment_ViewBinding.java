/*
 * Binds the alert list page's RecyclerView and SwipeRefreshLayout from its layout onto the fields
 * of AlertListFragment, and clears them again in unbind.
 */
package us.lanvitra.androidapp.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class AlertListFragment_ViewBinding implements Unbinder {
    private AlertListFragment target;

    @UiThread
    public AlertListFragment_ViewBinding(AlertListFragment target, View source) {
        this.target = target;

        target.alertListRv = Utils.findRequiredViewAsType(source, R.id.alert_list_rv, "field 'alertListRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlertListFragment target = this.target;
        // Clearing target makes unbind one-shot; a second call throws instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the views so the fragment does not keep its old hierarchy after the view is
        // destroyed.
        target.alertListRv = null;
        target.refreshLayout = null;
    }
}
