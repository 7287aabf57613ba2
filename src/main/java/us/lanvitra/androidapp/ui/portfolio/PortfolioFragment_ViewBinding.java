/*
 * Connects PortfolioFragment's views to its fields and click handlers using ButterKnife helpers,
 * and undoes that wiring in unbind. The constructor finds each view by id in source and casts it
 * to the field's type. Clickable views get a debouncing listener that calls back into the
 * fragment, and the spinner icon and the toolbar title both open the spinner. Views that carry
 * listeners are kept in private fields so unbind can detach them, and unbind clears target first,
 * so it can run only once.
 */
package us.lanvitra.androidapp.ui.portfolio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class PortfolioFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and the null check at the start of unbind relies on this to reject a
     * second call.
     */
    private PortfolioFragment target;
    /**
     * Views that carry click listeners, kept only so unbind can remove those listeners.
     */
    private View spinnerView;
    private View titleView;
    private View enableCancelView;
    private View enableRightCancelView;
    private View pickView;
    private View searchView;

    @UiThread
    public PortfolioFragment_ViewBinding(final PortfolioFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has a
        // different type, and the quoted text names the field in that error.
        target.portfolioRv = Utils.findRequiredViewAsType(source, R.id.portfolio_rv, "field 'portfolioRv'", RecyclerView.class);
        target.portfolioSrf = Utils.findRequiredViewAsType(source, R.id.portfolio_srf, "field 'portfolioSrf'", SwipeRefreshLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
        // A view that is both a field and a click target is fetched once as a plain View, cast for
        // the field, then kept for unbind.
        view = Utils.findRequiredView(source, R.id.spinner, "field 'spinner' and method 'openSpinner'");
        target.spinner = Utils.castView(view, R.id.spinner, "field 'spinner'", ImageView.class);
        spinnerView = view;
        view.setOnClickListener(new PortfolioSpinnerClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'title' and method 'openSpinner'");
        target.title = Utils.castView(view, R.id.toolbar_title, "field 'title'", TextView.class);
        titleView = view;
        view.setOnClickListener(new PortfolioTitleClickListener(this, target));
        target.listStockIndicator = Utils.findRequiredViewAsType(source, R.id.list_stock_indicator, "field 'listStockIndicator'", TextView.class);
        target.portfolioEnableIc = Utils.findRequiredViewAsType(source, R.id.portfolio_enable_ic, "field 'portfolioEnableIc'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.portfolio_enable_cancel, "field 'portfolioEnableCancel' and method 'closeSort'");
        target.portfolioEnableCancel = Utils.castView(view, R.id.portfolio_enable_cancel, "field 'portfolioEnableCancel'", TextView.class);
        enableCancelView = view;
        view.setOnClickListener(new PortfolioSortCloseListener(this, target));
        view = Utils.findRequiredView(source, R.id.portfolio_enable_right_cancel, "field 'portfolioEnableRightCancel' and method 'closeQuery'");
        target.portfolioEnableRightCancel = Utils.castView(view, R.id.portfolio_enable_right_cancel, "field 'portfolioEnableRightCancel'", TextView.class);
        enableRightCancelView = view;
        view.setOnClickListener(new PortfolioQueryCloseListener(this, target));
        target.portfolioEnableContainer = Utils.findRequiredViewAsType(source, R.id.portfolio_enable_container, "field 'portfolioEnableContainer'", TextView.class);
        // Bound as a plain View, so no type check applies.
        target.portfolioEnableEmpty = Utils.findRequiredView(source, R.id.portfolio_enable_empty, "field 'portfolioEnableEmpty'");
        // The pick and search buttons get only a click listener and no fragment field.
        view = Utils.findRequiredView(source, R.id.portfolio_pick, "method 'toPick'");
        pickView = view;
        view.setOnClickListener(new PortfolioPickClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.search_btn, "method 'toSearch'");
        searchView = view;
        view.setOnClickListener(new PortfolioSearchClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        PortfolioFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references keeps the fragment from holding views it no longer shows.
        target.portfolioRv = null;
        target.portfolioSrf = null;
        target.toolbar = null;
        target.spinner = null;
        target.title = null;
        target.listStockIndicator = null;
        target.portfolioEnableIc = null;
        target.portfolioEnableCancel = null;
        target.portfolioEnableRightCancel = null;
        target.portfolioEnableContainer = null;
        target.portfolioEnableEmpty = null;

        // Each listener holds this binding and the fragment, so clearing them cuts the link from
        // the views back to both.
        spinnerView.setOnClickListener(null);
        spinnerView = null;
        titleView.setOnClickListener(null);
        titleView = null;
        enableCancelView.setOnClickListener(null);
        enableCancelView = null;
        enableRightCancelView.setOnClickListener(null);
        enableRightCancelView = null;
        pickView.setOnClickListener(null);
        pickView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
