/*
 * Looks up the views of a stock row by id and stores them in a StockListNewAdapter.ListViewHolder.
 * unbind nulls them and the stored holder, so it runs once. It uses the same ids as the
 * StockListAdapter row binding minus change_pc and breakout. That lets it work on item_stocklist,
 * the layout StockListNewAdapter inflates.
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

public class StockListNewAdapter$ListViewHolder_ViewBinding implements Unbinder {
    private StockListNewAdapter.ListViewHolder target;

    @UiThread
    public StockListNewAdapter$ListViewHolder_ViewBinding(StockListNewAdapter.ListViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws an IllegalStateException naming the
        // quoted field. Any change to item_stocklist that drops one of these ids breaks holder
        // creation in this adapter too.
        target.miniStockImg = Utils.findRequiredViewAsType(source, R.id.mini_stock_img, "field 'miniStockImg'", ImageView.class);
        target.symbol = Utils.findRequiredViewAsType(source, R.id.symbol, "field 'symbol'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.addToGroup = Utils.findRequiredViewAsType(source, R.id.add_to_group, "field 'addToGroup'", ImageView.class);
        target.open = Utils.findRequiredViewAsType(source, R.id.open, "field 'open'", TextView.class);
        target.changeRatio = Utils.findRequiredViewAsType(source, R.id.change_ratio, "field 'changeRatio'", TextView.class);
        target.masterScore = Utils.findRequiredViewAsType(source, R.id.stock_master_score, "field 'masterScore'", TextView.class);
        // The label views epsRatingName, rsRatingName, accdisName and groupRankName are looked up
        // and kept, but StockListNewAdapter.bindItem does not set them.
        target.epsRatingName = Utils.findRequiredViewAsType(source, R.id.eps_rating_name, "field 'epsRatingName'", TextView.class);
        target.rsRatingName = Utils.findRequiredViewAsType(source, R.id.rs_rating_name, "field 'rsRatingName'", TextView.class);
        target.epsRating = Utils.findRequiredViewAsType(source, R.id.eps_rating, "field 'epsRating'", TextView.class);
        target.rsRating = Utils.findRequiredViewAsType(source, R.id.rs_rating, "field 'rsRating'", TextView.class);
        target.accdisName = Utils.findRequiredViewAsType(source, R.id.accdis_name, "field 'accdisName'", TextView.class);
        target.groupRankName = Utils.findRequiredViewAsType(source, R.id.group_rank_name, "field 'groupRankName'", TextView.class);
        target.accdis = Utils.findRequiredViewAsType(source, R.id.accdis, "field 'accdis'", TextView.class);
        target.groupRank = Utils.findRequiredViewAsType(source, R.id.group_rank, "field 'groupRank'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StockListNewAdapter.ListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields lets the null check above reject a second call.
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
    }
}
