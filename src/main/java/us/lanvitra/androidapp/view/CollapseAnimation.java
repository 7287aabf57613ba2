/*
 * Shrinks a view's height from startHeight toward zero; on the last frame it sets the view to GONE
 * and marks the ExpandableLayout as closed.
 */
package us.lanvitra.androidapp.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class CollapseAnimation extends Animation {

    final ExpandableLayout layout;
    final View            target;
    final int             startHeight;

    CollapseAnimation(ExpandableLayout layout, View view, int startHeight) {
        this.layout = layout;
        target = view;
        this.startHeight = startHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        /*
         * Update the layout parameters with new height and request a relayout of the target.
         */
        if (interpolatedTime == 1) {
            target.setVisibility(View.GONE);
            layout.isOpened = false;
        } else {
            ViewGroup.LayoutParams p = target.getLayoutParams();
            // Height drops linearly with interpolated time; for example startHeight 200 at time
            // 0.25 gives 200 - 50 = 150.
            p.height = startHeight - (int) (startHeight * interpolatedTime);
            target.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
