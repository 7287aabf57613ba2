/*
 * Binds the alert screen's tab bar, view pager and title onto AssessAlertFragment, and routes
 * clicks on the add and back icons to listeners. The constructor stores the two clickable views so
 * that unbind can detach their listeners after nulling the bound fields. A second call to unbind
 * throws.
 */
package us.lanvitra.androidapp.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.view.NoScrollViewPager;

public class AssessAlertFragment_ViewBinding implements Unbinder {
    private AssessAlertFragment target;

    private View view2131231713;

    private View view2131231712;

    @UiThread
    public AssessAlertFragment_ViewBinding(final AssessAlertFragment target, View source) {
        this.target = target;

        View view;
        target.alertTab = Utils.findRequiredViewAsType(source, R.id.alert_tab, "field 'alertTab'", SlidingTabLayout.class);
        target.alertVp = Utils.findRequiredViewAsType(source, R.id.alert_vp, "field 'alertVp'", NoScrollViewPager.class);
        target.titleArrowTitle = Utils.findRequiredViewAsType(source, R.id.title_arrow_title, "field 'titleArrowTitle'", TextView.class);
        // The add and back icons are not stored on the fragment; they are looked up only to
        // receive click listeners. Their description strings therefore name only the method.
        view = Utils.findRequiredView(source, R.id.title_arrow_add_iv, "method 'toAddAlert'");
        view2131231713 = view;
        // Clicks on the add icon go to AssessAlertAddListener, which gets both this binding and
        // the fragment.
        view.setOnClickListener(new AssessAlertAddListener(this, target));
        view = Utils.findRequiredView(source, R.id.title_arrow_back_iv, "method 'back'");
        view2131231712 = view;
        view.setOnClickListener(new AssessAlertBackListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AssessAlertFragment target = this.target;
        // A null target means unbind already ran, so a repeat call fails here instead of touching
        // the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.alertTab = null;
        target.alertVp = null;
        target.titleArrowTitle = null;

        // Both stored views are used without null checks, so unbind relies on the constructor
        // having finished.
        view2131231713.setOnClickListener(null);
        view2131231713 = null;
        view2131231712.setOnClickListener(null);
        view2131231712 = null;
    }
}
