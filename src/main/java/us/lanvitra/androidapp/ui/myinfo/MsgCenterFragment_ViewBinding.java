/*
 * Binds MsgCenterFragment's title, right-hand text, tab strip and pager. It attaches listener
 * objects to the right-hand text and the back view, and keeps both views so that unbind can remove
 * their listeners.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.view.NoScrollViewPager;

public class MsgCenterFragment_ViewBinding implements Unbinder {
    private MsgCenterFragment target;

    private View rightTvView;

    private View backView;

    @UiThread
    public MsgCenterFragment_ViewBinding(final MsgCenterFragment target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // right_tv is both a fragment field and a click target. It is found untyped, cast into the
        // field and also saved here.
        view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'clean'");
        target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
        rightTvView = view;
        view.setOnClickListener(new MsgCenterCleanListener(this, target));
        target.msgCenterTab = Utils.findRequiredViewAsType(source, R.id.msg_center_tab, "field 'msgCenterTab'", SlidingTabLayout.class);
        target.msgCenterVp = Utils.findRequiredViewAsType(source, R.id.msg_center_vp, "field 'msgCenterVp'", NoScrollViewPager.class);
        // The back view has no fragment field, so backView is its only reference.
        view = Utils.findRequiredView(source, R.id.title_back, "method 'back'");
        backView = view;
        view.setOnClickListener(new MsgCenterBackListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgCenterFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields are reset, so calling unbind again throws.
        this.target = null;

        target.title = null;
        target.rightTv = null;
        target.msgCenterTab = null;
        target.msgCenterVp = null;

        rightTvView.setOnClickListener(null);
        rightTvView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
