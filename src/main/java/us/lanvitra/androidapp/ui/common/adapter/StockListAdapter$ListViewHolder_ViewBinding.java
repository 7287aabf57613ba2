/*
 * Looks up every view of a stock row by id and stores it in a StockListAdapter.ListViewHolder.
 * unbind nulls each of those fields and the stored holder, and a second unbind throws. Labels,
 * values, the thumbnail, the add-to-group icon and the breakout marker all come from the one row
 * view passed as source.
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

public class StockListAdapter$ListViewHolder_ViewBinding implements Unbinder {
    private StockListAdapter.ListViewHolder target;

    @UiThread
    public StockListAdapter$ListViewHolder_ViewBinding(StockListAdapter.ListViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the quoted field if the id is absent
        // or the view has another type. A layout mismatch therefore fails when the holder is
        // created instead of leaving a null field.
        target.miniStockImg = Utils.findRequiredViewAsType(source, R.id.mini_stock_img, "field 'miniStockImg'", ImageView.class);
        target.symbol = Utils.findRequiredViewAsType(source, R.id.symbol, "field 'symbol'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.addToGroup = Utils.findRequiredViewAsType(source, R.id.add_to_group, "field 'addToGroup'", ImageView.class);
        target.open = Utils.findRequiredViewAsType(source, R.id.open, "field 'open'", TextView.class);
        target.changeRatio = Utils.findRequiredViewAsType(source, R.id.change_ratio, "field 'changeRatio'", TextView.class);
        target.masterScore = Utils.findRequiredViewAsType(source, R.id.stock_master_score, "field 'masterScore'", TextView.class);
        target.epsRatingName = Utils.findRequiredViewAsType(source, R.id.eps_rating_name, "field 'epsRatingName'", TextView.class);
        target.rsRatingName = Utils.findRequiredViewAsType(source, R.id.rs_rating_name, "field 'rsRatingName'", TextView.class);
        target.epsRating = Utils.findRequiredViewAsType(source, R.id.eps_rating, "field 'epsRating'", TextView.class);
        target.rsRating = Utils.findRequiredViewAsType(source, R.id.rs_rating, "field 'rsRating'", TextView.class);
        target.accdisName = Utils.findRequiredViewAsType(source, R.id.accdis_name, "field 'accdisName'", TextView.class);
        target.groupRankName = Utils.findRequiredViewAsType(source, R.id.group_rank_name, "field 'groupRankName'", TextView.class);
        target.accdis = Utils.findRequiredViewAsType(source, R.id.accdis, "field 'accdis'", TextView.class);
        target.groupRank = Utils.findRequiredViewAsType(source, R.id.group_rank, "field 'groupRank'", TextView.class);
        // The changePct field maps to the id change_pc, so renaming either the id or the field has
        // to keep this lookup in step.
        target.changePct = Utils.findRequiredViewAsType(source, R.id.change_pc, "field 'changePct'", TextView.class);
        // breakout is looked up for every holder. StockListAdapter hides it with GONE unless
        // pattern recognition is on and the stock breaks out, so the view must exist in the layout
        // either way.
        target.breakout = Utils.findRequiredViewAsType(source, R.id.breakout, "field 'breakout'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StockListAdapter.ListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so the guard above catches any repeat call.
        this.target = null;

        target.miniStockImg = null;
        target.symbol = null;
        target.name = null;
        target.addToGroup = null;
        target.open = null;
        target.changeRatio = null;
        target.masterScore = null;
        target.epsRatingName = null;
        target.rsRatingName = null;
        target.epsRating = null;
        target.rsRating = null;
        target.accdisName = null;
        target.groupRankName = null;
        target.accdis = null;
        target.groupRank = null;
        target.changePct = null;
        target.breakout = null;
    }
}
