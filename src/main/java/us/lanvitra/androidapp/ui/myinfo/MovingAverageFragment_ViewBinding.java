/*
 * Binds MovingAverageFragment's title, tab strip and pager fields, and attaches listener objects
 * to the back and info views. Both views are kept so that unbind can remove their listeners.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import us.lanvitra.androidapp.R;

public class MovingAverageFragment_ViewBinding implements Unbinder {
    private MovingAverageFragment target;

    private View backView;

    private View infoView;

    @UiThread
    public MovingAverageFragment_ViewBinding(final MovingAverageFragment target, View source) {
        this.target = target;

        // The back and info views are looked up by id only, with no fragment field. backView and
        // infoView are their only references.
        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.movingAverageTab = Utils.findRequiredViewAsType(source, R.id.moving_average_tab, "field 'movingAverageTab'", SlidingTabLayout.class);
        target.movingAverageVp = Utils.findRequiredViewAsType(source, R.id.moving_average_vp, "field 'movingAverageVp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.title_back, "method 'back'");
        backView = view;
        view.setOnClickListener(new MovingAverageBackListener(this, target));
        // The info view's id comes from the com.stripe.android R class, not the app's R. The
        // lookup is still required, so construction fails if that id is not in this layout.
        view = Utils.findRequiredView(source, com.stripe.android.R.id.info, "method 'displayInfo'");
        infoView = view;
        view.setOnClickListener(new MovingAverageDisplayInfoListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        MovingAverageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw at the null check above.
        this.target = null;

        target.title = null;
        target.movingAverageTab = null;
        target.movingAverageVp = null;

        backView.setOnClickListener(null);
        backView = null;
        infoView.setOnClickListener(null);
        infoView = null;
    }
}
