/*
 * Toggles ExpandableLayout's content: visible content collapses, any other visibility expands.
 * Clicks are ignored while the running flag is set; each toggle sets it, and
 * AnimationResetRunnable clears it after the layout's duration.
 */
package us.lanvitra.androidapp.view;

import android.os.Handler;
import android.view.View;

class ExpandClickListener implements View.OnClickListener {
    final ExpandableLayout layout;

    ExpandClickListener(ExpandableLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {

        if (layout.isAnimationRunning)
            return;

        if (layout.contentLayout.getVisibility() == View.VISIBLE) {
            layout.collapse(layout.contentLayout);
        } else {
            layout.expand(layout.contentLayout);
        }
        layout.isAnimationRunning = true;
        new Handler().postDelayed(new AnimationResetRunnable(this), layout.duration);

    }
}
