/*
 * Connects PerformerFragment to its layout. The constructor looks up the title, list, refresh
 * layout, sort arrow, sort label and back view, stores them in the fragment's fields and attaches
 * click listeners, and unbind reverses all of it. The three clickable views are also kept here so
 * that unbind can detach their listeners.
 */
package us.lanvitra.androidapp.ui.market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import us.lanvitra.androidapp.R;

public class PerformerFragment_ViewBinding implements Unbinder {
    private PerformerFragment target;

    private View changeRatioArrowView;
    private View changeRatioNameView;
    private View backView;

    @UiThread
    public PerformerFragment_ViewBinding(PerformerFragment target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.performerRv = Utils.findRequiredViewAsType(source, R.id.performerRv, "field 'performerRv'", RecyclerView.class);
        target.performerSrf = Utils.findRequiredViewAsType(source, R.id.performerSrf, "field 'performerSrf'", SwipeRefreshLayout.class);
        // findRequiredView throws with the quoted description if the layout lacks the id, so a
        // missing view fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.performerChangeRatioArrow, "field 'performerChangeRatioArrow' and method 'orderChangeRatio'");
        target.performerChangeRatioArrow = Utils.castView(view, R.id.performerChangeRatioArrow, "field 'performerChangeRatioArrow'", ImageView.class);
        changeRatioArrowView = view;
        view.setOnClickListener(new PerformerOrderRatioClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.performerChangeRatioName, "field 'performerChangeRatioName' and method 'orderChangeRatio'");
        target.performerChangeRatioName = Utils.castView(view, R.id.performerChangeRatioName, "field 'performerChangeRatioName'", TextView.class);
        changeRatioNameView = view;
        // The arrow and the label each get a listener of their own, and both descriptions name
        // orderChangeRatio as the handler.
        view.setOnClickListener(new PerformerOrderRatioTapListener(this, target));
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new PerformerBackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        PerformerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else means a second unbind hits the check above and
        // throws.
        this.target = null;

        target.title = null;
        target.performerRv = null;
        target.performerSrf = null;
        target.performerChangeRatioArrow = null;
        target.performerChangeRatioName = null;

        // Removing the listeners stops the views from holding them, and through them the fragment,
        // after unbinding.
        changeRatioArrowView.setOnClickListener(null);
        changeRatioArrowView = null;
        changeRatioNameView.setOnClickListener(null);
        changeRatioNameView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
