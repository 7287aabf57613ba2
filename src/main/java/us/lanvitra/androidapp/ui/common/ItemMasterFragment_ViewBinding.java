/*
 * Attaches ItemMasterFragment's view fields from the inflated layout and routes clicks on the
 * custom-setting button and the free button through listener objects. Both clickable views are
 * also kept in fields of this binding, because unbind nulls the fragment's fields before it
 * detaches the listeners. unbind works once; a second call throws.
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

public class ItemMasterFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind.
     */
    private ItemMasterFragment target;

    private View itemMasterCustomBtnView;

    private View freeBtnView;

    @UiThread
    public ItemMasterFragment_ViewBinding(final ItemMasterFragment target, View source) {
        this.target = target;

        // Each required lookup throws with the quoted field name if the id is absent or the view
        // has another type.
        target.itemMasterRv = Utils.findRequiredViewAsType(source, R.id.item_master_rv, "field 'itemMasterRv'", RecyclerView.class);
        target.itemMasterDetailRv = Utils.findRequiredViewAsType(source, R.id.item_master_detail_rv, "field 'itemMasterDetailRv'", RecyclerView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.itemMasterMasterName = Utils.findRequiredViewAsType(source, R.id.item_master_master_name, "field 'itemMasterMasterName'", TextView.class);
        target.itemMasterQualified = Utils.findRequiredViewAsType(source, R.id.item_master_qualified, "field 'itemMasterQualified'", TextView.class);
        target.itemMasterQualifiedRatio = Utils.findRequiredViewAsType(source, R.id.item_master_qualified_ratio, "field 'itemMasterQualifiedRatio'", TextView.class);
        View view;
        // The message names toCustomSetting as the fragment method tied to this view.
        view = Utils.findRequiredView(source, R.id.item_master_custom_btn, "field 'itemMasterCustomBtn' and method 'toCustomSetting'");
        target.itemMasterCustomBtn = Utils.castView(view, R.id.item_master_custom_btn, "field 'itemMasterCustomBtn'", ImageView.class);
        itemMasterCustomBtnView = view;
        view.setOnClickListener(new ItemMasterCustomListener(this, target));
        target.freeDesc = Utils.findRequiredViewAsType(source, R.id.free_desc, "field 'freeDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.free_btn, "field 'freeBtn' and method 'toSubscribe'");
        target.freeBtn = Utils.castView(view, R.id.free_btn, "field 'freeBtn'", Button.class);
        freeBtnView = view;
        view.setOnClickListener(new ItemMasterSubscribeListener(this, target));
        target.freeAnn = Utils.findRequiredViewAsType(source, R.id.free_ann, "field 'freeAnn'", android.support.constraint.ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemMasterFragment target = this.target;
        // A repeated unbind throws here instead of touching a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemMasterRv = null;
        target.itemMasterDetailRv = null;
        target.fl = null;
        target.itemMasterMasterName = null;
        target.itemMasterQualified = null;
        target.itemMasterQualifiedRatio = null;
        target.itemMasterCustomBtn = null;
        target.freeDesc = null;
        target.freeBtn = null;
        target.freeAnn = null;

        // Detaching the listeners releases their references to this binding and the fragment.
        itemMasterCustomBtnView.setOnClickListener(null);
        itemMasterCustomBtnView = null;
        freeBtnView.setOnClickListener(null);
        freeBtnView = null;
    }
}
