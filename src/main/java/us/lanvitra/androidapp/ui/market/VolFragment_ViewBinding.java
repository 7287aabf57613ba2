/*
 * Binds VolFragment's title, list and refresh layout from the layout and routes back-view clicks
 * to a VolBackClickListener. unbind clears those fields and the back listener.
 */
package us.lanvitra.androidapp.ui.market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import us.lanvitra.androidapp.R;

public class VolFragment_ViewBinding implements Unbinder {
    private VolFragment target;

    private View backView;

    @UiThread
    public VolFragment_ViewBinding(VolFragment target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.volRv = Utils.findRequiredViewAsType(source, R.id.volRv, "field 'volRv'", RecyclerView.class);
        target.volSrf = Utils.findRequiredViewAsType(source, R.id.volSrf, "field 'volSrf'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new VolBackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        VolFragment target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.volRv = null;
        target.volSrf = null;

        // The back view is kept only so its listener can be detached here, which breaks its link
        // to the fragment.
        backView.setOnClickListener(null);
        backView = null;
    }
}
