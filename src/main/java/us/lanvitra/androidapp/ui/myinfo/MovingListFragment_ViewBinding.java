/*
 * Binds MovingListFragment's RecyclerView field and attaches listener objects to the reset and
 * save views. Both views are kept so that unbind can remove their listeners.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class MovingListFragment_ViewBinding implements Unbinder {
    private MovingListFragment target;

    private View resetView;

    private View saveView;

    @UiThread
    public MovingListFragment_ViewBinding(final MovingListFragment target, View source) {
        this.target = target;

        View view;
        target.movingAverageListRv = Utils.findRequiredViewAsType(source, R.id.moving_average_list_rv, "field 'movingAverageListRv'", RecyclerView.class);
        // The reset and save views have no fragment fields. The references held in this binding
        // are the only ones kept.
        view = Utils.findRequiredView(source, R.id.reset, "method 'resetMovingData'");
        resetView = view;
        view.setOnClickListener(new MovingListResetListener(this, target));
        view = Utils.findRequiredView(source, R.id.save, "method 'saveMovingData'");
        saveView = view;
        view.setOnClickListener(new MovingListSaveListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        MovingListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a repeated unbind fails at the null check.
        this.target = null;

        target.movingAverageListRv = null;

        resetView.setOnClickListener(null);
        resetView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
