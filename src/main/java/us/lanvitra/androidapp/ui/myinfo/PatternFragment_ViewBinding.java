/*
 * Butterknife-style binding that connects PatternFragment's view fields and click handlers to
 * views inside an inflated layout, and later undoes that. The constructor looks up each required
 * view by id in source, stores a typed reference on the fragment, keeps the raw View in a field of
 * its own, and attaches a click listener built from this binding and the fragment. unbind may run
 * only after construction and only once; it clears the fragment's fields and then the listeners it
 * attached.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class PatternFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null here marks the bindings as already
     * cleared.
     */
    private PatternFragment target;

    /**
     * Raw views are kept only so unbind can detach their listeners.
     */
    private View patternSwitchView;

    private View patternAreaSwitchView;

    private View patternPriceSwitchView;

    private View patternDisplayPatternView;

    private View backView;

    @UiThread
    public PatternFragment_ViewBinding(final PatternFragment target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // findRequiredView throws if the id is absent from source, and the description string
        // names the field and method so that exception says which binding failed. Each view is
        // cast and stored on the fragment before its listener is attached.
        View view;
        view = Utils.findRequiredView(source, R.id.pattern_switch, "field 'patternSwitch' and method 'onViewClicked'");
        target.patternSwitch = Utils.castView(view, R.id.pattern_switch, "field 'patternSwitch'", SwitchCompat.class);
        patternSwitchView = view;
        view.setOnClickListener(new PatternViewClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.pattern_area_switch, "field 'patternAreaSwitch' and method 'onViewClicked'");
        target.patternAreaSwitch = Utils.castView(view, R.id.pattern_area_switch, "field 'patternAreaSwitch'", SwitchCompat.class);
        patternAreaSwitchView = view;
        view.setOnClickListener(new PatternViewClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.pattern_price_switch, "field 'patternPriceSwitch' and method 'onViewClicked'");
        target.patternPriceSwitch = Utils.castView(view, R.id.pattern_price_switch, "field 'patternPriceSwitch'", SwitchCompat.class);
        patternPriceSwitchView = view;
        view.setOnClickListener(new PatternViewClickListener3(this, target));
        view = Utils.findRequiredView(source, R.id.pattern_display_pattern, "field 'patternDisplayPattern' and method 'click'");
        target.patternDisplayPattern = Utils.castView(view, R.id.pattern_display_pattern, "field 'patternDisplayPattern'", TextView.class);
        patternDisplayPatternView = view;
        view.setOnClickListener(new PatternClickListener(this, target));
        // The back view only gets a listener, so the fragment has no field for it and backView is
        // its only reference.
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new PatternBackListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and then nulling the field makes a second unbind fail with
        // IllegalStateException instead of clearing twice.
        PatternFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.patternSwitch = null;
        target.patternAreaSwitch = null;
        target.patternPriceSwitch = null;
        target.patternDisplayPattern = null;

        // Removing the listeners stops the views from referring to this binding or the fragment
        // after unbinding.
        patternSwitchView.setOnClickListener(null);
        patternSwitchView = null;
        patternAreaSwitchView.setOnClickListener(null);
        patternAreaSwitchView = null;
        patternPriceSwitchView.setOnClickListener(null);
        patternPriceSwitchView = null;
        patternDisplayPatternView.setOnClickListener(null);
        patternDisplayPatternView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
