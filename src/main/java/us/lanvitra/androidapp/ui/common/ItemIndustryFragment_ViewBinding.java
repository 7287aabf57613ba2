/*
 * Attaches the views of the industry item layout to ItemIndustryFragment fields and wires clicks
 * on the sector image and the free button to listener objects. The constructor runs on the UI
 * thread with an already inflated source view. unbind reverses the binding exactly once: it nulls
 * every field, then detaches the two listeners, and a second call throws.
 */
package us.lanvitra.androidapp.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class ItemIndustryFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to mark the binding as spent.
     */
    private ItemIndustryFragment target;

    /**
     * Held only so unbind can remove the click listener set on this view after the fragment's own
     * field is cleared.
     */
    private View sectorImgView;

    private View freeBtnView;

    @UiThread
    public ItemIndustryFragment_ViewBinding(final ItemIndustryFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name when the id is missing or the
        // view has another type, so a layout change fails here instead of as a later null.
        target.itemIndustrySummaryRv = Utils.findRequiredViewAsType(source, R.id.item_industry_summary_rv, "field 'itemIndustrySummaryRv'", RecyclerView.class);
        target.itemIndustryCompareRv = Utils.findRequiredViewAsType(source, R.id.item_industry_compare_rv, "field 'itemIndustryCompareRv'", RecyclerView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.sectorName = Utils.findRequiredViewAsType(source, R.id.sector_name, "field 'sectorName'", TextView.class);
        target.sectorPctChg = Utils.findRequiredViewAsType(source, R.id.sector_pct_chg, "field 'sectorPctChg'", TextView.class);
        View view;
        // Looked up as a plain View because it is both stored in a field and given a listener; the
        // message names toIndexChartFragment as the method tied to it, and the same local is
        // reused for the free button.
        view = Utils.findRequiredView(source, R.id.sector_img, "field 'sectorImg' and method 'toIndexChartFragment'");
        target.sectorImg = Utils.castView(view, R.id.sector_img, "field 'sectorImg'", ImageView.class);
        sectorImgView = view;
        view.setOnClickListener(new ItemIndustryChartListener(this, target));
        target.sectorCode = Utils.findRequiredViewAsType(source, R.id.sector_code, "field 'sectorCode'", TextView.class);
        target.sectorNameValue = Utils.findRequiredViewAsType(source, R.id.sector_name_value, "field 'sectorNameValue'", TextView.class);
        target.sectorPctChgName = Utils.findRequiredViewAsType(source, R.id.sector_pct_chg_name, "field 'sectorPctChgName'", TextView.class);
        target.itemIndustryStockSummary = Utils.findRequiredViewAsType(source, R.id.item_industry_stock_summary, "field 'itemIndustryStockSummary'", android.support.constraint.ConstraintLayout.class);
        target.freeDesc = Utils.findRequiredViewAsType(source, R.id.free_desc, "field 'freeDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.free_btn, "field 'freeBtn' and method 'toSubscribe'");
        target.freeBtn = Utils.castView(view, R.id.free_btn, "field 'freeBtn'", Button.class);
        freeBtnView = view;
        view.setOnClickListener(new ItemIndustrySubscribeListener(this, target));
        target.freeAnn = Utils.findRequiredViewAsType(source, R.id.free_ann, "field 'freeAnn'", android.support.constraint.ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemIndustryFragment target = this.target;
        // A second unbind stops here instead of writing into a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above holds even if a later step throws.
        this.target = null;

        target.itemIndustrySummaryRv = null;
        target.itemIndustryCompareRv = null;
        target.fl = null;
        target.sectorName = null;
        target.sectorPctChg = null;
        target.sectorImg = null;
        target.sectorCode = null;
        target.sectorNameValue = null;
        target.sectorPctChgName = null;
        target.itemIndustryStockSummary = null;
        target.freeDesc = null;
        target.freeBtn = null;
        target.freeAnn = null;

        // Removing the listeners drops their references to this binding and the fragment, so the
        // views no longer keep them reachable.
        sectorImgView.setOnClickListener(null);
        sectorImgView = null;
        freeBtnView.setOnClickListener(null);
        freeBtnView = null;
    }
}
